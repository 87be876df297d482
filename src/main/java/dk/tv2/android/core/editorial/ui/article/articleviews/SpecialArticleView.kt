/*
 * Shows a chromeless editorial page in a full-size web view loaded from the content's URL. HTML
 * link taps and companion-token events go straight to the caller's callbacks. URIs that the web
 * view passes as email intents are opened with an ACTION_VIEW intent through the current Android
 * context.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import dk.tv2.android.core.designsystem.custom.web.TV2WebView
import dk.tv2.android.core.designsystem.custom.web.rememberWebViewState
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialToolboxChromelessContent

@Composable
fun SpecialArticleView(
    content: EditorialToolboxChromelessContent,
    onHTMLLink: (url: String) -> Unit,
    onAdobeWebEvent: (companionToken: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val webViewState = rememberWebViewState(content.url)
    val context = LocalContext.current

    // fillMaxSize comes first, so the caller's modifier is applied after it and can pad or narrow
    // the view but cannot remove the full-size default.
    val contentModifier = Modifier
        .fillMaxSize()
        .then(modifier)
    // The lambda is keyed on context, so it is rebuilt only when the context changes, and
    // TV2WebView receives a stable callback across recompositions.
    val onUri: (uri: Uri) -> Unit = remember(context) {
        {
            val intent = Intent(Intent.ACTION_VIEW, it)
            try {
                context.startActivity(intent)
            } catch (_: ActivityNotFoundException) {
                // No app on the device can handle this URI.
            }
        }
    }
    TV2WebView(
        state = webViewState,
        modifier = contentModifier,
        onAdobeWebEvent = onAdobeWebEvent,
        onEmailIntent = onUri,
        onHTMLLink = onHTMLLink,
    )
}
