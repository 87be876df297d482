/*
 * Renders the top block of a news feed: a bold headline with a smaller live-status line below it.
 * NewsFeedTopView picks the status string and passes it, with theme colours and a font size, to
 * the private row composable. That composable puts a LiveIndicatorView in front of the text as
 * inline content. Both the indicator slot and the line height follow the font size passed in.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.primary
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.animations.LiveIndicatorView
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.editorial.R
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.NewsFeedTopViewContent

@Composable
fun NewsFeedTopView(item: NewsFeedTopViewContent, modifier: Modifier = Modifier) {
    // Only the wording depends on isLive; the row and its indicator are shown in both cases.
    val liveText = if (item.isLive) stringResource(R.string.news_feed_live_text_active) else stringResource(R.string.news_feed_live_text_inactive)

    // The caller's modifier is chained after the fixed full width and padding. Any padding the
    // caller adds is therefore applied inside those 20.dp vertical and 10.dp start insets.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp)
            .padding(start = 10.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = item.headline,
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            fontSize = FontSizes.xLarge,
            fontFamily = tv2Bold,
            lineHeight = FontSizes.xLarge,
        )

        NewsFeedTopLiveTextRow(
            headline = liveText,
            fontSize = FontSizes.xSmall,
            color = MaterialTheme.primary,
            textColor = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            modifier = Modifier.padding(top = 12.dp)
        )
    }
}

@Composable
private fun NewsFeedTopLiveTextRow(
    headline: String,
    fontSize: TextUnit,
    color: Color,
    textColor: Color,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Live indicator shown inline in front of the text, sized to the font
        val inlineContent = mapOf(
            Pair(
                "imageId",
                InlineTextContent(
                    Placeholder(
                        width = fontSize,
                        height = fontSize,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                    )
                ) {
                    // The placeholder reserves a fontSize × fontSize slot in the text layout. The
                    // indicator is asked for 24.dp with 2.dp padding, independent of that slot.
                    LiveIndicatorView(modifier = Modifier.padding(2.dp), 24.dp, color)
                }
            )
        )

        // The "imageId" key here must match the key in inlineContent, or the placeholder has
        // nothing to draw. The style is added only to the headline part, so the placeholder and
        // the separating space carry no span style.
        val text = buildAnnotatedString {
            appendInlineContent("imageId")
            append(" ")
        } + AnnotatedString(text = headline, spanStyle = SpanStyle(color = textColor, fontSize = fontSize, fontFamily = tv2Regular))

        // Passing inlineContent is what makes the placeholder render the indicator.
        Text(
            text = text,
            lineHeight = fontSize,
            inlineContent = inlineContent,
        )
    }
}
