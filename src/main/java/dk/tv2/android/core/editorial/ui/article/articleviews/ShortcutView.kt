/*
 * Draws one shortcut row in an article, with a title on the left and a round arrow button on the
 * right that passes the content's deeplink to the caller. The click handler is remembered per
 * content and callback, and it drops blank links. A preview renders the row with sample data
 * inside the app theme.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.editorial.R
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ShortcutContent

/**
 * The caller's modifier is chained after the fixed full width, 60dp height and 12dp horizontal
 * padding, so it adds to those settings rather than replacing them.
 */
@Composable
public fun ShortcutView(content: ShortcutContent, onClick: (String) -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(horizontal = 12.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TV2Text(
            text = content.title,
            style = TV2TextStyle.Heading(FontSize.Medium),
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            textAlign = TextAlign.Start,
        )
        // The weighted spacer takes all leftover width, so the button stays at the right edge even
        // when the title is short.
        Spacer(modifier = Modifier.weight(1f))
        // Keying on both content and onClick rebuilds the lambda when either one changes; without
        // the keys a tap could send an outdated deeplink or call an outdated callback.
        val onClickCallback = remember(content, onClick) {
            {
                // Only forward non-blank deeplinks
                val deeplink = content.deeplink
                // A null deeplink, an empty one, or one that is only whitespace such as "  "
                // causes nothing to happen on tap.
                if (!deeplink.isNullOrBlank()) {
                    onClick.invoke(deeplink)
                }
            }
        }
        // Only this button reacts to taps, not the whole row; clipping before the background makes
        // the grey fill circular within the 40dp size.
        IconButton(
            onClick = onClickCallback,
            content = {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    tint = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                )
            },
            modifier = Modifier
                .clip(CircleShape)
                .background(MaterialTheme.TV2ColorScheme.neutral300)
                .size(40.dp),
        )
    }
}

@Composable
private fun ShortcutViewPreview() {
    // With deeplink set to "", tapping the button in this preview does nothing.
    val content = ShortcutContent(
        referenceId = "",
        viewType = EditorialViewItemType.Shortcut,
        title = "title",
        icon = "icon",
        iconText = "Svend",
        deeplink = "",
    )
    TV2NewsTheme {
        Surface {
            ShortcutView(content, {})
        }
    }
}
