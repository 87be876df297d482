/*
 * Shows an editorial embed URL in a Compose-hosted Accompanist WebView and sizes the view to the
 * page's own content height. After each page load the client injects a ResizeObserver script,
 * which calls back through the JavaScript bridge named "Android" and writes the height into state
 * that the modifier reads. Link loads are intercepted: mailto links open an external activity,
 * user-tapped links outside article nodes go to the caller's listener, and the rest load in place.
 * A window-layout collector sets a foldable flag, and keying on that flag rebuilds the WebView
 * with a larger initial scale.
 */
package dk.tv2.android.core.ui.article.articleviews

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import dk.tv2.android.core.domain.entity.AdobeWebEvent
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.EditorialToolboxChromelessContent
import dk.tv2.android.core.ui.theme.articleOuterPadding
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.extension.getActivity
import dk.tv2.android.core.ui.util.webview.WebAppInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * URLs containing this segment always stay inside the WebView; other links tapped by the user are
 * handed to htmlLinkClickListener.
 */
private const val ARTICLE_NODE = "/node/"
/**
 * Bridge name under which WebAppInterface is exposed; it must match the Android object called in
 * RESIZE_OBSERVER_SCRIPT.
 */
private const val JAVASCRIPT_KEY_ANDROID = "Android"

// Reports the rendered document height back to the native side whenever it changes.
private const val RESIZE_OBSERVER_SCRIPT = """const observer = new ResizeObserver(entries => {
        const e = entries[0];
        Android.onSizeChanged(e.contentRect.height + e.contentRect.top);
    }
);
observer.observe(document.documentElement)"""

@Composable
internal fun ChromelessEmbedArticleView(
    content: EditorialToolboxChromelessContent,
    htmlLinkClickListener: (String) -> Unit,
    webAdobeEvent: (AdobeWebEvent) -> Unit,
    modifier: Modifier = Modifier,
    isSpecialPage: Boolean = false,
) {
    val webViewState = rememberWebViewState(content.url)
    // Starts at 1.dp so the view has a nonzero height before the page first reports its size.
    val newHeight = remember { mutableStateOf(1.dp) }
    val context = LocalContext.current
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    val isFoldable = remember { mutableStateOf(false) }
    val webViewClient = object : AccompanistWebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (request == null) return false
            val uri = request.url ?: return false

            if (uri.toString().startsWith("mailto:")) {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    // No app on the device handles mail links.
                }
                return true
            }

            // Returning true for the page's current URL keeps a link to the same page from
            // reloading it.
            if (uri.toString() == view?.url) {
                return true
            }

            // Example: a tap on a link without "/node/" returns true and is passed out, while a
            // redirect without a gesture, or any node link, returns false so the WebView loads it.
            if (!uri.toString().contains(ARTICLE_NODE) && request.hasGesture()) {
                htmlLinkClickListener.invoke(uri.toString())
                return true
            }
            return false
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)

            // Runs on every finished load, so each newly loaded document gets its own observer.
            view.evaluateJavascript(RESIZE_OBSERVER_SCRIPT, null)
        }
    }

    // In Compose the first size modifier constrains the later ones. Special pages therefore stay
    // at screen height, and the reported height only takes effect in the wrap-content case.
    val myModifier = if (isSpecialPage) {
        Modifier.height(LocalConfiguration.current.screenHeightDp.dp)
    } else {
        Modifier.wrapContentHeight()
    }.background(MaterialTheme.coreCustomColorScheme.background)
        .padding(articleOuterPadding)
        .fillMaxWidth()
        .height(newHeight.value)
    // The WebView is recreated once a folding feature is detected so the initial scale applies.
    key(isFoldable.value) {
        WebView(
            state = webViewState,
            client = webViewClient,
            modifier = myModifier,
            onCreated = { webView ->
                if (isFoldable.value) {
                    // setInitialScale takes a percentage, so this starts the page at 250 percent
                    // zoom.
                    webView.setInitialScale(250)
                }

                with(webView) {
                    // Passing true clears disk files as well as the in-memory cache.
                    clearCache(true)
                    settings.javaScriptEnabled = true
                    settings.mixedContentMode = MIXED_CONTENT_COMPATIBILITY_MODE
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                        WebSettingsCompat.setAlgorithmicDarkeningAllowed(
                            webView.settings,
                            true
                        )
                    }
                    // Heights from the page arrive as plain numbers and are taken as dp.
                    addJavascriptInterface(WebAppInterface(
                        adobe = webAdobeEvent,
                        notifyHeight = { newHeight.value = it.dp }), JAVASCRIPT_KEY_ANDROID
                    )
                }
            }
        )
    }

    // With a constant key, this runs once while the composable stays in composition, and the
    // collection keeps running until it leaves.
    LaunchedEffect(true) {
        coroutineScope.launch {
            context.getActivity()?.let {
                WindowInfoTracker.getOrCreate(context)
                    .windowLayoutInfo(it)
                    .collect { layoutInfo ->
                        val oemFeature =
                            layoutInfo.displayFeatures.filterIsInstance<FoldingFeature>().firstOrNull()
                        // The flag is never reset to false, so the keyed WebView is rebuilt at
                        // most once, when the first folding feature appears.
                        if (oemFeature != null) {
                            isFoldable.value = true
                        }
                    }
            }
        }
    }
}

@Preview
@Composable
fun ChromelessEmbedArticleViewPreview() {
    ChromelessEmbedArticleView(
        content = EditorialToolboxChromelessContent(
            type = ViewItemType.ChromelessEmbedArticle,
            url = "http://news.example/node/2514365/chromeless?nativeTop=1&layout=webview",
        ),
        htmlLinkClickListener = {},
        webAdobeEvent = {},
        modifier = Modifier
    )
}
