/*
 * Fans analytics events and lifecycle signals out to the Adobe, Chartbeat and Gemius helpers, each
 * filtered by the event's targets. Adobe work is launched as coroutines on the class's own scope,
 * while Chartbeat and Gemius calls run on the caller's thread. Login, logout and consent changes
 * write to the shared PrefsUtil first and only then reset Adobe.
 */
package dk.tv2.android.core.analytics

import android.app.Application
import dk.tv2.android.core.analytics.adobe.AdobeUtil
import dk.tv2.android.core.analytics.chartbeat.ChartbeatUtil
import dk.tv2.android.core.analytics.gemius.GemiusUtil
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.analytics.generator.AnalyticsEngine
import dk.tv2.android.core.analytics.generator.AnalyticsType
import dk.tv2.android.core.analytics.util.data.AnalyticsData
import dk.tv2.android.core.analytics.util.prefs.PrefsUtil
import dk.tv2.android.core.common.coroutine.CustomCoroutineScope
import kotlinx.coroutines.launch

class AnalyticsUtil internal constructor(
    private val application: Application,
    private val adobeUtil: AdobeUtil,
    private val chartbeatUtil: ChartbeatUtil,
    private val gemiusUtil: GemiusUtil,
    private val prefs: PrefsUtil,
    private val scope: CustomCoroutineScope = CustomCoroutineScope()
) {

    fun onStart() {
        scope.launch {
            adobeUtil.startLifecycle()
        }
    }

    fun onPause() {
        scope.launch {
            adobeUtil.pauseLifecycle()
        }
    }

    fun onUserInteraction() {
        chartbeatUtil.onUserInteraction()
    }

    /**
     * A null traceId is stored as an empty string, the same value onLogout writes.
     */
    fun onLogin(traceId: String?) {
        prefs.traceId = traceId ?: ""
        prefs.logInStatus = "logged in"
        adobeUtil.reset()
    }

    fun onLogout() {
        prefs.traceId = ""
        prefs.logInStatus = "not logged in"
        adobeUtil.reset()
    }

    fun onIsConsentGivenChanged(isConsentGiven: Boolean) {
        prefs.isConsentGiven = isConsentGiven
        adobeUtil.reset()
    }

    /**
     * Engines are called in the order Chartbeat, Adobe, Gemius. Only the Adobe post is launched
     * asynchronously, so it may complete after this method returns.
     */
    fun post(event: Analytic, data: AnalyticsData = AnalyticsData()) {
        postChartbeatEvent(event, data)
        postAdobeEvent(event, data)
        postGemiusEvent(event)
    }

    /**
     * Wraps a plain string as the data's name and delegates to the main post.
     */
    fun post(event: Analytic, value: String) {
        post(event, AnalyticsData(name = value))
    }

    private fun postGemiusEvent(event: Analytic) {
        // Gemius is told only about screen events and receives nothing from the event or its data.
        if (event.type == AnalyticsType.screen && event.targets.contains(AnalyticsEngine.GEMIUS)) {
            gemiusUtil.trackPageEvent()
        }
    }

    private fun postAdobeEvent(event: Analytic, data: AnalyticsData) {
        if (!event.targets.contains(AnalyticsEngine.ADOBE)) {
            return
        }

        scope.launch {
            adobeUtil.post(event, data)
        }
    }

    private fun postChartbeatEvent(event: Analytic, data: AnalyticsData) {
        // A Chartbeat view needs a view id, so events with no chartbeatData or a null viewId are
        // dropped even when Chartbeat is targeted.
        if (data.chartbeatData?.viewId != null &&
            event.targets.contains(AnalyticsEngine.CHARTBEAT)
        ) {
            chartbeatUtil.onTrackView(
                application,
                data.chartbeatData!!.viewId,
                data.chartbeatData!!.title
            )
        }
    }
    /**
     * Reads and writes go straight to PrefsUtil and are not cached in this class.
     */
    var sessionCount: Int
        get() = prefs.sessionCount
        set(value) {
            prefs.sessionCount = value
        }

}
