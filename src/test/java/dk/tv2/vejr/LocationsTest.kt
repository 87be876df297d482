package dk.tv2.vejr

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.vejr.AppRun.click
import dk.tv2.vejr.AppRun.nodes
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

/** The weather app's location screens, each reached from the frontpage as a user reaches it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
// A sandbox of its own (one more, unused, instrumented package), as WeatherStartTest's.
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.locations"])
class LocationsTest {

    /**
     * Runs the main looper as [AppRun.waitFor] does, measuring and placing the Compose roots as
     * each frame would (Compose lays out while drawing, and the test's window does not draw), so
     * that lazy lists compose their rows.
     */
    private fun waitFor(done: () -> Boolean) = AppRun.waitFor {
        composeRoots(root).forEach { it.measureAndLayoutForTest() }
        done()
    }

    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits until the screen shows all of [shown], and fails with what it shows if it does not. */
    private fun see(root: View, vararg shown: String) {
        waitFor { texts(root).containsAll(shown.toList()) }
        assertTrue(texts(root).toString(), texts(root).containsAll(shown.toList()))
    }

    private lateinit var root: View

    private fun frontpage(): View {
        root = AppRun.start().get().window.decorView
        // A later test of the class may meet the login wall only after AppRun.start has looked.
        waitFor { "Log ind" in texts(root) || "Min side" in texts(root) }
        if ("Log ind" in texts(root)) {
            SignInStandIn.credentials = SignInStandIn.credentialsFor("user-1", "ppid-1", "vid-1")
            click(root, "Log ind")
            waitFor { "Log ind" !in texts(root) }
        }
        AppRun.skipOnboarding(root)
        waitFor { "Min side" in texts(root) }
        return root
    }

    /** Types [text] into the newest screen's text field (the screens below stay composed). */
    private fun type(root: View, text: String) {
        val field = nodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.maxBy { it.id }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    private fun openSearch(root: View) {
        waitFor { runCatching { click(root, "Søg") }.isSuccess } // the top bar's search icon
        see(root, "Søg efter by eller sted")
        // Until the screens' change is over the frontpage shows too; a click on the search may go unheard.
        waitFor { "Dag 1" !in texts(root) }
    }

    /** From the location search: makes a custom location found by address, named [name]. */
    private fun addCustomByAddress(root: View, query: String, address: String, name: String) {
        click(root, "Opret lokation")
        waitFor { "Find adresse" in texts(root) }
        click(root, "Find adresse")
        see(root, "Find dansk adresse", "Søg") // title and the search field's placeholder
        type(root, query)
        see(root, address)
        click(root, address)
        see(root, "Navn på lokationen", address)
        // The address search stays composed (its field the newest) until the screens' change is over.
        waitFor { "Find dansk adresse" !in texts(root) }
        type(root, name)
        waitFor { name in texts(root) }
        click(root, "Gem lokation")
        waitFor { "Navn på lokationen" !in texts(root) }
        see(root, "Søg efter by eller sted", name)
    }

    /**
     * One test for the jobs that run: a second app started in the same JVM stays at the login wall
     * after a successful login (see the report), so the jobs share one start.
     */
    @Test
    fun `location search, address search, custom location and editing from the frontpage`() {
        val root = frontpage()
        openSearch(root)
        // An empty query shows no results and asks nothing.
        type(root, " ")
        waitFor { false }
        assertFalse(texts(root).toString(), "Resultater" in texts(root))
        assertTrue(AppRun.weather.requests.none { it.startsWith("GET /search") })

        // A name finds its places; the chosen one becomes the frontpage's location.
        type(root, "århus")
        see(root, "Resultater", "Århus")
        assertFalse("København" in texts(root))
        click(root, "Århus")
        waitFor { "Søg efter by eller sted" !in texts(root) }
        see(root, "Århus", "Min side")
        assertTrue(AppRun.weather.requests.any { it.startsWith("GET /main") && it.contains("2624652") })

        // Address search: the address chosen, named, is saved as a custom location.
        openSearch(root)
        addCustomByAddress(root, "odense", "Odense, Region Syddanmark", "Sommerhuset")
        addCustomByAddress(root, "køben", "København, Region Hovedstaden", "Kontoret")
        see(root, "Mine lokationer", "Sommerhuset", "Kontoret")

        // Edit locations: a deleted one is gone from the user's places.
        click(root, "Rediger")
        see(root, "Rediger lokationer", "Sommerhuset", "Kontoret")
        // Until the screens' change is over the location search's list shows too.
        waitFor { texts(root).count { it == "Sommerhuset" || it == "Kontoret" } == 2 && "Søg efter by eller sted" !in texts(root) }
        val rows = texts(root).filter { it == "Sommerhuset" || it == "Kontoret" }
        assertEquals(2, rows.size)
        click(root, "Slet") // the first row's delete button
        waitFor { rows.first() !in texts(root) }
        assertEquals(rows.drop(1), texts(root).filter { it == "Sommerhuset" || it == "Kontoret" })
    }
}
