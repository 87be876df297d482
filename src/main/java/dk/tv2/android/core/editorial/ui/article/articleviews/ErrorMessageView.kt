/*
 * Shows an error notice as a centred row that places an info icon before the content's title,
 * drawn on the semantic info background colour. A private preview renders it with a sample title
 * inside TV2NewsTheme.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.editorial.R
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ErrorMessageContent

@Composable
fun ErrorMessageView(
    content: ErrorMessageContent,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters: the first 12dp vertical padding lies outside the background and
    // leaves a gap above and below, while the second 12dp padding lies inside it around the icon
    // and text. The caller's modifier comes last, so it acts inside both paddings.
    Row(
        modifier = Modifier
            .padding(vertical = 12.dp)
            .background(color = MaterialTheme.TV2ColorScheme.semanticsInfoBackground)
            .padding(12.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is tinted with the semantic info accent colour rather than the text colour,
        // which sets it apart from the title.
        Icon(
            painter = painterResource(id = R.drawable.info),
            contentDescription = "Info",
            tint = MaterialTheme.TV2ColorScheme.semanticsInfoAccent,
        )
        // The 16dp start padding is the only spacing between icon and text, since the row uses no
        // spacedBy arrangement.
        TV2Text(
            text = content.title,
            style = TV2TextStyle.Body(fontSize = FontSize.Medium),
            modifier = Modifier.padding(start = 16.dp),
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
        )
    }
}

@UiModeNoSystemPreviews
@Composable
private fun ErrorMessagePreview() {
    // The view reads its colours from MaterialTheme.TV2ColorScheme, so the preview wraps it in
    // TV2NewsTheme to resolve those lookups against that theme.
    TV2NewsTheme {
        ErrorMessageView(
            ErrorMessageContent(
                title = "Der opstod en fejl. Undskyld.",
            )
        )
    }
}
