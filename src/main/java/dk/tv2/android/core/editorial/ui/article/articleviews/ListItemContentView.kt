/*
 * Renders an article list block in which each entry becomes a row holding a number or bullet
 * prefix beside an HTML-formatted text. The outer composable loops over the list items and builds
 * each row from two private helpers: one chooses the prefix from the ordered flag and the item's
 * position, and the other hosts a platform TextView so that HTML spans and tappable links work.
 * Link taps are passed to the caller's url callback. A preview renders sample list content inside
 * the app theme.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import dk.tv2.android.core.common.string.toHtmlSpanned
import dk.tv2.android.core.designsystem.R
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.getTV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.articleItemPadding
import dk.tv2.android.core.designsystem.custom.articleOuterPadding
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.TeaserViewListContent
import timber.log.Timber

@Composable
fun ListItemContentView(
    content: TeaserViewListContent,
    urlClicked: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Outer padding is applied before the caller's modifier, so anything the caller adds sits
    // inside that padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(articleOuterPadding)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index from withIndex starts at zero and is used only to number ordered lists.
        content.items.withIndex().forEach { (index, listItem) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(articleItemPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ListItemContentPrefixText(
                    isOrdered = content.ordered == true,
                    index = index,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .align(Alignment.Top)
                )
                ListItemContentTitleText(
                    content = listItem,
                    urlClicked = urlClicked,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

@Composable
private fun ListItemContentPrefixText(
    isOrdered: Boolean,
    index: Int,
    modifier: Modifier = Modifier
) {
    // Index 0 gives "1." and index 2 gives "3."; unordered lists use the same bullet for every
    // row.
    val text = if (isOrdered) "${index + 1}." else "\u2022"
    TV2Text(
        text = text,
        style = TV2TextStyle.Heading(FontSize.Small),
        modifier = modifier,
        color = MaterialTheme.getTV2ColorScheme().baseTextPrimary
    )
}

@Composable
private fun ListItemContentTitleText(
    content: String,
    urlClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = MaterialTheme.getTV2ColorScheme().baseTextPrimary,
    linkTextColor: Color = MaterialTheme.getTV2ColorScheme().semanticsInfoAccent
) {
    // The factory is rebuilt when any key changes, but AndroidView runs a factory only once per
    // view instance, so the update block applies a new content or colour to an existing
    // TextView.
    val factory = remember(content, urlClicked, textColor, linkTextColor) {
        { context: Context ->
            TextView(context).apply {
                // The one-argument setTextSize reads the number as scaled pixels, so the text
                // follows the user's font scaling.
                setTextSize(FontSizes.small.value)
                // Without a link movement method, link spans in the text never receive taps and
                // urlClicked is never reached.
                movementMethod = LinkMovementMethod.getInstance()
                typeface = context.resources.getFont(R.font.tv2_regular)
                // The click callback is given to the HTML conversion, which lets the links in the
                // text report through it.
                text = content.toHtmlSpanned(urlClicked)
                setTextColor(textColor.toArgb())
                // Each line's height becomes font height × 1.2 + 4 px, so a 20 px line takes 28
                // px.
                setLineSpacing(
                    /* add = */ 4f,
                    /* mult = */ 1.2f
                )
                // Link colour is set apart from body colour, so links stand out from the rest of
                // the text.
                setLinkTextColor(linkTextColor.toArgb())
            }
        }
    }

    // The factory only creates the view; update runs again on recomposition so a changed text or
    // colour reaches a view already created.
    AndroidView(
        factory = factory,
        modifier = Modifier.then(modifier),
        update = { textView ->
            textView.text = content.toHtmlSpanned(urlClicked)
            textView.setTextColor(textColor.toArgb())
            textView.setLinkTextColor(linkTextColor.toArgb())
        }
    )
}

@Preview
@Composable
private fun ListItemContentViewPreview(
    @PreviewParameter(TeaserViewListContentProvider::class) content: TeaserViewListContent
) {
    TV2NewsTheme {
        Surface {
            // Remembering the lambda keeps the same instance across recompositions, so the title's
            // remember keys do not change on every pass.
            val urlClicked = remember {
                { _: String ->
                    Timber.d("clicked")
                }
            }
            ListItemContentView(content, urlClicked)
        }
    }
}
