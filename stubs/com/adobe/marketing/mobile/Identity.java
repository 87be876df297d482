// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), not served by the
// package registries: only the members this program calls; it records what it is given.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class Identity {
    public static final Class<? extends Extension> EXTENSION = IdentityExtension.class;

    /** Each synced identifier as "type=id (state)". */
    public static final List<String> syncedIdentifiers = new ArrayList<>();

    private static String experienceCloudId;

    static final class IdentityExtension extends Extension {
    }

    /** Answers with one id per process, made on first request as the SDK does on first launch. */
    public static synchronized void getExperienceCloudId(AdobeCallback<String> callback) {
        if (experienceCloudId == null) {
            experienceCloudId = UUID.randomUUID().toString().replace("-", "");
        }
        // The callback runs on the caller's thread before this method returns, while the SDK
        // answers later on a thread of its own.
        callback.call(experienceCloudId);
    }

    public static void syncIdentifier(String identifierType, String identifier, VisitorID.AuthenticationState state) {
        syncedIdentifiers.add(identifierType + "=" + identifier + " (" + state + ")");
    }
}
