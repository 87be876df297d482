/*
 * Holds the observable pieces a Compose web view is built from. WebViewClient and WebChromeClient
 * subclasses write page progress, titles, URLs and page events into a TV2WebViewState as WebView
 * callbacks arrive. The navigator sends back, forward, reload and stop commands through a shared
 * flow, which handleNavigationEvents applies to the WebView. Both clients need setState, and
 * TV2WebViewClient also needs setNavigator, before the WebView calls them, since the lateinit
 * fields throw when read unset.
 */
package dk.tv2.android.core.designsystem.custom.web

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The state, navigator, clients and events that TV2WebView is built from.

/** What the web view shows: a page address, a string of markup, or a page posted to. */
sealed class TV2WebContent {
    data class Url(
        val url: String,
        val additionalHttpHeaders: Map<String, String> = emptyMap(),
    ) : TV2WebContent()

    data class Data(
        val data: String,
        val baseUrl: String? = null,
        val encoding: String = "utf-8",
        val mimeType: String? = null,
        val historyUrl: String? = null,
    ) : TV2WebContent()

    /**
     * A data class compares a ByteArray by reference, so two Posts with equal bytes are not equal.
     */
    data class Post(val url: String, val postData: ByteArray) : TV2WebContent()
}

sealed class LoadingState {
    data object Initializing : LoadingState()
    /**
     * progress runs from 0 to 1.
     */
    data class Loading(val progress: Float) : LoadingState()
    data object Finished : LoadingState()
}

/** What the page asked of the app: to write an e-mail, to open a link, or a resource it loads. */
sealed class TV2WebViewEvent {
    data class EmailIntent(val emailUri: Uri) : TV2WebViewEvent()
    data class HTMLLink(val url: String) : TV2WebViewEvent()
    data class LoadResource(val url: String) : TV2WebViewEvent()
}

@Stable
class TV2WebViewState(webContent: TV2WebContent) {
    var lastLoadedUrl: String? by mutableStateOf(null)
        internal set

    /** Setting new content loads it. */
    var content: TV2WebContent by mutableStateOf(webContent)

    /**
     * Initializing lasts until the first page starts; isLoading is true then too.
     */
    var loadingState: LoadingState by mutableStateOf(LoadingState.Initializing)
        internal set

    val isLoading: Boolean
        get() = loadingState !is LoadingState.Finished

    var pageTitle: String? by mutableStateOf(null)
        internal set

    /**
     * Holds only the latest event: a newer one, even a LoadResource, replaces one not yet handled.
     */
    var event: TV2WebViewEvent? by mutableStateOf(null)
        internal set

    /** The saved view state, restored when the web view is made again. */
    var viewState: Bundle? = null
        internal set

    var webView: WebView? by mutableStateOf(null)
        internal set
}

/** Back, forward, reload and stop for a [TV2WebView]; the calls run on the view's next composition. */
@Stable
class TV2WebViewNavigator(private val coroutineScope: CoroutineScope) {
    private sealed interface NavigationEvent {
        data object Back : NavigationEvent
        data object Forward : NavigationEvent
        data object Reload : NavigationEvent
        data object StopLoading : NavigationEvent
    }

    /**
     * replay 1 keeps the latest command, so one sent before the view starts collecting still runs,
     * and a later collector, such as one for a new view, first receives that command again.
     */
    private val navigationEvents = MutableSharedFlow<NavigationEvent>(replay = 1)

    var canGoBack: Boolean by mutableStateOf(false)
        internal set

    var canGoForward: Boolean by mutableStateOf(false)
        internal set

    /**
     * Never returns, since collecting a shared flow does not complete; cancel the calling
     * coroutine to stop it. Runs on the main thread because WebView methods must be called there.
     */
    suspend fun handleNavigationEvents(view: WebView): Nothing = withContext(Dispatchers.Main) {
        navigationEvents.collect { event ->
            when (event) {
                NavigationEvent.Back -> view.goBack()
                NavigationEvent.Forward -> view.goForward()
                NavigationEvent.Reload -> view.reload()
                NavigationEvent.StopLoading -> view.stopLoading()
            }
        }
    }

    fun navigateBack() {
        // Emits in a new coroutine so callers need not suspend; the command takes effect once the
        // view's collector handles it.
        coroutineScope.launch { navigationEvents.emit(NavigationEvent.Back) }
    }

    fun navigateForward() {
        coroutineScope.launch { navigationEvents.emit(NavigationEvent.Forward) }
    }

    fun reload() {
        coroutineScope.launch { navigationEvents.emit(NavigationEvent.Reload) }
    }

    fun stopLoading() {
        coroutineScope.launch { navigationEvents.emit(NavigationEvent.StopLoading) }
    }
}

/**
 * Keeps the [TV2WebViewState] and navigator up to date with the page. A mailto link becomes an
 * [TV2WebViewEvent.EmailIntent]; a link followed from markup content (not from a page address)
 * becomes an [TV2WebViewEvent.HTMLLink] instead of loading in place.
 */
open class TV2WebViewClient : WebViewClient() {
    private lateinit var webViewState: TV2WebViewState
    private lateinit var webViewNavigator: TV2WebViewNavigator

    fun setState(state: TV2WebViewState) {
        webViewState = state
    }

    fun setNavigator(navigator: TV2WebViewNavigator) {
        webViewNavigator = navigator
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Each page start resets progress to 0 and records the URL.
        webViewState.loadingState = LoadingState.Loading(0.0f)
        webViewState.lastLoadedUrl = url
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        webViewState.loadingState = LoadingState.Finished
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Each history update refreshes both flags from the view.
        webViewNavigator.canGoBack = view.canGoBack()
        webViewNavigator.canGoForward = view.canGoForward()
    }

    override fun onLoadResource(view: WebView, url: String) {
        super.onLoadResource(view, url)
        // Fires for every subresource, such as images and scripts, so event changes often while a
        // page loads.
        webViewState.event = TV2WebViewEvent.LoadResource(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        // Returning true stops the WebView from loading the link itself. mailto is checked first,
        // whatever the content; with Data content every other link is handed out, while with Url
        // or Post content it loads in place.
        return when {
            uri.scheme == "mailto" -> {
                webViewState.event = TV2WebViewEvent.EmailIntent(uri)
                true
            }
            webViewState.content is TV2WebContent.Data -> {
                webViewState.event = TV2WebViewEvent.HTMLLink(uri.toString())
                true
            }
            else -> false
        }
    }
}

/** Reports load progress and the page title to the [TV2WebViewState]. */
open class TV2WebChromeClient : WebChromeClient() {
    private lateinit var webViewState: TV2WebViewState

    fun setState(state: TV2WebViewState) {
        webViewState = state
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        webViewState.pageTitle = title
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Progress arriving after Finished is dropped, so a late report cannot turn the state back
        // to Loading; the next onPageStarted starts reporting again. A progress of 45 becomes
        // 0.45.
        if (webViewState.loadingState is LoadingState.Finished) return
        webViewState.loadingState = LoadingState.Loading(newProgress / 100.0f)
    }
}

/**
 * The page's "Android" object: postMessage passes an analytics event (JSON) on, and
 * onHeightValueChange the content height in dp measured by the injected observer.
 */
class TV2WebJavascriptInterface(
    private val onAdobeWebEvent: (String) -> Unit,
    private val onHeightValueChange: (Int) -> Unit,
) {
    /**
     * WebView calls these from its own background thread, not the main thread, so callbacks that
     * touch the UI must switch threads.
     */
    @JavascriptInterface
    fun postMessage(jsonData: String) {
        onAdobeWebEvent(jsonData)
    }

    @JavascriptInterface
    fun onHeightValueChange(height: Int) {
        onHeightValueChange.invoke(height)
    }
}
