/*
 * Renders an editorial header as one bold text line in a full-width row on the theme background.
 * HeaderContentView reads the header text and headerSize from EditorialHeaderContent.
 * getHeaderFontStyle turns headerSize into a font size, and a preview shows the view with sample
 * content.
 */
package dk.tv2.android.core.ui.article

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.EditorialHeaderContent
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.tv2Bold

@Composable
fun HeaderContentView(content: EditorialHeaderContent) {
    val background =
        MaterialTheme.coreCustomColorScheme
        .background

    // Padding is 12.dp on the start, top and end but zero at the bottom, leaving no gap below the
    // text inside the row.
    val rowModifier =
        Modifier
            .background(background)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(PaddingValues(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 0.dp))

    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = content.header.orEmpty(),
            color = MaterialTheme.coreCustomColorScheme
                .baseTextPrimary,
            style = getHeaderFontStyle(content.headerSize)
        )
    }
}

@Composable
private fun getHeaderFontStyle(size: Int): TextStyle {
    // Level 1 gets the large size and levels 2 and 3 both get medium. Any other value, including 0
    // or a negative number, falls back to xSmall. Every branch uses tv2Bold.
    return when (size) {
        1 -> {
            TextStyle(
                fontSize = FontSizes.large,
                fontFamily = tv2Bold
            )
        }
        2 -> {
            TextStyle(
                fontSize = FontSizes.medium,
                fontFamily = tv2Bold
            )
        }
        3 -> {
            TextStyle(
                fontSize = FontSizes.medium,
                fontFamily = tv2Bold
            )
        }
        else -> {
            TextStyle(
                fontSize = FontSizes.xSmall,
                fontFamily = tv2Bold
            )
        }
    }
}

@Preview
@Composable
fun HeaderContentViewPreview() {
    // A headerSize of 2 selects the medium font size in getHeaderFontStyle.
    val exampleHeaderContent =
        EditorialHeaderContent(
            viewType = ViewItemType.HeaderContentArticle,
            header = "This is a header",
            headerSize = 2
        )
    CorelibrariesTheme {
        Surface {
            HeaderContentView(exampleHeaderContent)
        }
    }
}
