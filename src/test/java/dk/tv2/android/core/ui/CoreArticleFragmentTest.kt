/*
 * The app is started through AppRun, and a CoreArticleFragment for article-0 is added to the
 * started activity's content view. The test then waits until the article's title and first
 * paragraph appear. Shown text is gathered two ways: AppRun.texts plus every classic TextView
 * found by a recursive walk. Finally the test checks that AppRun.weather recorded a GET for that
 * article id.
 */
package dk.tv2.android.core.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.android.core.ui.article.CoreArticleArgs
import dk.tv2.android.core.ui.article.CoreArticleFragment
import dk.tv2.vejr.AppRun
import dk.tv2.vejr.AppRun.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The fragment-based article as the program makes it: its Hilt fragment on MainActivity, over the stand-in server's article. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.articlefragment"])
class CoreArticleFragmentTest {
    @Test
    fun `the article fragment shows the article the service gives`() {
        val activity = AppRun.start().get()
        val fragment = CoreArticleFragment.newInstance(CoreArticleArgs(AppIdentifier.WEATHER, articleId = "article-0", contentType = "article"))
        // commitNow attaches the fragment synchronously, so requireView below has a view to return
        // instead of throwing.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        // shown is recomputed on every call, so each poll reads the screen as it is then.
        val shown = { texts(view) + textViews(view).map { it.text.toString() } }
        // The wait uses the same texts the assertion checks, so a timeout and a failed assertion
        // look at the same content.
        AppRun.waitFor { shown().containsAll(listOf("Regn og blæst i weekenden", "Et lavtryk bringer regn over hele landet lørdag.")) }

        // On failure, the message prints every shown text.
        assertTrue(shown().toString(), shown().containsAll(listOf("Regn og blæst i weekenden", "Et lavtryk bringer regn over hele landet lørdag.")))
        // The recorded request must carry article-0 as its id query parameter.
        assertTrue(AppRun.weather.requests.toString(), AppRun.weather.requests.any { it.startsWith("GET /article/?id=article-0") })
    }


    /** The article's paragraphs are classic TextViews inside the Compose screen. */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
