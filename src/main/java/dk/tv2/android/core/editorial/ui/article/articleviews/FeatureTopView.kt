/*
 * Renders the top of a feature article as Compose UI: a full-width video or image with a dark fade
 * at its bottom edge, followed by a centered text block. FeatureTopView unpacks an
 * EditorialFeatureTopContent and passes its fields to two private parts. FeatureVideoOrImageView
 * picks between the looping player and the image loader. FeatureTopBottomView stacks the label,
 * headline and optional stand-first. The gradient ends in TV2Colors.MIDNIGHT, the same color as
 * the text block's background, so the media appears to fade into the text below it.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder

import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.FallbackImage
import dk.tv2.android.core.designsystem.custom.getColorIntFromName
import dk.tv2.android.core.designsystem.custom.label.ArticleLabel
import dk.tv2.android.core.designsystem.custom.label.NewsLabel
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialFeatureTopContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.player.ui.videoplayer.LoopingPlayer

/**
 * Only the text block gets the MIDNIGHT background and the 36dp bottom padding. The media area
 * keeps the surrounding background. The caller's modifier is chained after fillMaxWidth, so
 * anything the caller adds is applied on top of the full-width layout.
 */
@Composable
fun FeatureTopView(
    content: EditorialFeatureTopContent,
    isFragmentAware: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .then(modifier)
    ) {
        FeatureVideoOrImageView(
            videoUrl = content.videoUrl,
            highResolutionImageUrl = content.highResolutionUrl,
            lowResolutionImageUrl = content.lowResolutionUrl,
            isFragmentAware = isFragmentAware
        )
        FeatureTopBottomView(
            title = content.headline,
            standFirst = content.standFirst,
            label = content.label,
            modifier = Modifier
                .background(TV2Colors.MIDNIGHT)
                .padding(bottom = 36.dp)
        )
    }

}

@Composable
private fun FeatureTopVideoOrImageGradient(
    modifier: Modifier = Modifier,
) {
    // A zIndex of 1f keeps this overlay drawn above its media sibling in the Box, which has the
    // default zIndex of 0. The fixed 100dp height means only the lowest 100dp of the media is
    // darkened.
    Box(modifier = Modifier
        .zIndex(1f)
        .fillMaxWidth()
        .height(100.dp)
        .background(
            Brush.verticalGradient(
                0f to TV2Colors.TRANSPARENT, 1f to TV2Colors.MIDNIGHT
            )
        )
        .then(modifier)
    )
}

/**
 * The column centers each child horizontally. The two text views also fill the width and set
 * TextAlign.Center, so wrapped lines stay centered.
 */
@Composable
private fun FeatureTopBottomView(
    title: String,
    standFirst: String?,
    label: ArticleLabel,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The label's color fields are strings. getColorIntFromName turns each one into an int,
        // which is then wrapped in a Compose Color.
        NewsLabel(
            text = label.name,
            textColor = Color(getColorIntFromName(label.textColor)),
            backgroundColor = Color(getColorIntFromName(label.backgroundColor)),
        )
        // The paddings add up: 16dp above the title, plus 12dp on the left and right inside the
        // full width.
        FeatureTopTitleView(
            text = title,
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 12.dp)
        )
        // When the stand-first is null or blank, this call composes nothing. Its 16dp top padding
        // disappears with it, so no empty gap is left under the title.
        FeatureTopStandFirstView(
            text = standFirst,
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 12.dp)
        )
    }
}

/**
 * A video URL that is null, empty or whitespace counts as no video. The Box wraps its height to
 * whichever media view is shown.
 */
@Composable
private fun FeatureVideoOrImageView(
    videoUrl: String?,
    highResolutionImageUrl: String?,
    lowResolutionImageUrl: String?,
    isFragmentAware: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(modifier)
    ) {
        // Without a video, show the high resolution image, falling back to the low resolution one
        if (videoUrl.isNullOrBlank()) {
            FeatureTopImageView(highResolutionImageUrl ?: lowResolutionImageUrl ?: "")
        } else {
            FeatureTopVideoView(videoUrl = videoUrl, isFragmentAware = isFragmentAware)
        }

        // Because the gradient is aligned to BottomCenter, it sits over the bottom edge of the
        // media at any media height.
        FeatureTopVideoOrImageGradient(modifier = Modifier.align(Alignment.BottomCenter))
    }
}

@Composable
private fun FeatureTopVideoView(
    videoUrl: String,
    isFragmentAware: Boolean,
    modifier: Modifier = Modifier,
) {
    // The isFragmentAware flag is passed to LoopingPlayer unchanged. The player always fills the
    // available width.
    LoopingPlayer(
        url = videoUrl,
        isFragmentAware = isFragmentAware,
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
    )
}

@Composable
private fun FeatureTopImageView(
    imageUrl: String,
    modifier: Modifier = Modifier,
) {
    // ImageRequest.Builder needs an Android Context, which is read from the current composition.
    val context = LocalContext.current
    // A transparent drawable is shown while the image loads, and the landscape placeholder is
    // shown if loading fails. FillWidth scales the image to the full width while keeping its
    // aspect ratio. A null contentDescription marks the image as decorative for accessibility
    // services.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(imageUrl)
            .error(FallbackImage.PLACEHOLDER_LANDSCAPE)
            .placeholder(FallbackImage.TRANSPARENT)
            .build(),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        contentScale = ContentScale.FillWidth
    )

}

@Composable
private fun FeatureTopTitleView(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The headline uses the Large2X heading style in white. This relies on the MIDNIGHT background
    // set by the caller for contrast.
    TV2Text(
        text = text,
        style = TV2TextStyle.Heading(FontSize.Large2X),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .then(modifier),
        color = TV2Colors.WHITE,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun FeatureTopStandFirstView(
    text: String?,
    modifier: Modifier = Modifier,
) {
    // The early return is what removes the stand-first entirely when there is no text.
    if (text.isNullOrBlank()) return
    TV2Text(
        text = text,
        style = TV2TextStyle.LightParagraph(FontSize.Large),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .then(modifier),
        color = TV2Colors.WHITE,
        textAlign = TextAlign.Center,
    )
}

@UiModeNoSystemPreviews
@Composable
private fun FeatureTopViewPreview() {
    // videoUrl is null here, so the preview exercises the image branch. The high resolution URL is
    // the one that gets loaded.
    val featureTop = EditorialFeatureTopContent(
        viewType = EditorialViewItemType.FeatureTopArticle,
        headline = "Portræt: 'Højrefløjsdronningen' blev opdraget til ikke at stikke næsen for langt frem",
        standFirst = "16-årige Sofie havde i mange år ikke lyst til at leve. Men da hun blev indlagt, ændrede alt sig.",
        label = ArticleLabel(
            name = "Politik",
            textColor = "#d21e1e",
            backgroundColor = "#000000"
        ),
        videoUrl = null,
        lowResolutionUrl = "https://cdn.example/images/feature-top.jpg?width=1242&height=1242&accessToken=YOUR_ACCESS_TOKEN",
        highResolutionUrl = "https://cdn.example/images/feature-top.jpg?width=2048&height=2048&accessToken=YOUR_ACCESS_TOKEN",
    )

    // The theme and Surface give the preview the app's design-system colors and typography.
    TV2NewsTheme {
        Surface {
            FeatureTopView(content = featureTop, isFragmentAware = false)
        }
    }
}
