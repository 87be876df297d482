/*
 * Initialises Analytics on the Robolectric application and posts one article screen view. It then
 * checks that each of the three trackers recorded the view: Chartbeat and Gemius synchronously,
 * and Adobe later from a coroutine.
 */
package dk.tv2.android.core.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.adobe.marketing.mobile.MobileCore
import com.chartbeat.androidsdk.Tracker
import com.gemius.sdk.audience.AudienceEvent
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.analytics.util.data.AnalyticsData
import dk.tv2.android.core.analytics.util.data.ChartbeatData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTest {

    @Test
    fun `a tracked screen view reaches Adobe, Chartbeat and Gemius`() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val analytics = Analytics.init(application, "analytics-test", isDebug = false)

        analytics.post(
            Analytic.articleScreen,
            AnalyticsData(name = "Regn i morgen", chartbeatData = ChartbeatData(title = "Regn i morgen", viewId = "/artikel/1")),
        )

        // Chartbeat's call is recorded as the view id followed by the title.
        assertTrue(Tracker.calls.contains("trackView /artikel/1 Regn i morgen"))
        assertTrue(AudienceEvent.sent.isNotEmpty())
        // Adobe is posted from a coroutine; wait for the hit.
        val deadline = System.currentTimeMillis() + 120_000
        // Polls every 20 ms for at most two minutes, so a lost hit fails the test instead of
        // hanging it.
        while (MobileCore.hits.none { it.kind == "state" } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // If the deadline passed without a state hit, first throws here.
        val hit = MobileCore.hits.first { it.kind == "state" }
        assertEquals("Regn i morgen", hit.name)
        // Analytics fills in content.site itself; it does not come from the posted data.
        assertEquals("tv2vejrapp", hit.data["content.site"])
    }
}
