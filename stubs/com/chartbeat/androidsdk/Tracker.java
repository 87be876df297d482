// Stand-in for the Chartbeat Android SDK (com.chartbeat.androidsdk), not served by the package
// registries: only the members this program calls; it records what it is given.
package com.chartbeat.androidsdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Tracker {
    public static String accountId;
    public static String domain;
    /** The view being tracked, or null after the user left it. */
    public static String currentViewId;
    /** Every call as "trackView id title", "userLeftView id" or "userInteracted". */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private Tracker() {
    }

    public static void setupTracker(String accountId, String domain, Context context) {
        Tracker.accountId = accountId;
        Tracker.domain = domain;
    }

    public static void trackView(Context context, String viewId, String viewTitle) {
        if (accountId == null) {
            throw new IllegalStateException("setupTracker must be called first");
        }
        currentViewId = viewId;
        calls.add("trackView " + viewId + " " + viewTitle);
    }

    public static void userLeftView(String viewId) {
        if (viewId != null && viewId.equals(currentViewId)) {
            currentViewId = null;
        }
        calls.add("userLeftView " + viewId);
    }

    public static void userInteracted() {
        calls.add("userInteracted");
    }
}
