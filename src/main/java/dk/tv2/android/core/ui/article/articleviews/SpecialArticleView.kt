/*
 * Shows a chromeless web article in Compose by loading content.url into an Accompanist WebView.
 * The custom client decides per navigation whether the WebView loads a URL or hands it to
 * htmlLinkClickListener. When the WebView is created, onCreated enables JavaScript and registers a
 * WebAppInterface under "Android" that passes web analytics events to webAdobeEvent.
 */
package dk.tv2.android.core.ui.article.articleviews

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import dk.tv2.android.core.domain.entity.AdobeWebEvent
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.EditorialToolboxChromelessContent
import dk.tv2.android.core.ui.theme.articleOuterPadding
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.webview.WebAppInterface

/**
 * Any URL containing this substring is treated as an article page and keeps loading inside the
 * WebView.
 */
private const val ARTICLE_NODE = "/node/"
private const val JAVASCRIPT_KEY_ANDROID = "Android"

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun SpecialArticleView(
    content: EditorialToolboxChromelessContent,
    htmlLinkClickListener: (String) -> Unit,
    webAdobeEvent: (AdobeWebEvent) -> Unit,
) {
    val state = rememberWebViewState(url = content.url)
    val client = object : AccompanistWebViewClient() {
        // Links outside article nodes that the user tapped are handed to the listener.
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            // A null request returns false, so the WebView handles the load itself.
            val uri: Uri = request?.url ?: return false
            // Returning true for the URL already shown stops the WebView from loading that page
            // again.
            if (uri.toString() == view?.url) return true
            if (!uri.toString().contains(ARTICLE_NODE) && request.hasGesture()) {
                htmlLinkClickListener(uri.toString())
                return true
            }
            return false
        }
    }

    // The view is as tall as the screen in dp, and back presses are left to the host rather than
    // used for WebView history.
    WebView(
        state = state,
        modifier = Modifier
            .background(MaterialTheme.coreCustomColorScheme.background)
            .fillMaxWidth()
            .height(LocalConfiguration.current.screenHeightDp.dp)
            .padding(articleOuterPadding),
        captureBackPresses = false,
        onCreated = { webView ->
            webView.settings.apply {
                // The page script and the "Android" bridge both need JavaScript, which is why
                // SetJavaScriptEnabled is suppressed.
                javaScriptEnabled = true
                mixedContentMode = MIXED_CONTENT_COMPATIBILITY_MODE
            }
            webView.addJavascriptInterface(
                WebAppInterface(webAdobeEvent) {},
                JAVASCRIPT_KEY_ANDROID
            )
        },
        client = client
    )
}

@Composable
@Preview(showSystemUi = true)
fun SpecialArticleViewPreview() {
    // The preview passes ChromelessEmbedArticleView a sample URL that contains ARTICLE_NODE, along
    // with callbacks that do nothing.
    ChromelessEmbedArticleView(
        viewItem = EditorialToolboxChromelessContent(
            viewType = ViewItemType.ChromelessEmbedArticle,
            url = "http://articles.example/node/2514365/chromeless?nativeTop=1&layout=webview"
        ),
        chromelessLinkClickListener = {},
        webAdobeEvent = {},
        modifier = Modifier,
        debugMode = false
    )
}
