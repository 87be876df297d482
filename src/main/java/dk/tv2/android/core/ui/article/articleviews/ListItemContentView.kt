/*
 * Renders a list teaser as a full-width Compose column in which each item string becomes a row
 * made of a prefix marker and HTML-formatted text. ListItemContentView walks the items in order
 * and passes each index to the prefix composable and each raw HTML string to the title composable.
 * The title composable parses the HTML into spanned text for a platform TextView hosted through
 * AndroidView. It also uses getLink so that tapping the text reports the first href found. A
 * preview wraps the view in the theme with sample content.
 */
package dk.tv2.android.core.ui.article.articleviews

import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import dk.tv2.android.core.domain.entity.article.TeaserViewListContent
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.articleOuterPadding
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.tv2Medium
import timber.log.Timber

@Composable
fun ListItemContentView(
    content: TeaserViewListContent,
    urlClicked: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.coreCustomColorScheme.background)
            .padding(articleOuterPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content.items.forEachIndexed { index, item ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // ordered is compared with true so that a null value counts as unordered and gives
                // bullets.
                ListItemContentPrefixText(isOrdered = content.ordered == true, itemIndex = index)
                ListItemContentTitleText(item, urlClicked)
            }
        }
    }
}

@Composable
private fun ListItemContentPrefixText(
    isOrdered: Boolean,
    itemIndex: Int
) {
    // The index is zero-based, so the third item (index 2) shows "3."; unordered items all show
    // the same bullet.
    val prefixText = if (isOrdered) "${itemIndex + 1}." else "\u2022"
    Text(
        text = prefixText,
        modifier = Modifier.padding(end = 8.dp),
        color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
        fontSize = FontSizes.small,
        fontFamily = tv2Medium,
        lineHeight = 4.sp,
        maxLines = 1,
    )
}

@Composable
private fun ListItemContentTitleText(
    htmlString: String,
    urlClicked: (String) -> Unit,
) {
    // Only the first link in an item is taken, so an item with two anchors reports the first URL
    // wherever it is tapped.
    val link = getLink(htmlString)

    val spannedLinkText = HtmlCompat.fromHtml(
        htmlString,
        HtmlCompat.FROM_HTML_MODE_COMPACT
    )

    // When the item has no href, this stays null and the text gets no click handling.
    val clickModifier = link?.let { Modifier.clickable { urlClicked(it) } }

    val textColor = MaterialTheme.coreCustomColorScheme.baseTextPrimary

    // The clickable modifier comes before the padding, so the tap area includes the 4 dp above and
    // below.
    val modifier = (clickModifier ?: Modifier)
        .padding(top = 4.dp, bottom = 4.dp)
        .wrapContentHeight()

    // The factory runs once per view, while update reapplies the color and text on recomposition,
    // so a theme change or new item text reaches the existing TextView.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                setTextColor(textColor.toArgb())
                // The line height is the font's spacing times 1.2 plus 4 extra pixels.
                setLineSpacing(4.0f, 1.2f)
                // The TextView setter reads this number as sp, matching the unit the Compose
                // prefix text uses for the same size.
                textSize = FontSizes.small.value
                typeface = context.resources.getFont(R.font.tv2_regular)
                text = spannedLinkText
            }
        },
        modifier = modifier,
        update = {
            it.setTextColor(textColor.toArgb())
            it.text = spannedLinkText
        }
    )
}

fun getLink(htmlString: String): String? {
    return try {
        // The group takes the value of the first href=" up to its closing quote, so further links
        // and attributes after href are left out. Only the single group 1 is used; no match gives
        // null.
        Regex("href=\"([^\"]*)\"").find(htmlString)?.groups?.get(1)?.value
    } catch (exception: Exception) {
        // Any exception during matching gives null, so the item is shown as plain, non-clickable
        // text.
        null
    }
}

@DarkLightMode
@Composable
private fun ListItemContentViewPreview(
    @PreviewParameter(TeaserViewListContentProvider::class) content: TeaserViewListContent
) {
    CorelibrariesTheme{
        Surface {
            ListItemContentView(
                content = content,
                urlClicked = { Timber.d("clicked") },
            )
        }
    }
}
