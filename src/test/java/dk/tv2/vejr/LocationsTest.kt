/*
 * Drives the weather app's location screens from the frontpage as a user does, through
 * LocationsRun steps that two test classes share. frontpage() must run first, because it sets root
 * and activity. The other steps type into the newest text field, click by label, drag rows with
 * real touch events and run any address-lookup service the app has started. LocationsTest covers
 * search, custom locations made from addresses, reordering and deleting, all in one start.
 * MapSearchTest seeds GeocoderStandIn, sends a map point to MapSearchViewModel and follows the
 * resolved place to the frontpage. Each wait is followed by an assertion, so a failure prints the
 * screen's texts.
 */
package dk.tv2.vejr

import android.location.Address
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.vejr.AppRun.click
import dk.tv2.vejr.AppRun.nodes
import dk.tv2.vejr.AppRun.texts
import dk.tv2.vejr.AppRun.typed
import dk.tv2.vejr.AppRun.waitFor
import dk.tv2.vejr.locations.mapsearch.MapSearchViewModel
import dk.tv2.vejr.main.MainActivity
import dk.tv2.vejr.util.geocoder.FetchAddressIntentService
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The weather app's location screens as the tests reach them from the frontpage, as a user does. */
internal class LocationsRun {

    /** Waits until the screen shows all of [shown], and fails with what it shows if it does not. */
    fun see(root: View, vararg shown: String) {
        // waitFor does not fail on timeout, so the assertion after it is what reports the texts
        // shown.
        waitFor { texts(root).containsAll(shown.toList()) }
        assertTrue(texts(root).toString(), texts(root).containsAll(shown.toList()))
    }

    /**
     * Both are set by frontpage(). Reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var root: View
    lateinit var activity: MainActivity

    fun frontpage(): View {
        activity = AppRun.start().get()
        root = activity.window.decorView
        // A later test of the class may meet the login wall only after AppRun.start has looked.
        waitFor { listOf("Log ind", "Morgenudsigt", "Min side").any { it in texts(root) } }
        if ("Log ind" in texts(root)) {
            SignInStandIn.credentials = SignInStandIn.credentialsFor("user-1", "ppid-1", "vid-1")
            click(root, "Log ind")
            waitFor { "Log ind" !in texts(root) }
        }
        AppRun.skipOnboarding(root)
        // "Min side" is the sign that the frontpage itself has loaded.
        waitFor { "Min side" in texts(root) }
        return root
    }

    /** Types [text] into the newest screen's text field (the screens below stay composed). */
    fun type(root: View, text: String) {
        // A lambda, so each call reads the tree afresh. Text fields are the nodes that expose
        // SetText.
        val fields = { nodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null } }
        // While the screens change, a frame may show neither screen's content.
        waitFor { fields().isNotEmpty() }
        // The field with the largest semantics id is taken as the newest screen's field, which
        // relies on ids growing as nodes are created.
        val field = fields().maxByOrNull { it.id } ?: throw AssertionError("no text field: ${texts(root)}")
        // SetText replaces the field's whole content, so each call leaves exactly text in the
        // field.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    fun openSearch(root: View) {
        // click throws while no clickable "Søg" exists, and runCatching turns that throw into a
        // retry until the click lands.
        waitFor { runCatching { click(root, "Søg") }.isSuccess } // the top bar's search icon
        see(root, "Søg efter by eller sted")
        // Until the screens' change is over the frontpage shows too; a click on the search may go unheard.
        waitFor { "Dag 1" !in texts(root) }
    }

    /** From the location search: makes a custom location found by address, named [name]. */
    fun addCustomByAddress(root: View, query: String, address: String, name: String) {
        click(root, "Opret lokation")
        waitFor { "Find adresse" in texts(root) }
        click(root, "Find adresse")
        see(root, "Find dansk adresse", "Søg") // title and the search field's placeholder
        type(root, query)
        // The address must show among the results before it can be clicked.
        see(root, address)
        click(root, address)
        see(root, "Navn på lokationen", address)
        // The address search stays composed (its field the newest) until the screens' change is over.
        waitFor { "Find dansk adresse" !in texts(root) && "Navn på lokationen" in texts(root) }
        type(root, name)
        // The name must show in the field before saving, so the save gets it.
        waitFor { name in typed(root) }
        click(root, "Gem lokation")
        waitFor { "Navn på lokationen" !in texts(root) }
        see(root, "Søg efter by eller sted", name)
    }

    fun openEdit() {
        click(root, "Rediger")
        see(root, "Rediger lokationer", "Sommerhuset", "Kontoret")
        // Until the screens' change is over the location search's list shows too.
        waitFor { texts(root).count { it == "Sommerhuset" || it == "Kontoret" } == 2 && "Søg efter by eller sted" !in texts(root) }
    }

    /** Drags the edit list's row showing [text] by a long press down past the row showing [below], as a finger does. */
    fun dragBelow(text: String, below: String) {
        // Finds the centre of the first node whose text is shown, in window coordinates, which
        // match the decor view's touch coordinates.
        fun centre(shown: String) = nodes(root).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == shown }
        }.boundsInWindow.center
        val start = centre(text)
        // Overshoots by 30 percent. With start.y at 100 and the other row's centre at 200, the
        // drag ends at 230, past that row.
        val end = Offset(start.x, start.y + (centre(below).y - start.y) * 1.3f)
        // All events share one downTime, which marks them as one gesture.
        val downTime = SystemClock.uptimeMillis()
        fun touch(action: Int, at: Offset) {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at.x, at.y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, start)
        // Held down: a long press (its timeout runs on the coroutines' own clock, in real time).
        val held = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > held }
        // Ten equal steps, each followed by 20 ms of looper time so the list can follow the
        // finger.
        for (step in 1..10) {
            touch(MotionEvent.ACTION_MOVE, start + (end - start) * (step / 10f))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        touch(MotionEvent.ACTION_UP, end)
    }

    /** Runs the address lookups the program started, as Android runs a started IntentService. */
    fun runAddressLookups() {
        // Drains the queue of started services. Each intent is removed as it is read, the loop
        // stops at null, and intents for other services are dropped.
        while (true) {
            val intent = shadowOf(activity).nextStartedService ?: return
            if (intent.component?.className == FetchAddressIntentService::class.java.name) {
                // Creates the service, handles the one intent and destroys it, as the platform
                // does for a single start.
                Robolectric.buildIntentService(FetchAddressIntentService::class.java, intent).create().handleIntent().destroy()
            }
        }
    }
}

/** The weather app's location screens, each reached from the frontpage as a user reaches it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
// A sandbox of its own (one more, unused, instrumented package), as WeatherStartTest's.
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.locations"])
class LocationsTest {
    /**
     * One test for the jobs that run: a second app started in the same sandbox stays at the login
     * wall after a successful login, so the jobs share one start (MapSearchTest takes its own).
     */
    @Test
    fun `location search, address search, custom location, reordering and deleting from the frontpage`() = with(LocationsRun()) {
        frontpage()
        openSearch(root)
        // An empty query shows no results and asks nothing.
        type(root, " ")
        // A fixed 30-second pause: the condition never holds, so waitFor runs its full time and
        // any search request would have had time to go out.
        waitFor(Duration.ofSeconds(30)) { false }
        assertFalse(texts(root).toString(), "Resultater" in texts(root))
        // No request path beginning with /search means the blank query sent nothing.
        assertTrue(AppRun.weather.requests.none { it.startsWith("GET /search") })

        // Text typed after a query goes on at its end, where the cursor is.
        type(root, "år")
        waitFor { "år" in typed(root) }
        // Takes the last field in pre-order that supports InsertTextAtCursor and appends at its
        // cursor.
        nodes(root).last { it.config.getOrNull(SemanticsActions.InsertTextAtCursor) != null }
            .config[SemanticsActions.InsertTextAtCursor].action!!.invoke(AnnotatedString("hus"))
        waitFor { "århus" in typed(root) }
        assertTrue(typed(root).toString(), "århus" in typed(root))

        // A name finds its places; the chosen one becomes the frontpage's location.
        type(root, "århus")
        see(root, "Resultater", "Århus")
        // Only the Århus result is expected. Another city among the results would fail here.
        assertFalse("København" in texts(root))
        click(root, "Århus")
        waitFor { "Søg efter by eller sted" !in texts(root) }
        see(root, "Århus", "Min side")
        // The frontpage request is expected to carry this number, matched as it stands.
        assertTrue(AppRun.weather.requests.any { it.startsWith("GET /main") && it.contains("2624652") })

        // Address search: the address chosen, named, is saved as a custom location.
        openSearch(root)
        addCustomByAddress(root, "odense", "Odense, Region Syddanmark", "Sommerhuset")
        addCustomByAddress(root, "køben", "København, Region Hovedstaden", "Kontoret")
        see(root, "Mine lokationer", "Sommerhuset", "Kontoret")

        // Edit locations: the first row dragged below the second keeps its new place, which the
        // location search shows and the edit screen shows again when reopened.
        val mine = { texts(root).filter { it == "Sommerhuset" || it == "Kontoret" } }
        openEdit()
        assertEquals(listOf("Sommerhuset", "Kontoret"), mine())
        dragBelow("Sommerhuset", "Kontoret")
        waitFor { mine() == listOf("Kontoret", "Sommerhuset") }
        assertEquals(listOf("Kontoret", "Sommerhuset"), mine())
        // Back goes through the dispatcher, as the system back button would.
        activity.onBackPressedDispatcher.onBackPressed()
        see(root, "Søg efter by eller sted", "Mine lokationer")
        // Until the screens' change is over the edit screen's rows show too.
        waitFor { mine().size == 2 }
        assertEquals(listOf("Kontoret", "Sommerhuset"), mine())

        // A deleted one is gone from the user's places.
        openEdit()
        assertEquals(listOf("Kontoret", "Sommerhuset"), mine())
        // click takes the first clickable "Slet" in pre-order, which is the first row's.
        click(root, "Slet") // the first row's delete button
        waitFor { mine() == listOf("Sommerhuset") }
        assertEquals(listOf("Sommerhuset"), mine())
    }
}

/** Map search: a custom location made from a point picked on the map. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(
    shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class, GeocoderStandIn::class],
    instrumentedPackages = ["com.auth0.android.provider", "sandbox.mapsearch"],
)
class MapSearchTest {
    @Test
    fun `a point picked on the map is resolved to a place and saved`() = with(LocationsRun()) {
        // Seeded before the app starts. The lookup below returns this address, the only one known.
        GeocoderStandIn.addresses += Address(Locale("da", "DK")).apply {
            thoroughfare = "Vestergade"; subThoroughfare = "1"; postalCode = "5000"; locality = "Odense C"
            latitude = 55.396; longitude = 10.383
        }
        frontpage()
        openSearch(root)
        click(root, "Opret lokation")
        waitFor { "Find på kortet" in texts(root) }
        click(root, "Find på kortet")
        see(root, "Vælg dette sted")
        // Google Maps draws nothing and takes no taps here: the map search's view model is sent
        // what the map's onMapClick sends it for a tap near Odense. The platform's geocoder runs
        // the lookup the program starts.
        activity.screenViewModel<MapSearchViewModel>().getAddress(activity, 55.401, 10.389)
        // Handles the intent the view model started. Without it, no address would appear.
        runAddressLookups()
        see(root, "Vestergade 1, 5000 Odense C")
        click(root, "Vælg dette sted")
        // The address chosen is resolved to the nearest place (/resolve), shown under its address.
        waitFor { "Vælg dette sted" !in texts(root) }
        see(root, "Navn på lokationen", "Vestergade 1, 5000 Odense C")
        // The resolve request carries the geocoded address's coordinates, 55.396 and 10.383, not
        // the tapped 55.401 and 10.389. So it was the address that got resolved.
        assertTrue(AppRun.weather.requests.toString(), AppRun.weather.requests.any { it.startsWith("GET /resolve/?lat=55.396&lon=10.383&") })
        type(root, "Sommerhuset")
        waitFor { "Sommerhuset" in typed(root) }
        click(root, "Gem lokation")
        waitFor { "Navn på lokationen" !in texts(root) }
        see(root, "Mine lokationer", "Sommerhuset")

        // Chosen, the saved place gives the frontpage Odense's weather.
        click(root, "Sommerhuset")
        waitFor { "Søg efter by eller sted" !in texts(root) }
        see(root, "Sommerhuset", "Min side")
        // The frontpage request for the chosen place is expected to carry this number, matched as
        // it stands.
        assertTrue(AppRun.weather.requests.any { it.startsWith("GET /main") && it.contains("2615876") })
    }
}
