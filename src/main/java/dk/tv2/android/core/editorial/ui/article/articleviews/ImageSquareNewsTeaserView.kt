/*
 * Renders a clickable news teaser card from a GenericNewsTeaser, with a square cropped image on
 * top and then a label, the headline and a tagline stacked in a column over the given background
 * color. The headline branch depends on isLive: live teasers use an animated LiveText, and all
 * others use plain Text. Both branches take their size and line height from the teaser's fontSize.
 * Data flows one way from the teaser into the child composables, and no state is kept.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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

@Composable
fun ImageSquareNewsTeaserView(
    content: GenericNewsTeaser,
    onClick: () -> Unit,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    // The color name is resolved to an int once. Only the non-live Text branch uses it; LiveText
    // receives the raw name instead.
    val headlineColor = getColorIntFromName(content.headlineColor)
    // Modifier order matters here. The background comes before the padding, so the color also
    // fills the 12dp border. The caller's modifier and clickable come after the padding, so the
    // click area sits inside that border.
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 4.dp)
            .then(modifier)
            .clickable(
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val context = LocalContext.current
        // A transparent placeholder shows while the image loads, and the square fallback shows if
        // loading fails. fillMaxWidth with aspectRatio(1f) makes the height equal the width (300dp
        // wide gives 300dp tall), and Crop trims the overflow to fill that square.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(content.image)
                .error(FallbackImage.PLACEHOLDER_SQUARE)
                .placeholder(FallbackImage.TRANSPARENT)
                .build(),
            contentDescription = content.headline,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .wrapContentSize()
                .fillMaxWidth()
                .aspectRatio(1f)
        )
        // Comparing with == true maps both null and false flags to false.
        NewsLabel(
            label = content.label,
            isBreaking = content.isBreaking == true,
            isLive = content.isLive == true
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 0.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            //headline
            if (content.isLive == true) {
                // In both branches a null headline is shown as an empty string rather than
                // skipped.
                LiveText(
                    headline = content.headline ?: "",
                    fontSize = getHeadlineFontSize(content.fontSize),
                    lineHeight = getHeadlineLineHeight(content.fontSize),
                    headlineColor = content.headlineColor
                )
            } else {
                Text(
                    text = content.headline ?: "",
                    color = Color(headlineColor),
                    fontSize = getHeadlineFontSize(content.fontSize),
                    fontFamily = content.fontStyle.getFont(),
                    lineHeight = getHeadlineLineHeight(content.fontSize)
                )
            }
        }

        // The tagline fields are passed through unchanged.
        TagLineView(
            text = content.tagLine,
            icon = content.tagLineIcon,
            color = content.tagLineColor,
            time = content.time
        )
    }
}
