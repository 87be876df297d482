package dk.tv2.vejr

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.vejr.AppRun.texts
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
    private lateinit var screen: View

    /**
     * Runs the main looper as [AppRun.waitFor] does, laying the Compose roots out as each frame would
     * (a tab's lazy chip row composes its chips only when measured, and nothing else lays it out here).
     */
    private fun waitFor(done: () -> Boolean) = AppRun.waitFor {
        if (::screen.isInitialized) composeRoots(screen).forEach { it.measureAndLayoutForTest() }
        done()
    }

    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `the app starts at the login page, and after login shows the frontpage, whose bottom navigation switches the four tabs`() {
        val root = AppRun.start(logIn = false).get().window.decorView
        assertTrue(texts(root).toString(), "Log ind og få mere ud af appen" in texts(root))

        val frontpage = AppRun.start().get().window.decorView
        screen = frontpage
        AppRun.skipOnboarding(frontpage)
        waitFor { "Dag 1" in texts(frontpage) }
        assertTrue(texts(frontpage).toString(), texts(frontpage).containsAll(listOf("København", "Dag 1", "Vejret", "Radar", "Nyheder", "Min side")))

        // The four tabs switch: my page (whose rows show only once the screen is drawn: see
        // MyPageTest), the radar's map types, the news sections, the frontpage.
        AppRun.click(frontpage, "Min side")
        waitFor { "Dag 1" !in texts(frontpage) }
        assertFalse(texts(frontpage).toString(), "Dag 1" in texts(frontpage))
        for ((tab, shown) in listOf("Radar" to "Lyn", "Nyheder" to "Nyheder", "Vejret" to "Dag 1")) {
            val times = if (shown == tab) 2 else 1 // the screen's own text beside the tab's label
            AppRun.click(frontpage, tab)
            waitFor { texts(frontpage).count { it == shown } == times }
            assertEquals("$tab: ${texts(frontpage)}", times, texts(frontpage).count { it == shown })
        }
    }
}
