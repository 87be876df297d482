/*
 * Routes tracking requests to Adobe, Chartbeat and Gemius helpers. track reads the type of a
 * Statistics.statisticscenter entry and sends screen views through screenTracking, which fans out
 * to each listed target, while bEvent and aEvent entries go to Adobe interaction calls. Event
 * names come from the entry's friendlyName, falling back to its lowercased constant name through
 * elseThen. The remaining methods pass lifecycle, consent, user-data and session calls to Adobe,
 * and view calls to Chartbeat.
 */
package dk.tv2.statisticutil

import android.content.Context
import dk.tv2.adobe.AdobeHelper
import dk.tv2.chartbeat.ChartbeatHelper
import dk.tv2.gemius.GemiusHelper
import java.util.Locale

class StatisticsHelper internal constructor(
    private val adobeHelper: AdobeHelper,
    private val chartbeatHelper: ChartbeatHelper,
    private val gemiusHelper: GemiusHelper
) {

    /**
     * Optional extra data for a tracking call; every field defaults to empty or false, so callers
     * set only what their event uses.
     */
    class EventDataHolder(
        val typeOfPage: String = "",
        val position: String = "",
        val articleUUID: String = "",
        val screenName: String = "",
        val isArticlePositionClicked: Boolean = false,
        val breakingArticle: Boolean = false,
        val liveArticle: Boolean = false,
        val videoArticle: Boolean = false,
        val videoId: String = "",
        val sport: String = "",
        val url: String = ""
    )

    /**
     * Strings compared against an entry's targets (ADOBE, GEMIUS), its type (screen, aEvent,
     * bEvent) and its friendlyName.
     */
    companion object {
        private const val ADOBE = "ADOBE"
        private const val GEMIUS = "GEMIUS"
        private const val SCREEN = "screen"
        private const val AEVENT = "aEvent"
        private const val WEB_ADOBE_EVENT = "webAdobeEvent"
        private const val BEVENT = "bEvent"

    }

    /**
     * Finds the fallback string if the receiver is blank
     * @param then the string to return if the receiver is blank
     * @return the string we could use as a value.
     */
    private fun String.elseThen(then: String): String {
        // Whitespace counts as blank, so "  ".elseThen("x") returns "x" while "a".elseThen("x")
        // returns "a".
        return when {
            this.isNotBlank() -> this
            else -> then
        }
    }

    suspend fun track(
        context: Context,
        stateInfo: Statistics.statisticscenter,
        eventDataHolder: EventDataHolder = EventDataHolder()
    ) {
        // A type other than the three handled here leaves the call doing nothing.
        when (stateInfo.type) {
            SCREEN -> {
                // Only ARTICLESCREEN is tracked as an article; every other screen entry passes
                // false for isArticle.
                if (stateInfo == Statistics.statisticscenter.ARTICLESCREEN) {
                    screenTracking(
                        stateInfo,
                        eventDataHolder,
                        true,
                        context
                    )
                } else {
                    screenTracking(
                        stateInfo,
                        eventDataHolder,
                        false,
                        context
                    )
                }
            }

            BEVENT -> {
                // With a blank friendlyName, an entry named SOMEEVENT is reported as someevent;
                // Locale.ROOT keeps the lowercasing the same whatever the device locale.
                val eventName = stateInfo.friendlyName.elseThen(
                    stateInfo.name.lowercase(Locale.ROOT)
                )
                when {
                    stateInfo.friendlyName == WEB_ADOBE_EVENT
                     -> adobeHelper.userInteractions(
                        screenName = eventName,
                        screenTitle = eventDataHolder.screenName
                    )
                    else -> {
                        adobeHelper.userInteractions(
                            screenName = eventName,
                            screenTitle = eventDataHolder.screenName
                        )
                    }
                }
            }

            AEVENT -> {
                // aEvent entries other than the four listed here are ignored.
                when (stateInfo) {
                    Statistics.statisticscenter.SHAREARTICLEEVENT -> adobeHelper.socialShare(
                        screenName = stateInfo.friendlyName.elseThen(
                            stateInfo.name.lowercase(Locale.ROOT)
                        )
                    )
                    // loginSuccess always receives false as its first argument from this path.
                    Statistics.statisticscenter.LOGINEVENT -> adobeHelper.loginSuccess(
                        false, screenName = stateInfo.friendlyName.elseThen(
                            stateInfo.name.lowercase(Locale.ROOT)
                        )
                    )
                    // Here friendlyName is passed as the screen name, with no fallback, so it
                    // may be blank.
                    Statistics.statisticscenter.RESULTSNAVIGATION -> adobeHelper.changedSport(
                        sport = eventDataHolder.sport,
                        screenName = stateInfo.friendlyName
                    )
                    // Sends the holder's url with the event name; url is empty when the caller
                    // left it unset.
                    Statistics.statisticscenter.EXITLINKEVENT -> adobeHelper.exitLink(
                        screenName = stateInfo.friendlyName.elseThen(
                            stateInfo.name.lowercase(Locale.ROOT)
                        ), url = eventDataHolder.url
                    )
                    else -> Unit
                }
            }
        }
    }

    private suspend fun screenTracking(
        stateInfo: Statistics.statisticscenter,
        eventDataHolder: EventDataHolder,
        isArticle: Boolean,
        context: Context
    ) {

        // Each target string triggers its own call, in list order; targets other than ADOBE and
        // GEMIUS are skipped, and a repeated target is tracked again.
        for (target in stateInfo.targets) {
            when (target) {
                ADOBE -> adobeHelper.screenTrackingAdobe(
                    stateKey = stateInfo.friendlyName.elseThen(
                        stateInfo.name.lowercase(Locale.ROOT)
                    ), eventHolder = eventDataHolder, isArticle = isArticle
                )


                // Gemius gets only the context; the entry and holder data are not passed on.
                GEMIUS -> gemiusHelper.trackPageEvent(context)
            }
        }

    }

    suspend fun startTrackingLifeCycle() {
        adobeHelper.startCollectLifeCycle()
    }

    fun stopTrackingLifeCycle() {
        adobeHelper.stopCollectLifeCycle()
    }

    /**
     * Chartbeat is reached only through these methods; track never calls it.
     */
    fun trackChartBeat(context: Context, viewId: String, viewTitle: String?) = chartbeatHelper.track(context, viewId, viewTitle)

    fun userLeftView(viewId: String) = chartbeatHelper.userLeftView(viewId)

    fun trackChartbeatUserInteraction() = chartbeatHelper.trackUserInteraction()

    fun saveConsentForTracking(consentGiven: Boolean) {
        adobeHelper.saveConsentForTracking(consentGiven)
    }

    fun saveUserDataforTracking(traceId: String?) {
        // A null traceId is sent to Adobe as an empty string.
        adobeHelper.saveUserDataforTracking(traceId ?: "")
    }

    fun deleteUserDataForTracking() {
        adobeHelper.deleteUserDataForTracking()
    }

    fun getSessionCount(): Int = adobeHelper.getSessionCount()

    fun resetSessionCount() {
        adobeHelper.resetSessionCount()
    }
}
