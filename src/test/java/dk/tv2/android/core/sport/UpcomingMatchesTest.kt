/*
 * UpcomingMatchesView is fed by an UpcomingMatchesViewModel over a local HttpServer, with Airship
 * taken off and the tag match-2 added to its channel. The server returns two matches with the push
 * tags match-1 and match-2, both with isReminderEnabled false. The expected [false, true]
 * therefore ties each match's reminder to Airship's channel tags. The click goes through Compose
 * semantics: the test walks the view tree to the Compose root, picks a clickable node with text
 * and invokes its OnClick.
 */
package dk.tv2.android.core.sport

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import dk.tv2.android.core.common.resolver.ResolverAction
import dk.tv2.android.core.sport.domain.di.SportServiceModule
import dk.tv2.android.core.sport.ui.upcoming.UpcomingMatchesView
import dk.tv2.android.core.sport.ui.upcoming.UpcomingMatchesViewModel
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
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
class UpcomingMatchesTest {

    /**
     * Airship is a process-wide singleton, so it is landed after each test, leaving no taken-off
     * instance for the next.
     */
    @After
    fun land() = UAirship.land()

    @Test
    fun `upcoming matches show the server's events with the reminders Airship holds and open the tapped match`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Airship takes off with default options; this must happen before shared() is used.
        UAirship.takeOff(app, AirshipConfigOptions.Builder().build())
        // apply() saves the tag edit, so the channel's tags include match-2 before the view model
        // loads.
        UAirship.shared().channel.editTags().addTag("match-2").apply()

        // The stand-in sport server answers the matches of the range it is asked for.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/upcomingmatches/") { exchange ->
            val range = exchange.requestURI.query.substringAfter("range=")
            // Team n gets id tn, and match n pairs team n with team n+10, so match 1 has t1 and
            // t11.
            val team = { n: Int -> """{"id":"t$n","name":"Team $n","logo":"","score":"",
                "country":{"code":"DK","name":"Danmark","squareImageURL":"","roundImageURL":"","shortName":"DK"}}""" }
            val events = (1..2).joinToString(",") { n ->
                """{"viewType":"UPCOMINGMATCH","id":"$n","participants":[${team(n)},${team(n + 10)}],
                   "deeplink":"app://$range/$n","appstore":"store-$n","stageName":"Stage $n",
                   "start":"2026-12-14T18:00:00Z","status":"upcoming","detail":"Detail $n",
                   "pushTag":"match-$n","isReminderEnabled":false,"uuid":"m$n"}"""
            }
            // The events are wrapped in viewType UPCOMINGMATCHES, and the body's byte length is
            // sent before it is written.
            val body = """{"viewType":"UPCOMINGMATCHES","events":[$events]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // The Gson converter parses the JSON above into the API's response types, and the base
            // URL ends in "/" as Retrofit requires.
            val retrofit = Retrofit.Builder()
                .baseUrl("http://${InetAddress.getLoopbackAddress().hostAddress}:${server.address.port}/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val viewModel = UpcomingMatchesViewModel("week", SportServiceModule().provideUpcomingMatchesApi(retrofit))
            val clicks = mutableListOf<ResolverAction>()
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent {
                UpcomingMatchesView(urn = "week", onBannerClick = { clicks += it }, viewModel = viewModel)
            }
            // The loop ends when loading finishes or after 120 s, and the assertFalse below
            // reports a timeout.
            val end = System.currentTimeMillis() + 120_000
            while (viewModel.isLoading.value && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(5)
            }
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(viewModel.isLoading.value)
            assertEquals(listOf("app://week/1", "app://week/2"), viewModel.events.value.map { it.deeplink })
            // Both events arrived with isReminderEnabled false, so true for the second can only
            // come from the match-2 tag set on the Airship channel.
            assertEquals(listOf(false, true), viewModel.events.value.map { it.isReminderEnabled })

            // A click on the first match's team rows (the first clickable node holding text) opens its link.
            val views = generateSequence(listOf<View>(activity.window.decorView)) { level ->
                level.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null }
            }.flatten()
            // The Compose host view implements RootForTest, which gives access to the semantics
            // tree without a Compose test rule. The breadth-first walk above lists every view
            // under the decor view, and its sequence ends at the first empty level.
            val root = views.filterIsInstance<RootForTest>().first()
            // The tree is listed depth-first, with each parent before its children, so first()
            // picks the earliest match in tree order.
            fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
            val match = root.semanticsOwner.rootSemanticsNode.all().first {
                SemanticsActions.OnClick in it.config && !it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty()
            }
            // The click action is invoked directly, with no touch event. AccessibilityAction's
            // action is nullable, hence the !!.
            match.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
            // Idling runs the click's effects, and the first match must come out as OpenBannerLink
            // with its deeplink and store id.
            assertEquals(listOf(ResolverAction.OpenBannerLink("app://week/1", "store-1")), clicks)
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }

}
