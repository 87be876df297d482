/*
 * Hosts an Android WebView in Compose and sizes it to the height of the page it shows. The public
 * overload keeps a saveable height, which starts at 100, and a ready flag. Two sources write both
 * values: the JavaScript interface callback and MeasureHeightEffect. The private overload creates
 * the WebView once through AndroidView, gives the clients the shared state and navigator, and
 * starts effects that load content, forward navigation, relay events and track folding. The view
 * stays transparent behind a spinner until a height arrives. The rememberWebViewState variants
 * build the state and reassign its content on every recomposition.
 */
package dk.tv2.android.core.designsystem.custom.web

import android.content.Context
import android.net.Uri
import android.view.ViewGroup.LayoutParams
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.designsystem.primary
import dk.tv2.android.core.designsystem.custom.compose.conditional
import dk.tv2.android.core.designsystem.custom.spinner.CustomSpinner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

@Composable
fun TV2WebView(
    state: TV2WebViewState,
    modifier: Modifier = Modifier,
    navigator: TV2WebViewNavigator = rememberWebViewNavigator(),
    captureBackPresses: Boolean = false,
    client: TV2WebViewClient = remember { TV2WebViewClient() },
    chromeClient: TV2WebChromeClient = remember { TV2WebChromeClient() },
    factory: ((Context) -> WebView)? = null,
    onCreated: (WebView) -> Unit = {},
    onReset: (WebView) -> Unit = {},
    onRelease: (WebView) -> Unit = {},
    onAdobeWebEvent: (String) -> Unit = {},
    onEmailIntent: (Uri) -> Unit = {},
    onHTMLLink: (String) -> Unit = {},
    onLoadResource: (String) -> Unit = {}
) {
    // Used as the dp height of the spinner box and the WebView until the page reports its own
    // height.
    val initialHeight = 100
    // rememberSaveable keeps the measured height across configuration changes, so a rotated screen
    // does not fall back to 100 and show the spinner again.
    val heightState: MutableState<Int> = rememberSaveable { mutableIntStateOf(initialHeight) }
    // Only ever set to true here, and only once a positive height has been reported; it decides
    // between the spinner and the visible WebView.
    val isHeightSet: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }

    BoxWithConstraints(
        modifier = modifier
    ) {
        // A constraint is fixed when its min equals its max. In a vertically scrolling column the
        // height is unbounded, so it becomes WRAP_CONTENT and the private overload sizes the view
        // with height(height.dp) instead of fillMaxHeight.
        val layoutParams = FrameLayout.LayoutParams(
            if (constraints.hasFixedWidth) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT,
            if (constraints.hasFixedHeight) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
        )

        // onHeightValueChange goes to the JavaScript interface and makes the same two writes as
        // onSetHeight below, so whichever source reports first marks the view ready.
        TV2WebView(
            state = state,
            height = heightState.value,
            isReady = isHeightSet.value,
            layoutParams = layoutParams,
            captureBackPresses = captureBackPresses,
            navigator = navigator,
            client = client,
            chromeClient = chromeClient,
            factory = factory,
            onCreated = onCreated,
            onRelease = onRelease,
            onAdobeWebEvent = onAdobeWebEvent,
            onHeightValueChange = { height ->
                heightState.value = height
                isHeightSet.value = true
            },
            onEmailIntent = onEmailIntent,
            onHTMLLink = onHTMLLink,
            onLoadResource = onLoadResource
        )
    }

    // Placed outside BoxWithConstraints and given state.webView, which is null until the
    // AndroidView factory assigns it; until then no measurement is launched.
    MeasureHeightEffect(
        view = state.webView,
        state = state.loadingState,
        isHeightSet = isHeightSet.value,
        height = heightState.value,
        onSetHeight = {
            heightState.value = it
            isHeightSet.value = true
        }
    )
}

@Composable
private fun TV2WebView(
    state: TV2WebViewState,
    height: Int,
    isReady: Boolean,
    layoutParams: FrameLayout.LayoutParams,
    captureBackPresses:
    Boolean, navigator: TV2WebViewNavigator,
    client: TV2WebViewClient,
    chromeClient: TV2WebChromeClient,
    factory: ((Context) -> WebView)? ,
    onCreated: (WebView) -> Unit,
    onRelease: (WebView) -> Unit,
    onAdobeWebEvent: (String) -> Unit,
    onHeightValueChange: (Int) -> Unit,
    onEmailIntent: (Uri) -> Unit,
    onHTMLLink: (String) -> Unit,
    onLoadResource: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Null on the first composition, because the factory sets state.webView only at the end of
    // creation.
    val webView = state.webView

    // Plain remember, not saveable. It is read only inside the factory, so it affects the initial
    // scale only if a fold is known when the view is created.
    val isFolded = remember { mutableStateOf(false) }

    // Back presses are intercepted only when the caller opts in and the navigator says there is
    // history to return to; otherwise the system handles them.
    BackHandler(enabled = captureBackPresses && navigator.canGoBack) {
        webView?.goBack()
    }

    // The effects need a live view, so they start only after state holds one.
    webView?.let {
        WebViewEventEffect(state.event, onEmailIntent, onHTMLLink, onLoadResource)
        NavigationEventEffect(it, navigator)
        WebContentEventEffect(it, state)
        FoldableEffect(it) { isFolded.value = it }
    }

    // Runs on every recomposition, before the factory attaches these clients, so the callbacks
    // always see the current state and navigator.
    client.setState(state)
    client.setNavigator(navigator)
    chromeClient.setState(state)

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // zIndex 99 keeps the spinner box above the WebView, which is laid out at the same size
        // but transparent until ready.
        Box(
            Modifier
                .fillMaxWidth()
                .height(height.dp)
                .zIndex(99f),
            contentAlignment = Alignment.Center
        ) {
            if (!isReady) {
                CustomSpinner(24, color = MaterialTheme.primary)
            }
        }

        // Exactly one of the two conditional modifiers applies. Alpha 0 keeps the view laid out
        // and loading while it is hidden.
        AndroidView(
            modifier = Modifier
                .animateContentSize()
                .fillMaxWidth()
                .conditional(layoutParams.height == LayoutParams.MATCH_PARENT) { fillMaxHeight() }
                .conditional(layoutParams.height != LayoutParams.MATCH_PARENT) { height(height.dp) }
                .alpha(if (isReady) 1f else 0f)
                .then(modifier),
            factory = { context ->
                (factory?.invoke(context) ?: WebView(context)).apply {
                    // Logs the previous value of state.webView, usually null, because the new view
                    // is assigned at the end of this block.
                    Timber.tag("TV2WebView").d("${state.webView}: onCreated()")
                    onCreated(this)
                    // The factory runs once, so later constraint changes never reach these layout
                    // params; only the Compose modifiers follow them.
                    this.layoutParams = layoutParams
                    // A saved view state is restored before the clients are attached and before
                    // any content is loaded.
                    state.viewState?.let {
                        restoreState(it)
                    }
                    // The name "Android" must match the Android.onHeightValueChange call in the
                    // ResizeObserver script.
                    addJavascriptInterface(TV2WebJavascriptInterface(onAdobeWebEvent, onHeightValueChange), "Android")
                    if (isFolded.value) {
                        // Starts folded devices at 250 percent zoom.
                        setInitialScale(250)
                    }
                    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                    settings.javaScriptEnabled = true
                    webChromeClient = chromeClient
                    settings.apply {
                        domStorageEnabled = true
                        javaScriptEnabled = true
                        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

                        // Darkening is enabled only where the installed WebView reports the
                        // feature.
                        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                            WebSettingsCompat.setAlgorithmicDarkeningAllowed(this, true)
                        }
                    }
                    webViewClient = client

                    // Assigned last, so every effect keyed on a non-null state.webView sees a
                    // fully configured view.
                    state.webView = this
                }
            },
            onRelease = {
                Timber.tag("TV2WebView").d("${state.webView}: onRelease()")
                onRelease(it)
            }
        )
    }
}

@Composable
private fun MeasureHeightEffect(
    view: WebView?,
    state: LoadingState,
    isHeightSet: Boolean,
    height: Int,
    onSetHeight: (Int) -> Unit,
    delayMs: Long = 500L
) {
    view?.let {
        // Keyed on the loading state, so each state change cancels the previous run and starts a
        // new one.
        LaunchedEffect(state) {
            // Measures once per load. It waits until the page has finished loading and runs even
            // if a height was set earlier, so each new page is measured and observed as well.
            if (state !is LoadingState.Finished) return@LaunchedEffect
            // Gives the page 500 ms to lay out before it is measured.
            delay(delayMs)
            // Returns offsetTop plus scrollHeight plus offsetTop again, so the bottom gets the
            // same space as the top. With offsetTop 16 and scrollHeight 800 it reports 832, which
            // is used directly as dp.
            val jsCode = """
			(function() {
				let element = document.getElementById('embeddedHtml') ?? document.body
				let height = element.scrollHeight
				let margin = element.offsetTop
				return margin + height + margin
			}())
            """
            // evaluateJavascript delivers the result as a JSON string. "832" parses; "null" or a
            // fraction such as "832.5" gives null from toIntOrNull and is ignored, and so are zero
            // and negative values.
            it.evaluateJavascript(jsCode) { stringValue: String ->
                stringValue.toIntOrNull()?.takeIf { it > 0 }?.let(onSetHeight)
            }
            // Reports the height through the "Android" interface each time the document resizes
            val jsObserverCode = """
            const observer = new ResizeObserver(entries => {
                Android.onHeightValueChange(
			(function() {
				let element = document.getElementById('embeddedHtml') ?? document.body
				let height = element.scrollHeight
				let margin = element.offsetTop
				return margin + height + margin
			}())
            );
            });
            observer.observe(document.documentElement)
            """
            // The script ends with observe(), which returns undefined, so this callback normally
            // gets "null". Heights then arrive through the JavaScript interface on each resize.
            it.evaluateJavascript(jsObserverCode) { stringValue: String ->
                stringValue.toIntOrNull()?.takeIf { it > 0 }?.let(onSetHeight)
            }
        }
    }
}

/**
 * Collects window layout updates for the hosting activity until the view changes or leaves
 * composition. It reports true whenever any folding feature is present.
 */
@Composable
private fun FoldableEffect(view: WebView, onFoldableValueChange: (Boolean) -> Unit) {
    LaunchedEffect(view) {
        val flow: Flow<WindowLayoutInfo> = WindowInfoTracker
            .getOrCreate(context = view.context)
            .windowLayoutInfo(view.context.findActivity())

        flow.collect { layoutInfo ->
            onFoldableValueChange(layoutInfo.displayFeatures.any { it is FoldingFeature })
        }
    }
}

@Composable
private fun WebContentEventEffect(view: WebView, state: TV2WebViewState) {
    LaunchedEffect(view, state) {
        // The WebView is reloaded only when state.content changes to a value that differs from the
        // last one emitted; any other content type loads nothing.
        snapshotFlow { state.content }.collect { content ->
            when (content) {
                is TV2WebContent.Url -> view.loadUrl(content.url, content.additionalHttpHeaders)
                is TV2WebContent.Data -> view.loadDataWithBaseURL(
                    content.baseUrl,
                    content.data,
                    content.mimeType,
                    content.encoding,
                    content.historyUrl
                )
                is TV2WebContent.Post -> view.postUrl(content.url, content.postData)
                else -> Unit
            }
        }
    }
}

@Composable
private fun NavigationEventEffect(view: WebView, navigator: TV2WebViewNavigator) {
    LaunchedEffect(view, navigator) {
        // Restarted with a new view or navigator, so navigation commands always reach the current
        // WebView.
        navigator.handleNavigationEvents(view)
    }
}

@Composable
private fun WebViewEventEffect(
    event: TV2WebViewEvent?,
    onEmailIntent: (Uri) -> Unit,
    onHTMLLink: (String) -> Unit,
    onLoadResource: (String) -> Unit
) {
    // Keyed on the event value, so each distinct event is delivered once; an equal event arriving
    // again does not fire a second time.
    LaunchedEffect(event) {
        when (event) {
            is TV2WebViewEvent.EmailIntent -> onEmailIntent(event.emailUri)
            is TV2WebViewEvent.HTMLLink -> onHTMLLink(event.url)
            is TV2WebViewEvent.LoadResource -> onLoadResource(event.url)
            null -> Unit
        }
    }
}

/**
 * A Url keeps its headers through copy; any other content type is replaced by a Url that carries
 * only the address.
 */
fun TV2WebContent.withUrl(url: String): TV2WebContent.Url =
    if (this is TV2WebContent.Url) copy(url = url) else TV2WebContent.Url(url = url)

@Composable
fun rememberWebViewNavigator(
    coroutineScope: CoroutineScope = rememberCoroutineScope()
): TV2WebViewNavigator = remember(coroutineScope) {
    TV2WebViewNavigator(coroutineScope)
}

@Composable
fun rememberWebViewState(
    url: String,
    additionalHttpHeaders: Map<String, String> = emptyMap()
): TV2WebViewState = remember {
    TV2WebViewState(TV2WebContent.Url(url, additionalHttpHeaders))
}.apply {
    this.content = TV2WebContent.Url(url, additionalHttpHeaders)
}

@Composable
fun rememberWebViewState(
    data: String,
    baseUrl: String,
    encoding: String = "utf-8",
    mimeType: String = "text/html",
    historyUrl: String? = null
): TV2WebViewState = remember {
    TV2WebViewState(TV2WebContent.Data(data, baseUrl, encoding, mimeType, historyUrl))
}.apply {
    this.content = TV2WebContent.Data(data, baseUrl, encoding, mimeType, historyUrl)
}

@Composable
fun rememberWebViewState(url: String, postData: ByteArray): TV2WebViewState = remember {
    TV2WebViewState(TV2WebContent.Post(url = url, postData = postData))
}.apply {
    this.content = TV2WebContent.Post(url = url, postData = postData)
}
