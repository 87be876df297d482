/*
 * Shows an editorial header item as bold primary-coloured text in a full-width row with 12 dp side
 * padding. The item's header size picks the font size, and a missing header shows as an empty
 * string. A preview renders a size 2 header in the app theme.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.HeaderContentItem

@Composable
fun HeaderContentView(content: HeaderContentItem, modifier: Modifier = Modifier) {
    // The caller's modifier is chained after fill, wrap and padding, so it adds to them rather
    // than replacing them.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 12.dp)
            .then(modifier),
    ) {
        Text(
            text = content.header ?: "",
            style = getHeaderFontStyle(content.headerSize),
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary
        )
    }
}

/**
 * Size 1 gives large text, sizes 2 and 3 both give medium, and any other value, such as 0 or 4,
 * falls back to extra small. All sizes use the bold family.
 */
@Composable
private fun getHeaderFontStyle(headerSize: Int) = when (headerSize) {
    1 -> TextStyle(
        fontSize = FontSizes.large,
        fontFamily = tv2Bold
    )

    2 -> TextStyle(
        fontSize = FontSizes.medium,
        fontFamily = tv2Bold
    )

    3 -> TextStyle(
        fontSize = FontSizes.medium,
        fontFamily = tv2Bold
    )

    else -> TextStyle(
        fontSize = FontSizes.xSmall,
        fontFamily = tv2Bold
    )
}

/**
 * The preview uses headerSize 2, which takes the medium style.
 */
@UiModeNoSystemPreviews
@Composable
private fun HeaderContentViewPreview() {
    TV2NewsTheme {
        Surface {
            HeaderContentView(
                content = HeaderContentItem(
                    viewType = EditorialViewItemType.HeaderContentArticle,
                    header = "This is a header",
                    headerSize = 2,
                )
            )
        }
    }
}
