/*
 * Robolectric tests of the ad module, wired by hand. The first test builds AdRepository from
 * AdModule's providers against a loopback HTTP server that answers the audience supplier calls. It
 * runs AdHandler.buildAdState for a take-over slot and reads back the request's custom targeting
 * and the load recorded on AdLoader. The second test composes a BannerView in an activity, drives
 * it through pause, recomposition and resume, and watches the loading state it reports.
 */
package dk.tv2.android.core.ad

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.AdLoader
import com.sun.net.httpserver.HttpServer
import dk.tv2.android.core.ad.domain.data.datastore.AdDataStore
import dk.tv2.android.core.ad.domain.data.network.response.AdDefinition
import dk.tv2.android.core.ad.domain.data.network.response.AdSlotContext
import dk.tv2.android.core.ad.domain.data.network.response.AdType
import dk.tv2.android.core.ad.domain.di.AdModule
import dk.tv2.android.core.ad.domain.entity.AdPage
import dk.tv2.android.core.ad.domain.entity.AdLoadingState
import dk.tv2.android.core.ad.domain.entity.AdState
import dk.tv2.android.core.ad.domain.entity.viewitem.ViewItemAdContainer
import dk.tv2.android.core.ad.domain.repository.AdRepository
import dk.tv2.android.core.ad.domain.util.AdHandler
import dk.tv2.android.core.ad.ui.bannerview.BannerView
import dk.tv2.android.core.common.datastore.DataStoreModule
import dk.tv2.android.core.common.util.AppIdentifier
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdJobsTest {

    @Test
    fun `a take-over ad asked for through AdRepository gets the no-fill answer and leaves no ad`() {
        // The audience supplier answers each trace id with segments made from it.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Everything after the first ppid= becomes the id. For a query of ppid=t42, the body lists
        // the segments s-t42 and weather.
        server.createContext("/") { exchange ->
            val ppid = exchange.requestURI.query.substringAfter("ppid=")
            val body = """{"ppid":"$ppid","segments":["s-$ppid","weather"]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val context = ApplicationProvider.getApplicationContext<Application>()
            // The base URL uses the port the system picked for the server's port 0, so the test
            // needs no fixed free port.
            val retrofit = Retrofit.Builder()
                .baseUrl("http://${InetAddress.getLoopbackAddress().hostAddress}:${server.address.port}/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            // The repository gets AdModule's own providers, with the API services built on the
            // loopback Retrofit.
            val module = AdModule()
            val repository = AdRepository(
                module.provideAdLoaderFactory(context),
                module.provideAdApiEditorialService(retrofit),
                AdDataStore(DataStoreModule.providePreferencesDataStore(context)),
                module.provideAudienceSupplierApi(retrofit),
            )
            // The repository is expected to send this trace id as ppid. The assertions below find
            // it as trace-id and inside segm_params.
            runBlocking { repository.setTraceId("t42") }
            val slot = AdSlotContext(zone = "/vejr/takeover", height = 0)
            val definition = AdDefinition(
                referenceId = "1", bannerContext = slot, takeoverContext = slot, adnamiContext = slot,
                midscrollContext = slot, prebidConfigId = null, type = AdType.takeover, sizes = null,
                page = AdPage.Article.value, target = "top",
            )

            // buildAdState runs on an IO thread so this test thread stays free to pump the main
            // looper. Awaiting here first would block the looper that the SDK's answer needs.
            val state = GlobalScope.async(Dispatchers.IO) {
                AdHandler(context.resources, repository).buildAdState(
                    adState = AdState.EMPTY,
                    isCmpAccepted = true,
                    appIdentifier = AppIdentifier.WEATHER,
                    appVersion = "1.0",
                    customTargeting = mapOf("section" to "vejr"),
                    adPage = AdPage.Article,
                    adView = ViewItemAdContainer(name = "top", height = 0, definition = definition),
                )
            }
            // The ad SDK answers on the main thread.
            while (!state.isCompleted) {
                // Idling runs the main-thread work queued so far, and the short sleep lets the IO
                // side move on before the next round.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            val adState = runBlocking { state.await() }

            // The no-fill answer leaves no take-over ad and marks none as shown.
            assertNull(adState.takeOverAd)
            assertEquals(false, adState.isTakeOverAdShown)
            val targeting = adState.request!!.customTargeting
            assertEquals("t42", targeting.getString("trace-id"))
            // The segments from the server reply are joined with commas in reply order: s-t42,
            // then weather.
            assertEquals("s-t42,weather", targeting.getString("segm_params"))
            assertEquals("0", targeting.getString("ltd"))
            // app_version is the app identifier's name and appVersion joined by a space.
            assertEquals("WEATHER 1.0", targeting.getString("app_version"))
            assertEquals("vejr", targeting.getString("section"))
            // AdLoader.requests records each load; the last one is for this slot's zone, with the
            // take-over custom format id.
            assertEquals("/vejr/takeover", AdLoader.requests.last().adUnitId)
            assertEquals(listOf("10094322"), AdLoader.requests.last().customFormatIds)
        } finally {
            // A delay of 0 stops the server at once, including after an assertion has failed.
            server.stop(0)
        }
    }

    @Test
    fun `a banner paused and recomposed before it resumes reports itself loaded again`() {
        val slot = AdSlotContext(zone = "/vejr/banner", height = 250)
        val definition = AdDefinition(
            referenceId = "2", bannerContext = slot, takeoverContext = slot, adnamiContext = slot,
            midscrollContext = slot, prebidConfigId = null, type = AdType.banner, sizes = null,
            page = AdPage.Article.value, target = "top",
        )
        var reported: AdLoadingState? = null
        // Read during composition below, so incrementing it forces a recomposition.
        var recompositions by mutableIntStateOf(0)
        val request = AdManagerAdRequest.Builder().build()
        // setup() brings the activity to resumed, so the pause below is a real lifecycle change.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            val count = recompositions
            // count is never negative, so every state is kept. Reading it only makes each
            // recomposition pass BannerView a new callback.
            BannerView(
                content = ViewItemAdContainer(name = "top", height = 250, definition = definition, uuid = "banner"),
                adRequest = request,
                // Loaded keeps the spinner, whose animation never lets the looper idle, off screen.
                loadingState = AdLoadingState.Loaded,
                onAdLoadingStateChange = { if (count >= 0) reported = it },
                page = AdPage.Article.value,
                isFragmentAware = false,
            )
        }
        frames()

        controller.pause()
        frames()
        // Pausing is expected to report Loading, even though loadingState was passed as Loaded.
        assertEquals(AdLoadingState.Loading, reported)
        recompositions++
        frames()
        controller.resume()
        frames()
        // Resuming after that recomposition must report Loaded; otherwise Loading would still be
        // the last value.
        assertEquals(AdLoadingState.Loaded, reported)
    }

    /**
     * Idles the main looper, which runs queued frames, composition and lifecycle callbacks.
     */
    private fun frames() = shadowOf(Looper.getMainLooper()).idle()
}
