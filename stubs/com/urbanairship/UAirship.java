// Stand-in for the Urban Airship SDK (com.urbanairship), not served by the package registries: only
// the members this program calls; it keeps what it is given in memory.
package com.urbanairship;

import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;

public class UAirship {
    private static UAirship shared;

    private final AirshipConfigOptions configOptions;
    private final PushManager pushManager = new PushManager();
    private final AirshipChannel channel = new AirshipChannel();

    private UAirship(AirshipConfigOptions configOptions) {
        this.configOptions = configOptions;
    }

    static synchronized UAirship takeOff(AirshipConfigOptions options) {
        shared = new UAirship(options);
        return shared;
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
