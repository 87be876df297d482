/*
 * Wraps the Chartbeat tracker so that every call is skipped when disabled. The tracker is set up
 * only in the constructor, and only when enabled, so every later call goes to a tracker that is
 * already set up.
 */
package dk.tv2.chartbeat

import android.content.Context
import com.chartbeat.androidsdk.Tracker

/**
 * Tracks viewed content to Chartbeat for the statistics library; with [enabled] false every call
 * is dropped.
 */
class ChartbeatHelper(
    context: Context,
    accountId: String,
    private val enabled: Boolean,
) {
    init {
        if (enabled) {
            // The app id is the package name with app- in front, for example
            // app-com.example.weather.
            Tracker.setupTracker(accountId, "app-" + context.packageName, context)
        }
    }

    fun track(context: Context, viewId: String, viewTitle: String?) {
        if (enabled) Tracker.trackView(context, viewId, viewTitle)
    }

    fun userLeftView(viewId: String) {
        if (enabled) Tracker.userLeftView(viewId)
    }

    fun trackUserInteraction() {
        if (enabled) Tracker.userInteracted()
    }
}
