/*
 * Draws a portrait reel teaser card in Compose. The card shows a muted looping video or a fallback
 * image, an optional label, the headline and an optional tag line with a reel icon.
 * ReelsTeaserView builds one ShowArticleData from the teaser and passes it to the click listener
 * when the card is tapped. The four private composables each read only the teaser and are stacked
 * vertically in a fixed order. Colours come from named colour strings resolved through
 * getColorIntFromName, and a preview at the end renders the card with a sample teaser.
 */
package dk.tv2.android.core.ui.article.articleviews

import android.content.Context
import android.widget.LinearLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.ContentType
import dk.tv2.android.core.domain.entity.article.FontSize
import dk.tv2.android.core.domain.entity.article.FontStyle
import dk.tv2.android.core.domain.entity.article.GenericNewsTeaser
import dk.tv2.android.core.domain.entity.video.BrightcoveVideo
import dk.tv2.android.core.domain.entity.video.ReelVideo
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.article.ShowArticleData
import dk.tv2.android.core.ui.article.getHeadlineFontSize
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.util.compose.FallbackImage
import dk.tv2.android.core.ui.util.compose.getFont
import dk.tv2.android.core.ui.util.compose.tv2Medium
import dk.tv2.android.core.ui.util.compose.noRippleClickable
import dk.tv2.android.core.ui.util.extension.getColorIntFromName
import dk.tv2.android.core.ui.util.widgets.BreakingNewsLabel
import dk.tv2.android.core.ui.video.ui.videoplayer.LoopingPlayer

@Composable
fun ReelsTeaserView(
    content: GenericNewsTeaser,
    clickListener: (ShowArticleData) -> Unit,
    textPadding: Dp,
    imageStartPadding: Dp,
    imageEndPadding: Dp,
    modifier: Modifier = Modifier,
    addOwnBackgroundColor: Boolean = true
) {
    // Built again on every recomposition, since it is not remembered. A fixed -1 and an empty list
    // are passed whatever the teaser holds. Each nullable video field falls back to an empty
    // string, so a teaser without video still yields a ReelVideo whose BrightcoveVideo has empty
    // ids, false and 0L. The label colour and label text are reused as the reel's textColor and
    // deeplinkText.
    val data = ShowArticleData(
        content.referenceId,
        -1,
        content.parentDeck ?: "",
        emptyList(),
        content.externalURL,
        content.contentType,
        content.video,
        ReelVideo(
            title = content.video?.buttonTitle ?: "",
            duration = content.time,
            deeplink = content.video?.deeplink ?: "",
            description = content.video?.description ?: "",
            textColor = content.labelColor ?: "",
            deeplinkText = content.labelText ?: "",
            brightcoveVideo = BrightcoveVideo(
                content.video?.videoId ?: "",
                false,
                0L,
                content.video?.accountId ?: "",
                "",
                "",
                content.video?.policyKey ?: "",
                content.video?.image ?: "",
                content.video?.title ?: ""
            )
        ),
        content.teaserType
    )
    // Modifier order matters. The first 12dp top padding lies outside the background, leaving an
    // uncoloured gap above the card. The second padding lies inside it. Because the click modifier
    // is chained after both paddings, the click handler is attached inside them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .background(if (addOwnBackgroundColor) Color(getColorIntFromName(content.backgroundColor)) else Color.Transparent)
            .padding(start = imageStartPadding, top = 12.dp, end = imageEndPadding)
            .noRippleClickable { clickListener(data) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label and the tag line emit nothing when their text is null, but the spacers are
        // always added. A teaser without a tag line therefore still ends with 4dp plus 16dp of
        // space under the headline.
        TeaserVideoLoop(content)
        TeaserLabelText(content)
        Spacer(modifier = Modifier.height(8.dp))
        TeaserHeadLine(teaser = content, textPadding = textPadding)
        Spacer(modifier = Modifier.height(4.dp))
        TeaserTagLine(teaser = content, textPadding = textPadding)
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * aspectRatio(0.75F) sets width divided by height to 0.75, giving a 3:4 portrait box. For example,
 * a 300dp wide card gets a 400dp tall media area.
 */
@Composable
private fun TeaserVideoLoop(
    teaser: GenericNewsTeaser,
) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(0.75F), contentAlignment = Alignment.TopStart) {
        // A non-null videoUrl selects the muted looping player. Otherwise Coil loads teaser.image,
        // showing the portrait placeholder while loading and a transparent image on error.
        if (teaser.videoUrl != null) {
            LoopingPlayer(
                videoUrl = teaser.videoUrl ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.75F),
                isMuted = true
            )
        } else {
            // ContentScale.Fit keeps the whole image visible, so an image whose shape is not 3:4
            // leaves empty bands inside the box.
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(data = teaser.image)
                        .error(FallbackImage.TRANSPARENT)
                        .placeholder(FallbackImage.PLACEHOLDER_PORTRAIT)
                        .build()
                ),
                contentDescription = teaser.headline,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(0.75F))
        }
    }
}

/**
 * Hosts the view-based BreakingNewsLabel through AndroidView. Both colour ints are resolved even
 * when there is no label text.
 */
@Composable
private fun TeaserLabelText(
    teaser: GenericNewsTeaser
) {
    val labelTextColor = getColorIntFromName(teaser.labelTextColor)
    val labelColor = getColorIntFromName(teaser.labelColor)
    // With a null labelText, no view is created and the label takes up no space.
    teaser.labelText?.let { labelText ->
        AndroidView(
            factory = { context: Context ->
                BreakingNewsLabel(context).apply {
                    // Every property is set inside factory, which Compose runs when the view is
                    // first created. No update block is given, so later recompositions with a
                    // different teaser do not apply these values again.
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // View.setPadding takes raw pixels, not dp, so the label's padding looks
                    // smaller on denser screens.
                    setPadding(16, 8, 16, 8)
                    // Passes the bare number of the Compose sp size, so the label matches the size
                    // of the tag line text.
                    setTextSize(FontSizes.xxSmall.value)
                    text = labelText
                    maxLines = 1
                    setBackgroundColor(labelColor)
                    setTextColor(labelTextColor)

                    typeface = resources.getFont(R.font.tv2_medium)
                }
            }
        )
    }
}

/**
 * The Row applies textPadding on both sides plus 6dp more at the end. With textPadding 8dp, the
 * headline gets 8dp at the start and 14dp at the end. A null headline renders as empty text, so
 * the row keeps its place.
 */
@Composable
private fun TeaserHeadLine(
    teaser: GenericNewsTeaser,
    textPadding: Dp
) {
    val headlineFontColor = getColorIntFromName(teaser.headlineColor)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 0.dp, horizontal = textPadding)
            .padding(end = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top

    ) {
        Text(
            text = teaser.headline.orEmpty(),
            color = Color(headlineFontColor),
            fontSize = getHeadlineFontSize(teaser.fontSize),
            fontFamily = getFont(teaser.fontStyle)
        )
    }
}

@Composable
private fun TeaserTagLine(
    teaser: GenericNewsTeaser,
    textPadding: Dp
) {
    // The tag line reads headlineColor, so the tag text and the icon tint always match the
    // headline colour.
    val tagFontColor = getColorIntFromName(teaser.headlineColor)
    // The whole row, icon included, is left out when tagLine is null.
    if (teaser.tagLine != null) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The corner radius of 100dp is more than half of 32dp, so the shape comes out as a
            // full circle. It is filled with neutral_scale_200 at 48% alpha.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(
                        colorResource(R.color.neutral_scale_200).copy(alpha = 0.48f),
                        RoundedCornerShape(100.dp)
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The drawable resource is loaded through Coil, with the same drawable as
                // placeholder, and tinted with the tag colour.
                Icon(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(data = R.drawable.ic_reel_basic_icon)
                            .placeholder(R.drawable.ic_reel_basic_icon)
                            .build()
                    ),
                    "teaser indicator",
                    tint = Color(tagFontColor)
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            // The text takes the remaining width and applies textPadding on both sides, on top of
            // the 4dp spacer. With textPadding 12dp, the gap between icon and text is 16dp.
            Text(
                text = teaser.tagLine ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = textPadding)
                    .wrapContentHeight(align = Alignment.CenterVertically),
                color = Color(tagFontColor),
                fontSize = FontSizes.xxSmall,
                fontFamily = tv2Medium,
                lineHeight = 16.sp
            )
        }
    }
}

/**
 * The teaser is filled positionally with a 3:4-free sample. addOwnBackgroundColor is false, so the
 * card draws on the Surface colour rather than its own, and zero textPadding puts the text flush
 * with the image edges.
 */
@Preview
@Composable
fun ReelsTeaserPreview() {
    // No videoUrl is set here, so TeaserVideoLoop takes the image branch in the preview.
    val teaser = GenericNewsTeaser(
        ContentType.REEL,
        ViewItemType.ImageNewsTeaser,
        null,
        null,
        null,
        FontSize.XLARGE,
        FontStyle.BOLD,
        "midnight",
        "https://cdn.example/reel_210x118.jpg",
        null,
        null,
        "Test af reel",
        "https://cdn.example/reel_840x473.jpg",
        null,
        null,
        false,
        null,
        "Editorial/Layout/Label/default",
        "Underholdning",
        "Editorial/Layout/Label/text",
        null,
        null,
        "6338228090112",
        null,
        "Kort video",
        "midnight"
    )
    // The card is wrapped in the app theme and a Surface so that the theme colours and the font
    // resources resolve as they do in the app.
    CorelibrariesTheme {
        Surface {
            ReelsTeaserView(
                content = teaser,
                clickListener = {},
                textPadding = 0.dp,
                imageStartPadding = 12.dp,
                imageEndPadding = 12.dp,
                addOwnBackgroundColor = false
            )
        }
    }
}
