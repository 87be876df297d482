/*
 * Checks what one logged-in start fetches and stores. After the onboarding is skipped, the test
 * waits for the front page's ad slot to show the ad library's failed-to-load text. It then checks
 * the requests the app sent, the rows CoreDB holds, the push tags on the Airship channel, the ad
 * requests, and the My page row that a feature flag turns on. Every wait draws the decor view on a
 * 1x1 canvas first, so Compose lays the screen out.
 */
package dk.tv2.vejr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.urbanairship.UAirship
import dk.tv2.android.core.domain.data.database.CoreDB
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.vejr.AppRun.click
import dk.tv2.vejr.AppRun.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

// What the app fetches at its start from the core and editorial services (the start command's
// data set, StandInSampleData.startDocuments), where it keeps it, and what its screens show of it.

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.startdata"])
class WeatherStartDataTest {
    @Test
    fun `the start fetches flags, push tags, configuration and ads, the frontpage asks for its ad and shows none, and my page shows the flagged row`() {
        val activity = AppRun.start().get()
        val root: View = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // A local waitFor that draws before each check; this file's waits all go through it
        // instead of AppRun.waitFor.
        val waitFor = { done: () -> Boolean -> AppRun.waitFor { root.draw(canvas); done() } }
        AppRun.skipOnboarding(root)
        val failed = activity.getString(dk.tv2.android.core.ad.R.string.ad_failed_to_load)
        // Waiting for the failed state ensures the ad requests have been answered before they are
        // checked.
        waitFor { failed in texts(root) }

        val requests = AppRun.weather.requests
        // Each of the four calls must have been made with app=weather in its URL.
        listOf("GET /featureflags?", "GET /tags/?", "GET /adappdefinition/", "GET /configuration?").forEach { call ->
            assertTrue("$call: $requests", requests.any { it.startsWith(call) && "app=weather" in it })
        }
        // Stored in CoreDB as the repositories read them.
        val db = CoreDB.getInstance(activity)
        runBlocking {
            assertEquals("watertemp_reporting", db.featureFlags().getFeatureByName("watertemp_reporting")?.name)
            // Exactly one push tag is stored, and it is selected.
            assertEquals(listOf("weather-warnings" to true), db.pushTags().getAllPushTags().map { it.tag to it.isSelected })
            assertEquals("https://vejr.tv2.dk/privatliv", db.appConfigurations().getConfigurations("weather").single { it.key == "privacy_policy_url" }.value)
        }
        // The selected push tag reaches the push channel.
        waitFor { "weather-warnings" in UAirship.shared().channel.tags }
        assertTrue(UAirship.shared().channel.tags.toString(), "weather-warnings" in UAirship.shared().channel.tags)

        // The front page's ad slot: its take-over ad and its banner are asked for in the zones of the
        // ad app definition; both answer no fill, so the slot shows the no-ad state and no ad.
        assertEquals("/vejr/forside/takeover", AdLoader.requests.last().adUnitId)
        // The request is built for the user's trace id, whose audience segments were asked for.
        assertTrue(requests.toString(), requests.any { it.startsWith("GET /segments/?ppid=") })
        // single() proves the screen holds exactly one banner view.
        val banner = views(root).filterIsInstance<AdManagerAdView>().single()
        assertEquals("/vejr/forside", banner.adUnitId)
        // One request and no child view: the banner asked once and placed nothing inside itself.
        assertEquals(1, banner.requests.size)
        assertEquals(0, banner.childCount)
        assertTrue(texts(root).toString(), failed in texts(root))

        // My page reads the water temperature flag: its row shows.
        click(root, "Min side")
        waitFor { "Vandtemperatur" in texts(root) }
        assertTrue(texts(root).toString(), "Vandtemperatur" in texts(root))
    }

    /**
     * Returns the view itself, then every descendant depth-first, so filterIsInstance can find a
     * banner at any depth.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
