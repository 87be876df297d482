package dk.tv2.vejr

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.google.gson.Gson
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.vejr.AppRun.click
import dk.tv2.vejr.AppRun.texts
import dk.tv2.vejr.main.MainActivity
import dk.tv2.vejr.news.NewsViewModel
import dk.tv2.vejr.standin.StandInSampleData
import dk.tv2.vejr.standin.StandInWeatherData
import dk.tv2.vejr.standin.WeatherStandInServer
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

// The weather app's news tab and the articles it opens, from the program's start, with the start
// command's data set (the news list and article documents of StandInSampleData). Each class names
// one more (unused) instrumented package: a sandbox of its own.

/** The app started, logged in, past the onboarding; each wait draws the window (lays Compose out). */
private class NewsRun(server: WeatherStandInServer = AppRun.weather) {
    val activity: MainActivity = AppRun.start(server = server).get()
    val root: View get() = activity.window.decorView
    private val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))

    init {
        AppRun.skipOnboarding(root)
        waitFor { "Nyheder" in texts(root) }
    }

    fun waitFor(done: () -> Boolean) = AppRun.waitFor { root.draw(canvas); done() }

    /** Classic views inside the Compose screens (the article's paragraphs are TextViews). */
    fun <T : View> views(type: Class<T>, view: View = root): List<T> =
        listOfNotNull(type.takeIf { it.isInstance(view) }?.cast(view)) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(type, group.getChildAt(it)) } } ?: emptyList())
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.news"])
class WeatherNewsTest {
    @Test
    fun `the news tab shows the weather news teasers, and a teaser opens its article`() = with(NewsRun()) {
        click(root, "Nyheder")
        waitFor { StandInSampleData.teasers.all { it in texts(root) } }
        assertTrue(texts(root).toString(), texts(root).containsAll(StandInSampleData.teasers))
        // The list comes from the editorial service's news list, by the section's deep link id.
        assertTrue(AppRun.weather.requests.toString(), AppRun.weather.requests.any { it.startsWith("GET /newslist/?id=sQq5uP00&") })

        click(root, StandInSampleData.teasers[1])
        val paragraphs = { views(TextView::class.java).map { it.text.toString() } }
        waitFor { paragraphs().isNotEmpty() && StandInSampleData.teasers[1] in texts(root) && StandInSampleData.teasers[0] !in texts(root) }
        // The article is the teaser's (its referenceId); its top shows the teaser's headline, its paragraph follows.
        assertTrue(AppRun.weather.requests.toString(), AppRun.weather.requests.any { it.startsWith("GET /article/?id=article-1&") })
        assertTrue(texts(root).toString(), StandInSampleData.teasers[1] in texts(root) && StandInSampleData.teasers[0] !in texts(root))
        assertEquals(listOf("Et højtryk giver sol fra morgen til aften i hele landet."), paragraphs())
    }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.webarticle"])
class WeatherWebArticleTest {
    @Test
    fun `an internal web article loads its page and shares it through the share sheet`() = with(NewsRun()) {
        // No view of the built news list hands the news screen an internal link (its chromeless
        // embeds load theirs in place), so the link goes to the news screen's own view model, which
        // the screen turns into the internal web article.
        click(root, "Nyheder")
        waitFor { StandInSampleData.teasers[0] in texts(root) }
        val url = "https://vejr.tv2.dk/artikel"
        activity.screenViewModel<NewsViewModel>().onInternalLinkClick(url)
        waitFor { views(WebView::class.java).isNotEmpty() }
        assertEquals(url, shadowOf(views(WebView::class.java).single()).lastLoadedUrl)

        while (shadowOf(activity).nextStartedActivity != null) Unit
        click(root, "Del")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(chooser.toString(), Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
    }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.newsnosection"])
class WeatherNewsWithoutSectionTest {
    // The editorial service's news list alone: the section lookup that the list asks first (ullr) answers 404.
    private val server = WeatherStandInServer(StandInWeatherData(
        places = StandInSampleData.places,
        documents = mapOf(
            "/newslist" to Gson().toJson(mapOf(
                "views" to listOf(mapOf(
                    "viewType" to "NoImageNewsTeaser", "contentType" to "article", "uuid" to "teaser-0", "fontSize" to "medium",
                    "fontStyle" to "TV2-Medium", "headline" to "Sol i hele landet", "referenceId" to "article-0", "tagLine" to "Vejr",
                    "time" to System.currentTimeMillis(),
                )),
                "dataContext" to mapOf("listName" to "Vejrnyheder"),
            )),
        ),
    )).start()

    @After
    fun close() = server.close()

    @Test
    fun `the news tab shows the news list when the section lookup fails`() = with(NewsRun(server)) {
        click(root, "Nyheder")
        waitFor { "Sol i hele landet" in texts(root) }
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET /sections") })
        assertTrue(texts(root).toString(), "Sol i hele landet" in texts(root))
    }
}
