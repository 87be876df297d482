/*
 * Initialises the statistics helper on a plain Application, then tracks one article screen and one
 * login event. Afterwards it inspects the hits recorded on MobileCore. The last state hit must
 * carry the screen name, the site value and the article UUID among its data. The login must appear
 * as an action named loginEvent, and the helper's session count must be one.
 */
package dk.tv2.statisticutil

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.adobe.marketing.mobile.MobileCore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatisticsTest {

    @Test
    fun `the weather app's statistics helper tracks an article screen and a login to Adobe`() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val helper = dk.tv2.Statistics.init(application, "dk.tv2.vejr.PREFERENCE_FILE_KEY", false, false)

        runBlocking {
            helper.track(
                application,
                Statistics.statisticscenter.ARTICLESCREEN,
                StatisticsHelper.EventDataHolder(screenName = "Regn i morgen", articleUUID = "a-1", breakingArticle = true),
            )
            helper.track(application, Statistics.statisticscenter.LOGINEVENT)
        }

        // last throws if no state hit was recorded. With several, the newest one is taken.
        val screen = MobileCore.hits.last { it.kind == "state" }
        assertEquals("Regn i morgen", screen.name)
        assertEquals("tv2vejrapp", screen.data["content.site"])
        // Looks for the UUID among all data values, so the test does not depend on the key it is
        // stored under.
        assertEquals("a-1", screen.data.values.firstOrNull { it == "a-1" })
        assertTrue(MobileCore.hits.any { it.kind == "action" && it.name == "loginEvent" })
        assertEquals(1, helper.getSessionCount())
    }
}
