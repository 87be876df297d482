// Stand-in for the Urban Airship SDK (com.urbanairship), not served by the package registries: only
// the members this program calls; it keeps what it is given in memory.
package com.urbanairship;

import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;
import java.util.ArrayList;
import java.util.List;

public class UAirship {
    private static UAirship shared;

    private final AirshipConfigOptions configOptions;
    private final PushManager pushManager = new PushManager();
    private final AirshipChannel channel = new AirshipChannel();

    private UAirship(AirshipConfigOptions configOptions) {
        this.configOptions = configOptions;
    }

    private static boolean tookOff;

    private static final List<OnReadyCallback> readyCallbacks = new ArrayList<>();

    /** Called with the shared instance once Airship has taken off. */
    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    static UAirship takeOff(AirshipConfigOptions options) {
        List<OnReadyCallback> callbacks;
        synchronized (UAirship.class) {
            shared = new UAirship(options);
            tookOff = true;
            callbacks = new ArrayList<>(readyCallbacks);
            readyCallbacks.clear();
        }
        for (OnReadyCallback callback : callbacks) {
            callback.onAirshipReady(shared);
        }
        return shared;
    }

    /** Runs the callback now when Airship has taken off, else at take-off. */
    public static void shared(OnReadyCallback callback) {
        synchronized (UAirship.class) {
            if (!tookOff) {
                readyCallbacks.add(callback);
                return;
            }
        }
        callback.onAirshipReady(shared);
    }

    /** The instance made at take-off, or one with default options when none took place. */
    public static synchronized UAirship shared() {
        if (shared == null) {
            shared = new UAirship(null);
        }
        return shared;
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return configOptions;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public AirshipChannel getChannel() {
        return channel;
    }
}
