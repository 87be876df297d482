// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), not served by the
// package registries: only the members this program calls; it records what it is given.
package com.adobe.marketing.mobile;

import android.app.Application;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobileCore {
    /** One tracked hit: kind is "state", "action", "lifecycleStart" or "lifecyclePause". */
    public static final class Hit {
        public final String kind;
        public final String name;
        public final Map<String, String> data;

        Hit(String kind, String name, Map<String, String> data) {
            this.kind = kind;
            this.name = name;
            this.data = data == null ? Collections.emptyMap() : new HashMap<>(data);
        }

        @Override
        public String toString() {
            return kind + " " + name + " " + data;
        }
    }

    public static final List<Hit> hits = Collections.synchronizedList(new ArrayList<>());
    public static final List<Class<? extends Extension>> registeredExtensions = new ArrayList<>();
    public static Application application;
    public static String appId;
    public static LoggingMode logLevel = LoggingMode.ERROR;
    public static MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.UNKNOWN;

    public static void setApplication(Application app) {
        application = app;
    }

    /**
     * Only stores the id, while the SDK goes on to fetch the remote configuration for it.
     */
    public static void configureWithAppID(String id) {
        appId = id;
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    public static void setPrivacyStatus(MobilePrivacyStatus status) {
        privacyStatus = status;
    }

    /**
     * The callback runs at once on the caller's thread, while the SDK calls it later, once
     * registration has finished.
     */
    public static void registerExtensions(List<Class<? extends Extension>> extensions, AdobeCallback<?> completionCallback) {
        registeredExtensions.addAll(extensions);
        if (completionCallback != null) {
            completionCallback.call(null);
        }
    }

    /** Hits are dropped while the user has opted out, as the SDK does. */
    private static void record(String kind, String name, Map<String, String> data) {
        if (privacyStatus != MobilePrivacyStatus.OPT_OUT) {
            hits.add(new Hit(kind, name, data));
        }
    }

    public static void trackState(String state, Map<String, String> contextData) {
        record("state", state, contextData);
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        record("action", action, contextData);
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        record("lifecycleStart", null, additionalContextData);
    }

    public static void lifecyclePause() {
        record("lifecyclePause", null, null);
    }
}
