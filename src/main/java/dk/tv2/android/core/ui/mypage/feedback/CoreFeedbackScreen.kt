/*
 * Asks the view model to get ready once, then shows a JavaScript-enabled web view on feedbackUrl
 * once that address is non-empty. Each navigation the page attempts is checked with isFeedbackUrl.
 * A match closes the screen through the caller's callback and is cancelled, and any other address
 * loads in place.
 */
package dk.tv2.android.core.ui.mypage.feedback

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The feedback form in a web view. When the form sends the reader on to the feedback site, the
 * form is done and the screen closes.
 */
@Composable
fun CoreFeedbackScreen(
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: FeedbackViewModel = viewModel(),
) {
    // Keyed on Unit, so onViewReady runs once while the composable stays in composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.onViewReady()
    }
    val url = viewModel.feedbackUrl
    // An empty address leaves the screen blank instead of loading an empty page.
    if (url.isEmpty()) return
    // The factory runs only when the view is first created and no update block is given, so a
    // later change to feedbackUrl does not reload the page.
    AndroidView(
        modifier = modifier.fillMaxSize(),
        factory = { context ->
            @SuppressLint("SetJavaScriptEnabled")
            val webView = WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        if (!viewModel.isFeedbackUrl(request.url.toString())) return false
                        onNavigateBack()
                        return true
                    }
                }
                loadUrl(url)
            }
            webView
        },
    )
}

/**
 * The feedback form for apps that draw their own toolbar around it.
 */
@Composable
fun FeedbackScreen(
    onCloseFeedbackScreen: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CoreFeedbackScreen(onNavigateBack = onCloseFeedbackScreen, modifier = modifier)
}
