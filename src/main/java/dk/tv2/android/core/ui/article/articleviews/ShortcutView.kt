/*
 * Draws one article shortcut as a full-width row: the content title in bold on the left and a
 * tappable pen icon on the right that hands the shortcut's deeplink to the caller's listener. The
 * preview builds sample content and shows the row inside the theme and a Surface with a listener
 * that does nothing.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.ShortcutContent
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.tv2Bold

@Composable
fun ShortcutView(
    content: ShortcutContent,
    clickListener: (String) -> Unit,
) {
    // Only the inner icon row is clickable, so taps on the title or the outer padding do not reach
    // the listener.
    Row(
        modifier = Modifier
            .background(color = MaterialTheme.coreCustomColorScheme.background)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 12.dp, end = 12.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = content.title,
            modifier = Modifier
                .weight(6f)
                .padding(16.dp),
            color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
            fontSize = FontSizes.medium,
            fontFamily = tv2Bold,
        )
        Row(
            modifier = Modifier
                .clickable {
                    // A null deeplink is passed on as an empty string, so the listener always gets
                    // a non-null String and has to treat "" as no link.
                    clickListener(content.deeplink ?: "")
                }
                .padding(end = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_pen_darkmode),
                contentDescription = "",
                modifier = Modifier.wrapContentSize(),
            )
        }
    }
}

@Preview
@Composable
fun ShortcutViewPreview() {
    val content = ShortcutContent(
        id = "",
        type = ViewItemType.Shortcut,
        title = "title",
        icon = "icon",
        deeplink = "Anders",
        externalLink = "",
    )
    CorelibrariesTheme {
        Surface {
            ShortcutView(
                content = content,
                clickListener = {},
            )
        }
    }
}
