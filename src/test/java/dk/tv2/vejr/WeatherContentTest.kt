package dk.tv2.vejr

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.Gson
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.vejr.AppRun.click
import dk.tv2.vejr.AppRun.texts
import dk.tv2.vejr.AppRun.waitFor
import dk.tv2.vejr.core.api.util.WeatherHostSelectionInterceptor
import dk.tv2.vejr.core.response.WeatherHour
import dk.tv2.vejr.core.response.WeatherTimeRange
import dk.tv2.vejr.core.response.getDay
import dk.tv2.vejr.core.response.getTime
import dk.tv2.vejr.frontpage.ui.FrontpageViewModel
import dk.tv2.vejr.main.MainActivity
import dk.tv2.vejr.map.MapViewModel
import dk.tv2.vejr.standin.StandInSampleData
import dk.tv2.vejr.standin.StandInWeatherData
import dk.tv2.vejr.standin.WeatherStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

// The weather app's content screens, each reached from the program's start. The program keeps
// state in static fields (the login among them) that a second start in the same Robolectric sandbox
// finds stale, so each class names one more (unused) instrumented package: that gives it a sandbox
// of its own.

private fun frontpage(): ActivityController<MainActivity> = AppRun.start().also { controller ->
    AppRun.skipOnboarding(controller.get().window.decorView)
    // The frontpage counts as ready once its first day row shows.
    waitFor { "Dag 1" in texts(controller.get().window.decorView) }
}

/** Opens the first day and goes back: the frontpage, shown anew, loads its place again. */
private fun reloadFrontpage(controller: ActivityController<MainActivity>) {
    val root = controller.get().window.decorView
    click(root, "Dag 1")
    // The day screen is up once "Dag 2", a frontpage row, is gone while "Min side" still shows.
    waitFor { "Min side" in texts(root) && "Dag 2" !in texts(root) }
    controller.get().onBackPressedDispatcher.onBackPressed()
}

/** Clicks the topmost clickable node with [text] (the map's chip rather than the bottom tab). */
private fun clickTopmost(view: View, text: String) {
    // Matches a clickable node by its own text or by a direct child's text. The node with the
    // smallest top bound wins, so a chip on the map beats the bottom tab below it. minBy throws
    // when no node matches.
    AppRun.nodes(view).filter { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            (node.config.getOrNull(SemanticsProperties.Text).orEmpty() + node.children.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() })
                .any { it.text == text }
    }.minBy { it.boundsInRoot.top }.config[SemanticsActions.OnClick].action!!.invoke()
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.frontpage"])
class WeatherFrontpageTest {
    @Test
    fun `the frontpage shows the selected place's weather, hours, days, warning, energy prices, mini radar and news, and a failed answer no views`() {
        val controller = frontpage()
        val root = controller.get().window.decorView
        // The first start's place is København (geoname id 2618425), 14° in the sample data.
        val place = listOf("København", "14°", "Dag 1", "Dag 2", "Dag 3")
        waitFor { texts(root).containsAll(place) }
        assertTrue(texts(root).toString(), texts(root).containsAll(place))
        // The encoded urn ends in København's geoname id, 2618425.
        assertTrue(AppRun.weather.requests.toString(), AppRun.weather.requests.any { it.startsWith("GET /main/?urn=urn%3Atv2%3Acontent%3Aweather%3Ageonamestoponym%3A2618425&") })
        // Its hour list, warning, energy prices (DK1's price this hour), mini radar (the sixth frame is
        // the present) and news carousel, each from its own item of the answer.
        val shown = listOf("13.00", "16.00", "18°", "Risiko for kraftig regn i aften", "Dagens elpriser", "1,25 kr.", "Vest", "Øst",
            "Nedbørskort", "Prognose for kl: ", StandInSampleData.carouselTeasers[0])
        // The frontpage that the first start's onboarding left stays on the back stack until the screens' change is over.
        waitFor { texts(root).containsAll(shown) && runCatching { controller.get().screenViewModel<FrontpageViewModel>() }.isSuccess }
        assertTrue(texts(root).toString(), texts(root).containsAll(shown))
        assertTrue(AppRun.weather.requests.toString(), AppRun.weather.requests.any { it.startsWith("GET /radar?") })
        // The forecast graph under the hours draws each hour's curve from its neighbours' temperatures, on the range's scale.
        val hours = controller.get().screenViewModel<FrontpageViewModel>()
            .state.value.weatherViewItemList.filterIsInstance<WeatherTimeRange>().single()
        // The hours in the range run from 15° to 18°.
        assertEquals(listOf(15, 18), listOf(hours.minTemperature, hours.maxTemperature))
        // For the hours 15, 16, 17 and 18, each entry is previous, own and next temperature. The
        // first hour repeats its own value as previous, 15, 15, 16, and the last repeats its own
        // as next, 17, 18, 18.
        assertEquals(listOf(listOf(15, 15, 16), listOf(15, 16, 17), listOf(16, 17, 18), listOf(17, 18, 18)),
            hours.days!!.flatMap { it.rangeElements!! }.map { (it as WeatherHour).run { listOf(previousTemperature, temperature, nextTemperature) } })
        // A carousel teaser opens its article, headed by its headline.
        click(root, StandInSampleData.carouselTeasers[0])
        waitFor { "Dag 1" !in texts(root) && StandInSampleData.carouselTeasers[0] in texts(root) }
        // The teaser opens the article with id carousel-0, the first teaser's id.
        assertTrue(AppRun.weather.requests.toString(), AppRun.weather.requests.any { it.startsWith("GET /article/?id=carousel-0&") })
        assertTrue(texts(root).toString(), "Dag 1" !in texts(root) && StandInSampleData.carouselTeasers[0] in texts(root))
        controller.get().onBackPressedDispatcher.onBackPressed()
        waitFor { "Dag 1" in texts(root) }

        // A server that knows no place answers the front page with 404: the screen then shows no
        // views (it has no error state of its own).
        WeatherStandInServer(StandInWeatherData(places = emptyList())).start().use { empty ->
            WeatherHostSelectionInterceptor.baseUrl = empty.baseUrl
            reloadFrontpage(controller)
            // Waits until the new server has been asked, and until the place's temperature and day
            // rows are gone while my page's tab is still there.
            waitFor { empty.requests.any { it.startsWith("GET /main/") } && "Min side" in texts(root) && "14°" !in texts(root) && "Dag 1" !in texts(root) }
            assertTrue(texts(root).toString(), "Min side" in texts(root))
            assertFalse("${texts(root)} ${empty.requests}", "14°" in texts(root) || "Dag 1" in texts(root))
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.day"])
class WeatherDayTest {
    @Test
    fun `a day opened from the frontpage shows its hours`() {
        val root = frontpage().get().window.decorView
        click(root, "Dag 1")
        // The day screen shows hours at 00, 06, 12 and 18.
        waitFor { texts(root).containsAll(listOf("00.00", "06.00", "12.00", "18.00")) }
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("00.00", "06.00", "12.00", "18.00")))
    }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.map"])
class WeatherMapTest {
    @Test
    fun `the radar tab runs the radar frames on the time ticker, also with the lightning chip, and shows the map weather`() {
        val now = System.currentTimeMillis()
        // Three frames: 10 minutes ago, now, and 10 minutes ahead (600,000 ms apart).
        val times = (0 until 3).map { now + (it - 1) * 600_000L }
        val radar = Gson().toJson(mapOf(
            "meta" to mapOf("centerLatitude" to 56.0, "centerLongitude" to 11.0, "deltaLatitude" to 2.0, "deltaLongitude" to 4.0),
            "data" to times.mapIndexed { i, time ->
                mapOf("timestamp" to time, "url" to "${AppRun.weather.baseUrl}radar/$i.png", "lightning" to listOf(mapOf("lat" to 55.7, "lon" to 12.5, "type" to i)))
            },
        ))
        WeatherStandInServer(StandInWeatherData(places = StandInSampleData.places, radar = radar)).start().use { server ->
            val activity = frontpage().get()
            val root = activity.window.decorView
            // The base URL is switched only after the frontpage has loaded, so the map's requests
            // go to this server.
            WeatherHostSelectionInterceptor.baseUrl = server.baseUrl
            click(root, "Radar")
            waitFor { "Lyn" in texts(root) }
            // This picks the map's Radar chip rather than the bottom tab that was just clicked.
            clickTopmost(root, "Radar")
            // The expected ticker labels: each frame's day and time as the program formats them.
            val ticks = times.map { "${getDay(it)} ${getTime(it)}" }
            val seen = mutableSetOf<String>()
            // The ticker moves on as the looper runs, so labels are collected across rounds until
            // all three frames have been seen.
            waitFor { seen += texts(root).filter { it in ticks }; seen.size == ticks.size }
            assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET /images/?type=radar&predictive=true") })
            assertEquals(ticks.toSet(), seen)

            // Switching on the lightning chip must keep all three frames running.
            clickTopmost(root, "Lyn")
            seen.clear()
            waitFor { seen += texts(root).filter { it in ticks }; seen.size == ticks.size }
            assertEquals(ticks.toSet(), seen)

            // Map weather: the places inside the map's bounds (around the selected place, København),
            // asked lower corner first.
            clickTopmost(root, "Vejr")
            val map = activity.screenViewModel<MapViewModel>()
            waitFor { map.state.value.weatherOverlay != null }
            // Only one place lies in the map's bounds: København, at 14°.
            assertEquals(listOf(14), map.state.value.weatherOverlay?.locationForecasts?.map { it.temp })
        }
    }
}
