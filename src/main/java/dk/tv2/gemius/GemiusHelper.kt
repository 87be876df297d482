/*
 * Each call builds and sends one new full-page-view event for the given context, reading consent
 * at that moment.
 */
package dk.tv2.gemius

import android.content.Context
import com.gemius.sdk.audience.AudienceEvent
import com.gemius.sdk.audience.BaseEvent
import dk.tv2.statisticutil.ConsentUtil

/**
 * Sends page views to Gemius audience measurement for the statistics library, with the user's
 * consent.
 */
class GemiusHelper(private val consentUtil: ConsentUtil) {
    fun trackPageEvent(context: Context) {
        AudienceEvent(context).apply {
            eventType = BaseEvent.EventType.FULL_PAGEVIEW
            // Consent is sent as a text flag, 1 when given and 0 otherwise, so a consent change
            // affects the next event.
            addExtraParameter("consent", if (consentUtil.isConsentGiven()) "1" else "0")
        }.sendEvent()
    }
}
