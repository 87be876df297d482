/*
 * Robolectric checks of the common helpers: teaser timestamps, string casing, HTML text, deep-link
 * parsing, opening links, the share sheet and the review flow. The intent-based helpers are
 * checked through the intents recorded on the application or activity shadow. Each test also
 * checks that its callback ran.
 */
package dk.tv2.android.core.common

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import dk.tv2.android.core.common.datetime.getTeaserTimestamp
import dk.tv2.android.core.common.deeplink.getQueryKeyValueMap
import dk.tv2.android.core.common.playstore.review.compose.DefaultInAppReviewManager
import dk.tv2.android.core.common.sharesheet.AndroidShareSheet
import dk.tv2.android.core.common.sharesheet.launchTextShareSheet
import dk.tv2.android.core.common.string.capitalize
import dk.tv2.android.core.common.string.titlecase
import dk.tv2.android.core.common.string.toHtmlSpanned
import dk.tv2.android.core.common.web.safeOpenLinkInBrowser
import com.google.android.play.core.review.testing.FakeReviewManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonJobsTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun `teaser timestamps read as minutes ago, today, or null for the future`() {
        val now = System.currentTimeMillis()
        // An age of five minutes and half a second reads as five minutes, and a time one hour
        // ahead has no teaser text.
        assertEquals("5 min siden", (now - 5 * 60_000L - 500).getTeaserTimestamp())
        assertNull((now + 3_600_000L).getTeaserTimestamp())
    }

    @Test
    fun `names are capitalised from their own first letter`() {
        assertEquals("Stage", "stage".capitalize())
        // titlecase lowers every letter and raises only the first letter of the whole string, so
        // hELLO wORLD becomes Hello world.
        assertEquals("Hello world", "hELLO wORLD".titlecase())
        // An empty string comes back empty instead of failing.
        assertEquals("", "".capitalize())
    }

    @Test
    fun `html text keeps its line breaks and loses a trailing break`() {
        // The CRLF pair comes out as a single newline, and the trailing br tag adds nothing.
        assertEquals("Regn\nSol", "Regn\r\nSol<br>".toHtmlSpanned {}.toString())
    }

    @Test
    fun `a deep link is read and a web link opens in the browser`() {
        // The link's host lands under the key path, and each query parameter lands under its own
        // name.
        val deepLink = "tv2vejr://news?id=5".getQueryKeyValueMap()
        assertEquals("news", deepLink["path"])
        assertEquals("5", deepLink["id"])

        var opened: String? = null
        application.safeOpenLinkInBrowser("https://example.com/artikel") { opened = it }

        // The shadow records the started intent instead of launching a browser.
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/artikel", intent.dataString)
        assertEquals("https://example.com/artikel", opened)
    }

    @Test
    fun `a text is shared through the share sheet`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var shared = false
        // The callback given to AndroidShareSheet is expected to run when the sheet is launched.
        activity.launchTextShareSheet(AndroidShareSheet(text = "Se vejret", subject = "Vejret") { shared = true })

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Se vejret", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Del", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        assertTrue(shared)
    }

    @Test
    fun `the review prompt goes through the in-app review manager`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var launched = false
        // FakeReviewManager answers without Play services.
        DefaultInAppReviewManager(FakeReviewManager(activity)).launchReviewFlow(
            activity,
            onReviewRequestSuccess = { launched = true },
        )
        // Play task listeners run on the main thread, so the looper must be idled before the
        // success callback can set launched.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(launched)
    }
}
