/*
 * Builds a full-page-view Gemius audience event with a consent flag, 1 when PrefsUtil reports
 * consent and 0 otherwise, and sends it at once. Consent is read anew on every call.
 */
package dk.tv2.android.core.analytics.gemius

import android.content.Context
import com.gemius.sdk.audience.AudienceEvent
import com.gemius.sdk.audience.BaseEvent
import dk.tv2.android.core.analytics.util.prefs.PrefsUtil

/**
 * Sends page views to Gemius audience measurement; the user's consent goes with each one.
 */
class GemiusUtil(
    private val context: Context,
    private val prefs: PrefsUtil,
) {
    fun trackPageEvent() {
        AudienceEvent(context).apply {
            eventType = BaseEvent.EventType.FULL_PAGEVIEW
            addExtraParameter("consent", if (prefs.isConsentGiven) "1" else "0")
        }.sendEvent()
    }
}
