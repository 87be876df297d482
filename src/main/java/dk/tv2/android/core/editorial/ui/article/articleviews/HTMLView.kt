/*
 * Shows an editorial HTML item in a web view with the article's outer padding at full width. The
 * theme becomes a 1 or 0 flag, HTMLViewUtils builds the page from it, and TV2WebView loads that
 * page with the shared base URL while link taps go back to the caller.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dk.tv2.android.core.designsystem.custom.articleOuterPadding
import dk.tv2.android.core.designsystem.custom.resources.uimode.isSystemOrActivityInDarkTheme
import dk.tv2.android.core.designsystem.custom.web.TV2WebView
import dk.tv2.android.core.designsystem.custom.web.rememberWebViewState
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialHTMLContent

@Composable
fun HTMLView(
    content: EditorialHTMLContent,
    modifier: Modifier = Modifier,
    isDarkModeDisabled: Boolean = false,
    onHTMLLinkClick: (url: String) -> Unit = {}
) {
    // The flag is 1 only when the theme is dark and the caller has not disabled dark mode.
    val isDarkMode = if (isSystemOrActivityInDarkTheme() && !isDarkModeDisabled) 1 else 0
    // No HTML in the item means nothing is drawn.
    val html = HTMLViewUtils.getHtml(content, isDarkMode) ?: return

    TV2WebView(
        state = rememberWebViewState(data = html, baseUrl = HTMLViewUtils.BASE_URL),
        modifier = Modifier
            .padding(articleOuterPadding)
            .fillMaxWidth()
            .then(modifier),
        onHTMLLink = onHTMLLinkClick
    )
}
