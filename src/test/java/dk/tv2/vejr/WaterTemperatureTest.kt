package dk.tv2.vejr

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParser
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.vejr.AppRun.click
import dk.tv2.vejr.AppRun.nodes
import dk.tv2.vejr.AppRun.texts
import dk.tv2.vejr.locations.watertemperature.ui.LocationPickerMapViewModel
import dk.tv2.vejr.map.MapViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast

/** Water temperature: reported from my page's row (on by the core service's feature flag), and the measured places. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.watertemperature"])
class WaterTemperatureTest {
    @Test
    fun `a water temperature is sent only when complete, and shows among the measured places`() = with(MyPageRun()) {
        myPage()
        open("Vandtemperatur", "Temperatur")
        // The top bar's done button takes clicks only while the report is complete.
        val canSend = {
            nodes(root).any { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Færdig" } &&
                    node.config.getOrNull(SemanticsActions.OnClick) != null && SemanticsProperties.Disabled !in node.config
            }
        }
        // A temperature without a place is not sent.
        typeInto(0, "14")
        // Waits until the field shows the typed value, so the assertion below sees the state after
        // the input.
        waitFor { "14" in AppRun.typed(root) }
        assertFalse(canSend())

        // The place is picked on the location picker map. Google Maps draws nothing and takes no
        // taps here: the picker's view model is sent what the map's onMapClick sends it.
        click(root, "Flyt")
        waitFor { "Opret lokation" in texts(root) && "Temperatur" !in texts(root) }
        // The picked coordinates come back in the report's latitude and longitude below.
        activity.screenViewModel<LocationPickerMapViewModel>().onMapClick(LatLng(55.7, 12.6))
        waitFor { "Temperatur" in texts(root) && "Opret lokation" !in texts(root) }
        waitFor { canSend() }
        assertTrue(canSend())

        // A place without a temperature, or with one out of range, is not sent either.
        typeInto(0, "")
        // Clearing the temperature must disable the button again, even though a place is now set.
        waitFor { !canSend() }
        assertFalse(canSend())
        // 31 is one above the upper bound named in the message that is waited for.
        typeInto(0, "31")
        waitFor { "Angiv en hel temperatur fra 0 til 30 grader" in texts(root) }
        assertFalse(canSend())
        // No PUT has reached the server yet, so none of the incomplete states was sent.
        assertTrue(AppRun.weather.requests.none { it.startsWith("PUT") })

        // Complete, it is sent with the user's token; the thanks show and the screen closes.
        typeInto(0, "14")
        waitFor { canSend() }
        click(root, "Færdig")
        waitFor { AppRun.weather.waterTemperatureReports.isNotEmpty() }
        val report = JsonParser.parseString(AppRun.weather.waterTemperatureReports.single()).asJsonObject
        assertEquals("access-user-1", report["userToken"].asString)
        // The typed "14" arrives as a number and is read as 14.0, next to the picked 55.7 and
        // 12.6.
        assertEquals(listOf(55.7, 12.6, 14.0), listOf("latitude", "longitude", "temperature").map { report[it].asDouble })
        waitFor { ShadowToast.getTextOfLatestToast() == "Tak! Din måling er sendt." }
        assertEquals("Tak! Din måling er sendt.", ShadowToast.getTextOfLatestToast())
        // The report screen has closed: its field is gone and my page's "Notifikationer" row
        // shows.
        waitFor { "Temperatur" !in texts(root) && "Notifikationer" in texts(root) }

        // The measured places, the report among them, on the map tab's bathing water layer (the
        // map draws no markers here: its view model holds them).
        click(root, "Radar")
        waitFor { "Badevand" in texts(root) }
        click(root, "Badevand")
        // The overlay stays null until the bathing water places have been fetched.
        waitFor { activity.screenViewModel<MapViewModel>().state.value.waterOverlay != null }
        assertTrue(AppRun.weather.requests.any { it.startsWith("GET /watertemperature") })
        val places = activity.screenViewModel<MapViewModel>().state.value.waterOverlay!!
        // The server's two buoys come first, with the user's report last, at the temperature it
        // was sent with.
        assertEquals(listOf(17 to "buoy", 16 to "buoy", 14 to "user"), places.map { it.temperature to it.type })
        assertEquals(LatLng(55.7, 12.6), places.last().let { LatLng(it.lat, it.lon) })
    }
}
