/*
 * Renders a tappable promo card for a LiveDeckPromo: a solid title bar, then a coloured panel
 * holding a headline led by a play icon and, when one can be formatted, a timestamp. Both panel
 * colours are resolved from the content's colour names through getColorIntFromName on every
 * recomposition. A tap anywhere on the card wraps the content's referenceId in a ShowArticleData
 * and passes it to the caller's listener. LiveDeckPromoHeadline builds the icon-plus-text
 * headline, and the preview renders the card with fixed sample content.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.domain.entity.article.ContentType
import dk.tv2.android.core.domain.entity.article.FontSize
import dk.tv2.android.core.domain.entity.article.LiveDeckPromo
import dk.tv2.android.core.domain.extensions.getTeaserTimestamp
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.article.ShowArticleData
import dk.tv2.android.core.ui.article.getHeadlineLineheight
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.tv2Bold
import dk.tv2.android.core.ui.util.compose.tv2Medium
import dk.tv2.android.core.ui.util.extension.getColorIntFromName

@Composable
fun LiveDeckPromoView(
    content: LiveDeckPromo,
    clickListener: (ShowArticleData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The colour named backgroundColor fills the lower body panel, while the one named
    // foregroundColor fills the title bar above it.
    val backgroundColor = Color(getColorIntFromName(content.backgroundColor))
    val foregroundColor = Color(getColorIntFromName(content.foregroundColor))
    Column(
        modifier = modifier
            .background(Color.Transparent)
            .padding(12.dp)
            .clickable {
                // Only referenceId and the ARTICLE type come from the content; index is fixed at
                // -1, and the two unnamed positional arguments get an empty string and an empty
                // list.
                val data = ShowArticleData(
                    id = content.referenceId,
                    index = -1,
                    "",
                    emptyList(),
                    type = ContentType.ARTICLE
                )
                clickListener(data)
            }
    ) {
        // The 2dp gap sits inside the 12dp card padding, so the title bar starts 14dp below the
        // card's top edge.
        Spacer(modifier = Modifier.height(2.dp))
        // The title bar uses foregroundColor only as its fill, and its text stays white whatever
        // colours the content supplies.
        Row(
            modifier = Modifier
                .background(foregroundColor)
                .padding(horizontal = 16.dp, vertical = 14.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A long title stops at two lines and ends in an ellipsis instead of making the bar
            // taller.
            Text(
                text = content.title,
                color = Color.White,
                fontSize = FontSizes.medium,
                fontFamily = tv2Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        // wrapContentHeight comes before padding, so the 16dp inset falls inside the coloured
        // background.
        Column(
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxWidth().wrapContentHeight()
                .padding(16.dp)
        ) {
            LiveDeckPromoHeadline(
                content.headline,
                MaterialTheme.coreCustomColorScheme.editorialLayoutLabelText
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The timestamp Text appears only when getTeaserTimestamp returns a non-null string;
            // otherwise the panel ends at the 8dp spacer under the headline.
            getTeaserTimestamp(content.date)?.let {
                Text(
                    text = it,
                    color = MaterialTheme.coreCustomColorScheme.baseAbsolutesSecondary,
                    fontSize = FontSizes.xxSmall,
                    fontFamily = tv2Medium,
                    lineHeight = getHeadlineLineheight(FontSize.XXSMALL),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}

@Composable
private fun LiveDeckPromoHeadline(
    headline: String,
    textColor: Color
) {
    // Inline icon followed by a space, then the styled headline
    val text = buildAnnotatedString {
        // This key must equal the key in the inlineContent map below, or Text cannot put the icon
        // in this placeholder.
        appendInlineContent("imageId")
        append(" ")
    } + AnnotatedString(
        headline,
        SpanStyle(
            color = textColor,
            fontSize = FontSizes.small,
            fontFamily = tv2Medium
        )
    )

    // The placeholder is FontSizes.small wide and tall, the headline's own font size, so the icon
    // keeps the size of the text and sits centred on its line.
    val inlineContent = mapOf(
        "imageId" to InlineTextContent(
            Placeholder(
                width = FontSizes.small,
                height = FontSizes.small,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            // The null contentDescription marks the play icon as decorative, so accessibility
            // services read only the headline.
            Image(
                painter = painterResource(R.drawable.ic_round_play_arrow_24dp),
                contentDescription = null
            )
        }
    )

    Row (
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and its trailing space count toward the two-line limit, because they are part
        // of the first line.
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            inlineContent = inlineContent
        )
    }
}

/**
 * Shows the card in the IDE preview with fixed sample values and a listener that does nothing.
 */
@Preview
@Composable
fun LiveDeckPromoPreview() {
    LiveDeckPromoView(
        LiveDeckPromo(
            referenceId = "e80a8077b96038df6f193b5762904d0dd51743d2",
            foregroundColor = "ffe6d7",
            backgroundColor = "Base/Absolutes/primary",
            hasProgrammeIcon = false,
            title = "Nordisk Film opk\u00f8ber gyserspilsfirma",
            headline = "Nyhedsoverblik",
            date = 1658819896000L
        ),
        clickListener = {}
    )
}
