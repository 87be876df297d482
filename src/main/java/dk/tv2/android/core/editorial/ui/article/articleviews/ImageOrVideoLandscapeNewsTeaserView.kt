/*
 * Renders a news teaser card in Compose: a 16:9 media area, a news label, a headline and a tag
 * line stacked in a column. The public composable takes fields from a GenericNewsTeaser and hands
 * them to private helpers. The media helper picks an embedded livestream player, a looping video
 * or an async-loaded image, in that order of preference. The headline helper switches between
 * animated live text and plain text. The one click callback serves both the card and single taps
 * on the livestream player.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.FontSize
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.FontStyle
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GenericNewsTeaser
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.getFont
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.TagLineView
import dk.tv2.android.core.editorial.ui.article.util.font.getHeadlineFontSize
import dk.tv2.android.core.editorial.ui.article.util.font.getHeadlineLineHeight
import dk.tv2.android.core.player.entity.CoreVideo
import dk.tv2.android.core.player.entity.PlayerConfiguration
import dk.tv2.android.core.player.ui.videoplayer.CoreVideoPlayer
import dk.tv2.android.core.player.ui.videoplayer.LoopingPlayer

/**
 * imagePadding wraps the whole column, including the media, while textPadding is added only around
 * the headline. isFragmentAware matters only when the looping-video branch is taken.
 */
@Composable
fun ImageOrVideoLandscapeNewsTeaserView(
    content: GenericNewsTeaser,
    isFragmentAware: Boolean,
    textPadding: PaddingValues,
    imagePadding: PaddingValues,
    backgroundColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. background comes before imagePadding, so the padding area is
    // painted with backgroundColor. clickable comes last, so it covers only the area inside both
    // paddings and the caller's modifier, and taps in the padding do not fire onClick.
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .padding(imagePadding)
            .padding(top = 12.dp)
            .then(modifier)
            .clickable(
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The low-resolution image is used only when the main image is null.
        ImageOrVideoLandscapeView(
            video = content.video,
            videoUri = content.videoUrl,
            image = content.image ?: content.lowImage,
            headlineText = content.headline,
            isFragmentAware = isFragmentAware,
            articleUrl = content.externalURL,
            onPlayerSingleTap = onClick,
        )
        // Comparing with == true treats a null flag the same as false.
        NewsLabel(
            label = content.label,
            isBreaking = content.isBreaking == true,
            isLive = content.isLive == true,
        )
        HeadlineView(
            content.headline,
            content.headlineColor,
            content.fontSize,
            content.fontStyle,
            content.isLive,
            modifier = Modifier.padding(textPadding)
        )
        TagLineView(
            text = content.tagLine,
            icon = content.tagLineIcon,
            color = content.tagLineColor,
            time = content.time,
        )
    }
}

@Composable
private fun HeadlineView(
    text: String?,
    textColorName: String,
    fontSize: FontSize?,
    fontStyle: FontStyle?,
    isLive: Boolean?,
    modifier: Modifier = Modifier
) {
    // The colour name is resolved to a packed ARGB int, which the Color(Int) constructor accepts.
    val textColor = Color(getColorIntFromName(textColorName))
    // A null fontStyle gives a null font, and Text then falls back to its default family. LiveText
    // is never given this font, so fontStyle affects only non-live headlines.
    val font = fontStyle?.getFont()
    val headlineFontSize = getHeadlineFontSize(fontSize)
    val lineHeight = getHeadlineLineHeight(fontSize)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, end = 6.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        // A null headline leaves the Row empty, but the row still spans the full width and keeps
        // its 8 dp top padding.
        text?.let {
            if (isLive == true) {
                LiveText(
                    headline = it,
                    fontSize = headlineFontSize,
                    lineHeight = lineHeight,
                    headlineColor = textColor
                )
            } else {
                Text(
                    text = text,
                    color = textColor,
                    fontSize = headlineFontSize,
                    fontFamily = font,
                    lineHeight = lineHeight
                )
            }
        }
    }
}

@Composable
private fun ImageOrVideoLandscapeView(
    video: CoreVideo?,
    videoUri: String?,
    image: String?,
    headlineText: String?,
    isFragmentAware: Boolean,
    articleUrl: String?,
    onPlayerSingleTap: () -> Unit,
    modifier: Modifier = Modifier
) {
    // 1.78 is close to 16:9. Combined with fillMaxWidth, a 360 dp wide slot gives a media box
    // about 202 dp tall, and the box keeps that size whichever renderer is chosen.
    val contentModifier = Modifier
        .fillMaxWidth()
        .aspectRatio(1.78f)
        .then(modifier)
    // Embedded livestream first, then a looping video, otherwise the teaser image
    if (video?.livestreamId != null && video.isEmbedded) {
        // The safe-call check smart-casts video to non-null here. A livestream that is not
        // embedded, or an embedded video without a livestreamId, falls through to the videoUrl and
        // image branches.
        VideoLandscapeView(
            video,
            onPlayerSingleTap,
            modifier = contentModifier,
            articleUrl = articleUrl
        )
    } else if (videoUri != null) {
        // The looping player gets no click handler, so taps on it reach only the card's clickable.
        LoopingPlayer(
            url = videoUri,
            isFragmentAware = isFragmentAware,
            modifier = contentModifier
        )
    } else {
        // While loading, a transparent placeholder is shown; if the load fails, the landscape
        // fallback is shown instead. ContentScale.Fit keeps the whole image visible inside the
        // 16:9 box.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(image)
                .error(FallbackImage.PLACEHOLDER_LANDSCAPE)
                .placeholder(FallbackImage.TRANSPARENT)
                .build(),
            contentDescription = headlineText,
            modifier = contentModifier,
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * The modifier arrives already carrying the full-width 16:9 sizing from ImageOrVideoLandscapeView.
 */
@Composable
private fun VideoLandscapeView(
    video: CoreVideo,
    onPlayerSingleTap: () -> Unit,
    modifier: Modifier = Modifier,
    articleUrl: String? = null
) {
    // This view is only reached for an embedded livestream; the player configuration has no live
    // or fullscreen-button flags, so only the article URL is passed, a missing one as an empty
    // string because the configuration takes a non-null value.
    CoreVideoPlayer(
        video = video,
        modifier = modifier,
        onPlayerSingleTap = onPlayerSingleTap,
        playerConfiguration = PlayerConfiguration(
            articleUrl = articleUrl ?: "",
        )
    )
}
