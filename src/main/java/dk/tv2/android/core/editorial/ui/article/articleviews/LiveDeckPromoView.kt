/*
 * Renders a tappable live-deck promo card: a title bar on the primary colour above a panel
 * coloured from the promo's own colour names, holding the headline and an optional timestamp.
 * LiveDeckPromoView builds the card and hands the headline to LiveDeckPromoHeadline, which
 * prefixes a live icon as inline text content when the promo is active. A tap anywhere inside the
 * padded card passes a ShowArticleData built from the promo's reference id to the caller's
 * listener.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.common.datetime.getTeaserTimestamp
import dk.tv2.android.core.designsystem.getTV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.getColorIntFromName
import dk.tv2.android.core.designsystem.custom.getPrimaryColor
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.editorial.R
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ContentType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.FontSize
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveDeckPromo
import dk.tv2.android.core.editorial.domain.entity.article.ShowArticleData
import dk.tv2.android.core.editorial.ui.article.util.font.getHeadlineLineHeight

@Composable
fun LiveDeckPromoView(
    content: LiveDeckPromo,
    clickListener: (ShowArticleData) -> Unit,
    modifier: Modifier = Modifier
) {
    // With date on bottom last item
    val backgroundColor = Color(getColorIntFromName(content.backgroundColor))
    // Both colours are resolved from the promo's colour-name strings; the background fills only
    // the lower panel and the foreground tints only the headline.
    val foregroundColor = Color(getColorIntFromName(content.foregroundColor))
    // Keyed on content and clickListener, so the same lambda is kept across recompositions until
    // either changes. Only the reference id and the ARTICLE content type come from the promo; the
    // other ShowArticleData arguments are fixed.
    val onClick = remember(content, clickListener) {
        {
            clickListener(
                ShowArticleData(
                    content.referenceId,
                    -1,
                    "",
                    emptyList(),
                    contentType = ContentType.ARTICLE
                )
            )
        }
    }

    // Padding is applied before clickable, so the outer 12dp margin lies outside the tap area.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .padding(12.dp)
            .clickable(onClick = onClick)
    ) {
        Spacer(modifier = Modifier.height(2.dp))
        // The title bar ignores the promo's colours: it always uses the primary colour with white
        // bold text cut to two lines.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(getPrimaryColor())
                .padding(horizontal = 16.dp, vertical = 14.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = content.title,
                color = Color.White,
                fontSize = FontSizes.medium,
                overflow = TextOverflow.Ellipsis,
                fontFamily = tv2Bold,
                maxLines = 2
            )
        }
        // Padding comes last in this chain, so the background colour also fills the 16dp inset
        // around the headline and date.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp)
        ) {
            LiveDeckPromoHeadline(content.headline, foregroundColor, content.isActive)
            Spacer(modifier = Modifier.height(8.dp))
            // The timestamp row appears only when getTeaserTimestamp returns non-null; otherwise
            // the panel ends after the 8dp spacer.
            content.date.getTeaserTimestamp()?.let {
                Text(
                    it,
                    color = MaterialTheme.getTV2ColorScheme().baseAbsolutesSecondary,
                    fontSize = FontSizes.xxSmall,
                    fontFamily = tv2Medium,
                    lineHeight = getHeadlineLineHeight(FontSize.XXSMALL),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}

/**
 * Builds a headline of at most two lines from an optional icon prefix plus the styled headline
 * text. When isActive is false the prefix is empty, and the inline-content map is passed but never
 * referenced.
 */
@Composable
private fun LiveDeckPromoHeadline(headline: String, textColor: Color, isActive: Boolean) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
    ) {
        val text = buildAnnotatedString {
            if (isActive) {
                // This key must match the key in the inline-content map below, or the placeholder
                // renders nothing.
                appendInlineContent("imageId")
                append(" ")
            }
        }
        // The placeholder reserves a FontSizes.small square, vertically centred on the text line,
        // that the icon is drawn into.
        val imageId = mapOf(
            "imageId" to InlineTextContent(
                Placeholder(
                    FontSizes.small,
                    FontSizes.small,
                    PlaceholderVerticalAlign.Center
                )
            ) {
                val image: Painter = painterResource(id = R.drawable.ic_live)
                // The height reuses the numeric value of FontSizes.small as dp, so a size of 14
                // gives a 14dp-tall icon. The 3dp top and 8dp end padding sit inside the fixed
                // placeholder box.
                Image(
                    painter = image,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 3.dp, end = 8.dp)
                        .height(FontSizes.small.value.dp)
                )
            }
        )
        // Only the headline carries the colour, size and font; the icon prefix and its trailing
        // space have no span style.
        val todayText = AnnotatedString(
            text = headline,
            spanStyle = SpanStyle(
                color = textColor,
                fontSize = FontSizes.small,
                fontFamily = tv2Medium
            )
        )
        // The prefix comes first in the concatenation, and the two-line limit counts the line that
        // holds the icon.
        Text(
            text = text + todayText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            inlineContent = imageId
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun LiveDeckPromoPreview() {
    // With isActive false the preview shows no live icon, and the empty listener makes taps do
    // nothing.
    val promo = LiveDeckPromo(
        referenceId = "e80a8077b96038df6f193b5762904d0dd51743d2",
        backgroundColor = "Bright/peach",
        foregroundColor = "Base/Absolutes/primary",
        title = "Nordisk Film opkøber gyserspilsfirma",
        headline = "Nyhedsoverblik",
        date = 1658819896000,
        isActive = false
    )
    LiveDeckPromoView(promo, {})
}
