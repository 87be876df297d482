/*
 * Shows a chromeless toolbox embed as a full-width, padded web view that loads content.url.
 * Analytics events and HTML link clicks are handed straight to the caller's callbacks, while email
 * links are opened here with an ACTION_SENDTO intent.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import android.content.ActivityNotFoundException
import android.content.Intent

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import dk.tv2.android.core.designsystem.custom.articleOuterPadding
import dk.tv2.android.core.designsystem.custom.web.TV2WebView
import dk.tv2.android.core.designsystem.custom.web.rememberWebViewState
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialToolboxChromelessContent

/**
 * The caller's modifier is chained after the padding and width, so it adds to them and cannot
 * remove them.
 */
@Composable
fun ChromelessEmbedArticleView(
    content: EditorialToolboxChromelessContent,
    onHtmlLinkClick: (String) -> Unit,
    onAdobeWebEvent: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    TV2WebView(
        state = rememberWebViewState(content.url),
        modifier = Modifier
            .padding(articleOuterPadding)
            .fillMaxWidth()
            .then(modifier),
        onAdobeWebEvent = onAdobeWebEvent,
        onEmailIntent = remember(context) { {
            // Wrapped in remember(context) so the same callback instance is kept across
            // recompositions and is rebuilt only when the context changes.
            try {
                // Intent(action, data) takes a Uri here, and when no installed app handles it the
                // tap silently does nothing instead of crashing.
                context.startActivity(Intent(Intent.ACTION_SENDTO, it))
            } catch (_: ActivityNotFoundException) {
                // No app on the device can handle this URI.
            }
        } },
        onHTMLLink = onHtmlLinkClick,
    )
}
