/*
 * Puts the feedback screen on a plain ComponentActivity and finds the WebView it creates. The test
 * checks the first URL loaded and then calls the WebView client's `shouldOverrideUrlLoading`
 * directly with made-up requests. A URL under the form's own path is left to the WebView, and the
 * screen stays open. Any other URL is taken over by the client, which calls `onNavigateBack`.
 */
package dk.tv2.android.core.ui

import android.app.Application
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import dk.tv2.android.core.ui.mypage.feedback.CoreFeedbackScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreFeedbackScreenTest {

    @Test
    fun `the feedback screen opens the form and closes when the form sends the reader on`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var closed = false
        // Set only by the screen's back callback, so it shows whether the screen asked to close.
        activity.setContent { CoreFeedbackScreen(onNavigateBack = { closed = true }) }
        // Several idle passes let composition and the posted work that creates and loads the
        // WebView run, before the view tree is searched.
        repeat(10) { ShadowLooper.idleMainLooper() }

        // The WebView sits somewhere below the window's decor view, so the search starts at the
        // top.
        val webView = findWebView(activity.window.decorView)!!
        assertEquals("https://survey.example/to/FORM_ID", shadowOf(webView).lastLoadedUrl)

        val client = shadowOf(webView).webViewClient
        // A false return lets the WebView load the next page of the form itself.
        assertTrue(!client.shouldOverrideUrlLoading(webView, request("https://survey.example/to/FORM_ID/page2")))
        assertTrue(!closed)
        // A true return means the client handled the URL. Here that handling is closing the
        // screen.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://feedback.example/thanks")))
        assertTrue(closed)
    }

    /**
     * A main-frame GET without gesture, redirect or headers. Only the URL changes between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /**
     * Depth-first search that returns the first WebView found, or null if the tree holds none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
