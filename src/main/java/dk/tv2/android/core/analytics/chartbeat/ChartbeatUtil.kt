package dk.tv2.android.core.analytics.chartbeat

import android.content.Context
import com.chartbeat.androidsdk.Tracker
import dk.tv2.android.core.common.util.AppIdentifier

/**
 * This class takes care of tracking various events to Chartbeat.
 */
class ChartbeatUtil(context: Context) {

    companion object {
        private const val ACCOUNT_ID = "YOUR_CHARTBEAT_ACCOUNT_ID"
    }

    /**
     * The tracker is set up once per instance, using the domain picked for the running app.
     */
    init {
        Tracker.setupTracker(ACCOUNT_ID, getChartbeatAppDomain(context), context)
    }

    /**
     * The title may be null when the view has none.
     */
    fun onTrackView(context: Context, viewId: String, viewTitle: String?) {
        Tracker.trackView(context, viewId, viewTitle)
    }

    fun onUserLeftView(viewId: String) {
        Tracker.userLeftView(viewId)
    }

    fun onUserInteraction() {
        Tracker.userInteracted()
    }

    /***
     * A registered app for Android on Chartbeat has its own application
     * domain, which is the domain name prefixed with 'app-'.
     *
     * Any other app uses the default web domain.
     */
    private fun getChartbeatAppDomain(context: Context): String {
        val packageName = context.packageName
        // Matched on the package name of the running app; any unlisted package falls back to the
        // web domain.
        return when {
            packageName == AppIdentifier.WEATHER.packageName -> {
                "app-vejr.broadcaster.example"
            }
            packageName == AppIdentifier.SPORT.packageName -> {
                "app-sport.broadcaster.example"
            }
            else -> {
                "broadcaster.example"
            }
        }
    }
}
