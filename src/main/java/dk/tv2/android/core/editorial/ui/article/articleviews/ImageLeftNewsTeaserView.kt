/*
 * Draws a clickable news teaser card from a GenericNewsTeaser: an 80 dp square image on the left,
 * with the news label, headline and tagline stacked to its right. The row is laid out with outer
 * padding inside the coloured background, and the headline switches between an animated live text
 * and a plain styled Text depending on the teaser's live flag.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import dk.tv2.android.core.designsystem.custom.FallbackImage
import dk.tv2.android.core.designsystem.custom.animations.LiveText
import dk.tv2.android.core.designsystem.custom.getColorIntFromName
import dk.tv2.android.core.designsystem.custom.label.NewsLabel
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GenericNewsTeaser
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.getFont
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.TagLineView
import dk.tv2.android.core.editorial.ui.article.util.font.getHeadlineFontSize
import dk.tv2.android.core.editorial.ui.article.util.font.getHeadlineLineHeight

/**
 * The default outerPadding is 12 dp on the start, top and end and 16 dp on the bottom, so there is
 * extra space below the tagline.
 */
@Composable
fun ImageLeftNewsTeaserView(
    content: GenericNewsTeaser,
    onClick: () -> Unit,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    outerPadding: PaddingValues = PaddingValues(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 16.dp)
) {
    // The composition's Context is read here because ImageRequest.Builder needs one to build the
    // image request.
    val context = LocalContext.current
    // The headline colour name is resolved to a Compose Color on every recomposition and is used
    // only by the plain-text headline.
    val headlineColor: Color = Color(getColorIntFromName(content.headlineColor))

    // The background is applied before the Row's padding, so the padded margin also shows
    // backgroundColor. The click handler sits on this outer Column, so the whole card, margin
    // included, responds to taps.
    Column(
        modifier = modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(outerPadding),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.wrapContentSize()
            ) {
                // While the image loads the slot stays transparent, and a landscape fallback image
                // is shown if loading fails. Crop fills the fixed 80 by 80 dp square and cuts off
                // whatever overflows it.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(content.lowImage)
                        .error(FallbackImage.PLACEHOLDER_LANDSCAPE)
                        .placeholder(FallbackImage.TRANSPARENT)
                        .build(),
                    contentDescription = content.headline,
                    modifier = Modifier.size(80.dp),
                    contentScale = ContentScale.Crop
                )
            }

            Spacer(Modifier.width(8.dp))

            // With no weight set, fillMaxWidth lets this column take whatever row width is left
            // after the image and the 8 dp spacer.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // The label and headline are grouped in one child so that the tagline stays a
                // separate child of the outer text column.
                Column {
                    // A null isBreaking or isLive is passed to the label as false.
                    NewsLabel(
                        label = content.label,
                        isBreaking = content.isBreaking ?: false,
                        isLive = content.isLive ?: false
                    )

                    Spacer(Modifier.height(4.dp))

                    // Only an explicit true selects the live branch, so a null isLive renders the
                    // plain headline.
                    if (content.isLive == true) {
                        // LiveText receives the raw headlineColor name and resolves it itself, so
                        // the colour conversion above affects only the non-live branch.
                        LiveText(
                            headline = content.headline ?: "",
                            fontSize = getHeadlineFontSize(content.fontSize),
                            lineHeight = getHeadlineLineHeight(content.fontSize),
                            headlineColor = content.headlineColor
                        )
                    } else {
                        // A null headline is shown as an empty string. Font size and line height
                        // both come from content.fontSize, so they scale together.
                        Text(
                            text = content.headline ?: "",
                            color = headlineColor,
                            fontSize = getHeadlineFontSize(content.fontSize),
                            fontFamily = content.fontStyle.getFont(),
                            lineHeight = getHeadlineLineHeight(content.fontSize)
                        )
                    }
                }

                TagLineView(
                    text = content.tagLine,
                    icon = content.tagLineIcon,
                    color = content.tagLineColor,
                    time = content.time
                )
            }
        }
    }
}
