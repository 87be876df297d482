/*
 * Starts the app end to end in two classes, each with its own instrumented package and so its own
 * sandbox. WeatherStartTest goes from the logged-out login page to the logged-in frontpage, then
 * through the bottom navigation's four tabs. WeatherDeepLinkTest follows a map deep link given at
 * the start, then a frontpage link handed to the running activity. Both read the screen only
 * through AppRun's texts, and they wait with AppRun.waitFor for each change before they assert it.
 */
package dk.tv2.vejr

import android.content.Intent
import android.net.Uri
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.vejr.AppRun.texts
import dk.tv2.vejr.AppRun.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
// A sandbox of its own (one more, unused, instrumented package): the program's static state, Compose's
// main dispatcher among it, would else carry over from other classes' tests.
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.start"])
class WeatherStartTest {

    @Test
    fun `the app starts at the login page, and after login shows the frontpage, whose bottom navigation switches the four tabs`() {
        // A logged-out start, made only to see the login page; the logged-in frontpage comes from
        // a separate second start.
        val root = AppRun.start(logIn = false).get().window.decorView
        assertTrue(texts(root).toString(), "Log ind og få mere ud af appen" in texts(root))

        val frontpage = AppRun.start().get().window.decorView
        AppRun.skipOnboarding(frontpage)
        val shown = listOf("København", "Dag 1", "Vejret", "Radar", "Nyheder", "Min side")
        waitFor { texts(frontpage).containsAll(shown) }
        assertTrue(texts(frontpage).toString(), texts(frontpage).containsAll(shown))

        // The four tabs switch: my page (whose rows show only once the screen is drawn: see
        // MyPageTest), the radar's map types, the news sections, the frontpage.
        AppRun.click(frontpage, "Min side")
        waitFor { "Dag 1" !in texts(frontpage) }
        assertFalse(texts(frontpage).toString(), "Dag 1" in texts(frontpage))
        // Each pair is a tab label and a text the tab's screen shows; inside the loop, shown hides
        // the list declared above.
        for ((tab, shown) in listOf("Radar" to "Lyn", "Nyheder" to "Nyheder", "Vejret" to "Dag 1")) {
            // For Nyheder, the label and the news screen's own text both read Nyheder, so the
            // count must be 2; for Radar, Lyn shows once.
            val times = if (shown == tab) 2 else 1 // the screen's own text beside the tab's label
            AppRun.click(frontpage, tab)
            // Counting rather than testing membership tells a switch to Nyheder apart from the tab
            // label showing on its own.
            waitFor { texts(frontpage).count { it == shown } == times }
            assertEquals("$tab: ${texts(frontpage)}", times, texts(frontpage).count { it == shown })
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.deeplink"])
class WeatherDeepLinkTest {

    @Test
    fun `a map link switches to the radar tab's screen, and a frontpage link from there to the frontpage`() {
        // Started by the link: it is opened after the login, and shows once the onboarding is over.
        val controller = AppRun.start(Intent(Intent.ACTION_VIEW, Uri.parse("vejr://map/lightning")))
        val root = controller.get().window.decorView
        AppRun.skipOnboarding(root)
        // Lyn and Badevand are texts of the radar screen; Dag 1 being gone shows that the
        // frontpage was replaced.
        waitFor { texts(root).containsAll(listOf("Lyn", "Badevand")) && "Dag 1" !in texts(root) }
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Lyn", "Badevand")) && "Dag 1" !in texts(root))

        // newIntent hands the link to the running activity, as happens when a link is opened while
        // the app is already in front.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("vejr://frontpage")))
        waitFor { "Dag 1" in texts(root) && "Lyn" !in texts(root) }
        assertTrue(texts(root).toString(), "Dag 1" in texts(root) && "Lyn" !in texts(root))
    }
}
