/*
 * BannerGroupView is shown in a ComponentActivity and fed by a BannerGroupViewModel whose API
 * comes from SportServiceModule, over Retrofit pointed at a local JDK HttpServer. The server
 * builds two banners from the urn it is asked for, so the expected deeplinks prove the request
 * carried sport-top. The test idles the main looper until loading ends and checks the banners. It
 * then sends a tap and expects the first banner's link and store id as one ResolverAction.
 */
package dk.tv2.android.core.sport

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.sun.net.httpserver.HttpServer
import dk.tv2.android.core.common.resolver.ResolverAction
import dk.tv2.android.core.sport.domain.di.SportServiceModule
import dk.tv2.android.core.sport.ui.bannergroup.BannerGroupView
import dk.tv2.android.core.sport.ui.bannergroup.BannerGroupViewModel
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class BannerGroupTest {

    @Test
    fun `the banner group shows the banners the server gives for its urn and opens the tapped one`() {
        // The stand-in sport server answers a banner group from the urn it is asked for.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The server was created on port 0, so the OS picks a free port, which is read back from
        // server.address. The context matches every path that starts with /bannergroup/.
        server.createContext("/bannergroup/") { exchange ->
            val urn = exchange.requestURI.query.substringAfter("urn=")
            val banners = (1..2).joinToString(",") { n ->
                """{"id":"$n","deeplink":"app://$urn/$n","appstore":"store-$n",
                   "resources":[{"imageURL":"img/$n","maxWidth":2000,"aspectRatio":2.0}]}"""
            }
            val body = """{"viewType":"bannergroup","banners":[$banners]}""".toByteArray()
            // The exact byte length goes out before the body is written, and use closes the body
            // so the exchange completes.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The finally block stops the server even when an assertion fails, which frees the port.
        try {
            // Retrofit requires a base URL that ends in "/" so the API's relative paths resolve
            // under it.
            val retrofit = Retrofit.Builder()
                .baseUrl("http://${InetAddress.getLoopbackAddress().hostAddress}:${server.address.port}/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            // The view model is built by hand around SportServiceModule's API, so no Hilt
            // component is needed.
            val viewModel = BannerGroupViewModel("sport-top", SportServiceModule().provideBannerGroupApi(retrofit))
            val clicks = mutableListOf<ResolverAction>()
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent {
                BannerGroupView(urn = "sport-top", onBannerClick = { clicks += it }, viewModel = viewModel)
            }
            // This waits up to 120 s of wall time, moving the looper clock in 10 ms steps so the
            // load's main-thread work runs. A timeout falls through to the assertFalse below.
            val end = System.currentTimeMillis() + 120_000
            while (viewModel.isLoading.value && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(5)
            }
            // A final idle lets Compose apply the loaded banners before they are read and tapped.
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(viewModel.isLoading.value)
            assertEquals(listOf("app://sport-top/1", "app://sport-top/2"), viewModel.banners.value.map { it.deeplink })

            // A tap near the top of the group lands on the first banner.
            val view: View = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            // x is the view's horizontal centre, and y is 5 px below its top edge.
            tap(view, view.width / 2f, 5f)
            shadowOf(Looper.getMainLooper()).idle()
            // The click must come through onBannerClick as OpenBannerLink, carrying the banner's
            // deeplink and appstore values.
            assertEquals(listOf(ResolverAction.OpenBannerLink("app://sport-top/1", "store-1")), clicks)
        } finally {
            // stop(0) closes the server at once, without waiting for open exchanges.
            server.stop(0)
        }
    }

    /**
     * A DOWN and then an UP at the same point, 50 ms apart and sharing one down time, form a
     * single tap in the view's touch handling.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }
}
