package dk.tv2.vejr

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.gson.Gson
import dk.tv2.android.core.domain.data.database.CoreDB
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.vejr.AppRun.click
import dk.tv2.vejr.AppRun.texts
import dk.tv2.vejr.standin.StandInSampleData
import dk.tv2.vejr.standin.StandInWeatherData
import dk.tv2.vejr.standin.WeatherStandInServer
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * An article that is a live blog, opened by its deep link from the program's start: the article's
 * document names it a live blog, so the live blog is fetched; its posts, live poll and ad slot draw;
 * the blog's revision is polled every minute and a new post appears; a vote is sent and stored; a
 * post shares its address.
 * The test gives the stand-in server its own documents (the start's places, no front pages).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class],
    instrumentedPackages = ["com.auth0.android.provider", "sandbox.articleviews"],
    qualifiers = "w360dp-h1400dp",
)
/**
 * Post paragraphs are TextViews, and their top-to-bottom order on screen is what the assertions
 * compare.
 */
class WeatherArticleViewsTest {
    private val gson = Gson()
    /**
     * One timestamp serves as the date of every post.
     */
    private val now = System.currentTimeMillis()
    /**
     * A concurrent map lets the test replace the delta document while the server may be reading it
     * on its own threads. The blog's items, in order, are post-2, the poll, the ad slot and
     * post-1. The poll results total 10 before a vote and 11 after it.
     */
    private val documents = ConcurrentHashMap(
        mapOf(
            "/liveblog" to gson.toJson(
                mapOf(
                    "items" to listOf(
                        post("post-2", "Vinden tager til i Vestjylland."),
                        mapOf(
                            "viewType" to "LivePoll", "uuid" to "poll-1", "embedId" to "poll-1", "title" to "Hvor blæser det mest?",
                            "options" to listOf(mapOf("id" to "o1", "title" to "Vestkysten"), mapOf("id" to "o2", "title" to "Østkysten")),
                            "isActive" to true, "isResultPublic" to true,
                        ),
                        mapOf(
                            "viewType" to "AdView", "uuid" to "ad-1", "name" to "artikel-1", "height" to 50,
                            "definition" to mapOf(
                                "referenceId" to "artikel-1", "type" to "banner", "page" to "article", "target" to "artikel-1",
                                "prebidConfigId" to "pb-1", "sizes" to listOf(320, 50),
                                "bannerContext" to mapOf("zone" to "/vejr/artikel", "height" to 50),
                                "takeoverContext" to mapOf("zone" to "/vejr/takeover", "height" to 0),
                                "adnamiContext" to mapOf("zone" to "/vejr/adnami", "height" to 0),
                                "midscrollContext" to mapOf("zone" to "/vejr/midscroll", "height" to 0),
                            ),
                        ),
                        post("post-1", "Stormen rammer land i aften.", share = "https://vejr.tv2.dk/live/post-1"),
                    ),
                    "fallbackItems" to emptyList<Any>(),
                    "dataContext" to context(),
                )
            ),
            // Nothing new since sequence 1 until the test adds a post.
            "/liveblogdelta" to revision("1"),
            "/poll/results" to poll(6, 4),
            "/poll/vote" to poll(7, 4),
        )
    )
    /**
     * The article "storm-1" carries no items of its own; its data context names it a live blog,
     * which leads to the /liveblog fetch by the same id.
     */
    private val server = WeatherStandInServer(StandInWeatherData(
        places = StandInSampleData.places, documents = documents,
        articles = mapOf("storm-1" to gson.toJson(mapOf("items" to emptyList<Any>(), "fallbackItems" to emptyList<Any>(), "dataContext" to context()))),
    )).start()
    /**
     * The pixels drawn here are never read; drawing only drives layout.
     */
    private val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))

    @After
    fun close() = server.close()

    @Test
    fun `a live blog article draws its posts, poll and ad slot, shows a new post after its update, and stores a vote`() {
        // The program is pointed at this test's server instead of the shared one.
        val controller = AppRun.start(server = server)
        val root = controller.get().window.decorView
        AppRun.skipOnboarding(root)
        // The deep link reaches the already running activity, after onboarding is out of the way.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("vejr://article/storm-1")))
        // Top to bottom as drawn (Compose keeps the classic views in the order it made them).
        val paragraphs = { views(TextView::class.java, root).sortedBy { IntArray(2).apply(it::getLocationOnScreen)[1] }.map { it.text.toString() } }
        waitFor(root) { "Stormen rammer land i aften." in paragraphs() && "Vestkysten" in texts(root) }
        // The posts keep the document's order: post-2 above post-1.
        assertEquals(listOf("Vinden tager til i Vestjylland.", "Stormen rammer land i aften."), paragraphs())
        // The article's document names it a live blog, so the live blog is fetched by the same id.
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET /article/?id=storm-1&") })
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET /liveblog/?id=storm-1&") })

        // The ad slot asks the ad service for its banner; no fill, so it shows that no ad came.
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The ad module's own "failed to load" text is what the slot shows when no ad fills it.
        val noAd = context.getString(dk.tv2.android.core.ad.R.string.ad_failed_to_load)
        waitFor(root) { noAd in texts(root) }
        val adView = views(AdManagerAdView::class.java, root).single()
        assertEquals("/vejr/artikel", adView.adUnitId)
        // The slot made exactly one ad request, for the banner zone named in bannerContext.
        assertEquals(1, adView.requests.size)
        assertTrue(texts(root).toString(), noAd in texts(root))

        // The blog's revision is polled at once and then every minute; a new post goes on top.
        waitFor(root) { server.requests.any { it.startsWith("GET /liveblogdelta/?id=storm-1&event_sequence_id=1") } }
        documents["/liveblogdelta"] = revision("2", post("post-3", "Broerne lukker for trafik."))
        // Each round moves the looper's clock on 5 s, so the once-a-minute poll comes due after
        // about 12 rounds (60 / 5).
        waitFor(root, Duration.ofSeconds(5)) { "Broerne lukker for trafik." in paragraphs() }
        // The added post goes above the two that were already there.
        assertEquals(listOf("Broerne lukker for trafik.", "Vinden tager til i Vestjylland.", "Stormen rammer land i aften."), paragraphs())

        // A vote is sent, the results follow, and the vote is kept on the device.
        click(root, "Vestkysten")
        // 11 is the vote answer's total, poll(7, 4): 7 + 4. The 10 from the earlier results (6 +
        // 4) is gone.
        waitFor(root) { "11 stemmer i alt" in texts(root) }
        assertTrue(texts(root).toString(), "11 stemmer i alt" in texts(root))
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET /poll/vote/?id=poll-1&optionId=o1&") })
        // The DAO lookup suspends, so runBlocking runs it; the stored choice is option o1,
        // "Vestkysten".
        assertEquals("o1", runBlocking { CoreDB.getInstance(context).livePollVote().findById("poll-1") })

        // A post with a share address shares it through the share sheet.
        while (shadowOf(controller.get()).nextStartedActivity != null) Unit
        click(root, "Del")
        val chooser = shadowOf(controller.get()).nextStartedActivity
        assertEquals(chooser.toString(), Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated on newer APIs, hence the suppression.
        @Suppress("DEPRECATION") val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is post-1's shareURL, not its chromelessURL.
        assertEquals("https://vejr.tv2.dk/live/post-1", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * liveblogSequenceId "1" is the starting sequence that the first revision poll asks after.
     */
    private fun context() = mapOf(
        "contentType" to "liveblog", "title" to "Storm over landet", "url" to "https://vejr.tv2.dk/live", "publicUrl" to "https://vejr.tv2.dk/live",
        "hasVideo" to false, "isLive" to true, "backgroundColor" to "#ffffff", "liveblogSequenceId" to "1", "tintColor" to "midnight",
    )

    /**
     * shareURL is null unless given, so of the two starting posts only post-1 has a share address.
     */
    private fun post(id: String, text: String, share: String? = null) = mapOf(
        "viewType" to "LiveblogPost", "uuid" to id, "postId" to id, "backgroundColor" to "#ffffff", "chromelessURL" to "https://vejr.tv2.dk/live/$id",
        "date" to now, "isKeyEvent" to false, "authors" to emptyList<Any>(), "shareURL" to share,
        "items" to listOf(mapOf("viewType" to "ParagraphContentArticle", "uuid" to "$id-p", "paragraph" to text)),
    )

    /**
     * Each added post becomes one ADD event; with no posts the events list is empty, so nothing
     * changes.
     */
    private fun revision(sequenceId: String, vararg added: Map<String, Any?>) = gson.toJson(
        mapOf(
            "eventsSequenceId" to sequenceId, "title" to "Storm over landet", "liveStatus" to "ONLINE",
            "events" to added.map { mapOf("type" to "ADD", "post" to it) },
        )
    )

    /**
     * Percent is each option's share of the total; for poll(7, 4) that is 7 / 11 ≈ 63.6 % for o1
     * and 4 / 11 ≈ 36.4 % for o2.
     */
    private fun poll(west: Int, east: Int) = gson.toJson(
        mapOf(
            "total" to west + east,
            "result" to mapOf(
                "o1" to mapOf("count" to west, "percent" to 100.0 * west / (west + east), "userPoll" to false),
                "o2" to mapOf("count" to east, "percent" to 100.0 * east / (west + east), "userPoll" to false),
            ),
        )
    )

    /** Runs the main looper until [done] holds, drawing the window each time; [step] moves the clock on further. */
    private fun waitFor(root: View, step: Duration = Duration.ZERO, done: () -> Boolean) = AppRun.waitFor {
        // With the default zero step, idleFor runs only tasks already due and leaves the clock
        // where it is.
        shadowOf(Looper.getMainLooper()).idleFor(step)
        root.draw(canvas)
        done()
    }

    /** Classic views inside the Compose screens (the posts' paragraphs are TextViews). */
    private fun <T : View> views(type: Class<T>, view: View): List<T> =
        listOfNotNull(type.takeIf { it.isInstance(view) }?.cast(view)) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(type, group.getChildAt(it)) } } ?: emptyList())
}
