/*
 * Wraps an Android WebView in Compose: the view is created once, with JavaScript and DOM storage
 * on, and then loads the url.
 */
package dk.tv2.vejr.article

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Shows a web article inside the app; links followed from it stay in the same view.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun InternalWebArticleScreen(url: String, modifier: Modifier = Modifier) {
    // The update block reloads only when the url differs from the page the view shows, so
    // recomposing with the same url keeps the page and its scroll position.
    AndroidView(
        modifier = modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // A plain WebViewClient makes followed links load in this view instead of being
                // handed to another app.
                webViewClient = WebViewClient()
                loadUrl(url)
            }
        },
        update = { webView -> if (webView.url != url) webView.loadUrl(url) }
    )
}
