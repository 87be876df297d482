/*
 * Draws a tappable reels news teaser as a vertical card. The card shows a looping video, or a
 * portrait image when the teaser has no video URL, then the news label, the headline and the tag
 * line. ReelsTeaserView lays these pieces out top to bottom with fixed spacers and reads every
 * value from one GenericNewsTeaser. The private helpers each handle one part of the card.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import dk.tv2.android.core.designsystem.custom.getColorIntFromName
import dk.tv2.android.core.designsystem.custom.label.NewsLabel
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GenericNewsTeaser
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.getFont
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.TagLineView
import dk.tv2.android.core.editorial.ui.article.util.font.getHeadlineFontSize
import dk.tv2.android.core.player.ui.videoplayer.LoopingPlayer

/**
 * The first 12 dp top padding sits outside the background, leaving a gap above the coloured area,
 * and the second sits inside it. Because clickable comes after all the padding, only the inner
 * content area responds to taps. textPadding reaches only the headline, while imagePadding insets
 * the whole column.
 */
@Composable
fun ReelsTeaserView(
    content: GenericNewsTeaser,
    isFragmentAware: Boolean,
    onClick: () -> Unit,
    textPadding: PaddingValues,
    imagePadding: PaddingValues,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(top = 12.dp)
        .background(backgroundColor)
        .padding(top = 12.dp)
        .padding(imagePadding)
        .clickable(onClick = onClick)
) {
    TeaserVideoLoop(content, isFragmentAware)
    // Comparing with true turns a null isBreaking or isLive into false.
    NewsLabel(
        content.label,
        isBreaking = content.isBreaking == true,
        isLive = content.isLive == true,
    )
    Spacer(modifier = Modifier.height(8.dp))
    TeaserHeadLine(content, textPadding)
    Spacer(modifier = Modifier.height(4.dp))
    TagLineView(content.tagLine, content.tagLineIcon, content.tagLineColor, content.time)
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * The Box fixes a 9:12 frame whether a video or an image fills it, so a 360 dp wide card always
 * reserves 480 dp of height.
 */
@Composable
private fun TeaserVideoLoop(teaser: GenericNewsTeaser, isFragmentAware: Boolean) {
    Box(
        Modifier
            .fillMaxWidth()
            .aspectRatio(9f / 12f)
    ) {
        teaser.videoUrl?.let {
            LoopingPlayer(
                it, isFragmentAware, Modifier
                    .fillMaxWidth()
                    .aspectRatio(9f / 12f),
                true
            )
        } ?: run {
            val context = LocalContext.current
            // While the image loads, a portrait placeholder shows, and a failed load leaves a
            // transparent area. ContentScale.Fit keeps the whole image visible inside the frame,
            // so it may show empty bands.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(teaser.image)
                    .error(FallbackImage.TRANSPARENT)
                    .placeholder(FallbackImage.PLACEHOLDER_PORTRAIT)
                    .build(),
                contentDescription = teaser.headline,
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(9f / 12f),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

@Composable
private fun TeaserHeadLine(teaser: GenericNewsTeaser, values: PaddingValues) {
    // The named headline colour is turned into a colour int, which is then wrapped in a Compose
    // Color.
    val colorIntFromName = getColorIntFromName(teaser.headlineColor)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(values)
            .padding(end = 6.dp),
    ) {
        // A null headline becomes empty text, so the row is still laid out with its padding.
        val headline = teaser.headline ?: ""
        Text(
            text = headline,
            color = Color(colorIntFromName),
            fontSize = getHeadlineFontSize(teaser.fontSize),
            fontFamily = teaser.fontStyle.getFont(),
        )
    }
}
