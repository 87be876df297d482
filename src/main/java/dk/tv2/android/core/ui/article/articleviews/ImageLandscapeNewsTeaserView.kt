/*
 * Renders a news teaser card in Compose: a landscape media slot on top, then an optional label,
 * the headline, an optional tag line and an optional timestamp. The media slot takes one of three
 * sources from the teaser: a live video player, a looping clip, or a loaded image with a
 * content-type corner icon. Every value the click handler needs is packed into one ShowArticleData
 * up front, and that same object is used for the card click and for the player's item click. The
 * breaking-news label is an Android view hosted through AndroidView. The flag recording that its
 * animation has started lives in the calling composable, so it outlasts that view being rebuilt.
 */
package dk.tv2.android.core.ui.article.articleviews

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.ContentType
import dk.tv2.android.core.domain.entity.article.FontSize
import dk.tv2.android.core.domain.entity.article.FontStyle
import dk.tv2.android.core.domain.entity.article.GenericNewsTeaser
import dk.tv2.android.core.domain.entity.video.BrightcoveVideo
import dk.tv2.android.core.domain.entity.video.PlayerConfiguration
import dk.tv2.android.core.domain.entity.video.ReelVideo
import dk.tv2.android.core.domain.entity.video.Video
import dk.tv2.android.core.domain.extensions.getTeaserTimestamp
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.article.ShowArticleData
import dk.tv2.android.core.ui.article.animations.LiveText
import dk.tv2.android.core.ui.article.getHeadlineFontSize
import dk.tv2.android.core.ui.article.getHeadlineLineheight
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.util.compose.FallbackImage
import dk.tv2.android.core.ui.util.compose.getFont
import dk.tv2.android.core.ui.util.compose.tv2Regular
import dk.tv2.android.core.ui.util.compose.noRippleClickable
import dk.tv2.android.core.ui.util.extension.getColorIntFromName
import dk.tv2.android.core.ui.util.extension.dpOffset
import dk.tv2.android.core.ui.util.widgets.BreakingNewsLabel
import dk.tv2.android.core.ui.util.widgets.live.LiveBreakingNewsLabel
import dk.tv2.android.core.ui.video.ui.videoplayer.LoopingPlayer
import dk.tv2.android.core.ui.video.ui.videoplayer.VideoPlayer
import java.util.UUID

/**
 * currentPlayerId and onPlayerUnMute go straight to VideoPlayer and matter only in the livestream
 * branch. imageStartPadding and imageEndPadding inset the whole card, while textPadding adds a
 * further inset to the text rows only.
 */
@Composable
fun ImageLandscapeNewsTeaserView(
    content: GenericNewsTeaser,
    clickListener: (teaser: ShowArticleData) -> Unit,
    textPadding: Dp,
    imageStartPadding: Dp,
    imageEndPadding: Dp,
    addOwnBackgroundColor: Boolean,
    currentPlayerId: String,
    modifier: Modifier = Modifier,
    onPlayerUnMute: (String) -> Unit,
) {
    // rememberSaveable keeps this card's player id across recompositions and restored state, so
    // the VideoPlayer below is always handed the same id to set beside currentPlayerId.
    val playerId = rememberSaveable { UUID.randomUUID().toString() }
    val headlineColor = getColorIntFromName(content.headlineColor)
    val density = LocalDensity.current
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    var playerOnScreen by remember { mutableStateOf(false) }
    // Starts false and is set to true once, through the callback given to TeaserBreakingNewsLabel.
    // The label reads it to avoid starting the breaking animation again on later updates.
    var showBreakingLabel by remember { mutableStateOf(false) }
    // Remembered once per card and used as the error image for the teaser picture.
    val placeHolder = remember {
        FallbackImage.PLACEHOLDER_LANDSCAPE
    }
    // When the teaser has no video, the reel fields fall back to empty strings. This means
    // videoContent and playReel are built for every teaser, plain articles included.
    val reelId = content.referenceId
    val reelString = content.parentDeck ?: ""
    val externalUrl = content.externalURL
    val videoThumbnail = content.video
    val reelTitle = content.labelText
    val labelColor = content.labelColor.toString()
    val timeCode = content.time
    val link = content.video?.deeplink ?: ""
    val reelDescription = content.video?.buttonTitle ?: ""
    val desc = content.video?.description ?: ""
    val videoId = content.video?.videoId ?: ""
    val policyKey = content.video?.policyKey ?: ""
    val accountId = content.video?.accountId ?: ""
    val videoTitle = content.video?.title ?: ""
    val videoImage = content.video?.image ?: ""
    val videoContent = BrightcoveVideo(videoId, false, 0, accountId, "", "", policyKey, videoImage, videoTitle)
    val playReel = ReelVideo(reelDescription, timeCode, link, desc, labelColor, reelTitle ?: "", false, videoContent)

    // A single click payload shared by the card and the live player's item click, so both report
    // the same article data.
    val articleClick =
        ShowArticleData(reelId, -1, reelString, emptyList(), externalUrl, content.contentType, videoThumbnail, playReel, content.teaserType)

    // Without the flag, the column is transparent and shows whatever the parent draws behind it.
    val backgroundColor = if (addOwnBackgroundColor) Color(getColorIntFromName(content.backgroundColor)) else Color.Transparent
    // The whole column, media slot included, is the click target. The 12dp top padding applies
    // only above the media slot.
    Column(
        modifier = modifier
            .background(backgroundColor)
            .padding(start = imageStartPadding, top = 12.dp, end = imageEndPadding)
            .noRippleClickable(
                onClick = {
                    clickListener(articleClick)
                },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 1.78 is close to 16:9 (16 / 9 ≈ 1.778), matching the image frame below, so the slot's
        // height is set by its width whichever branch fills it.
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1.78f)
                .onGloballyPositioned { coordinates ->
                    val offset = coordinates.dpOffset(density)
                    // Only the top edge is tested. On an 800dp-tall screen, a box whose top is at
                    // -10dp counts as off screen even if most of it is visible, and one whose top
                    // is at 790dp counts as on screen.
                    playerOnScreen = offset.y >= 0.dp && offset.y <= screenHeight
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // Branch order decides the media: a livestream id wins over videoUrl, and the image
            // with its corner icon appears only when neither is set.
            if (content.video?.livestreamId != null) {
                // Every field is copied with an empty-string default, because the check above
                // guards only livestreamId.
                val video = Video(
                    videoId = content.video?.videoId ?: "",
                    adTagUrl = content.video?.adUrl ?: "",
                    title = content.video?.title ?: "",
                    policyKey = content.video?.policyKey ?: "",
                    image = content.video?.image ?: "",
                    livestreamId = content.video?.livestreamId ?: "",
                    accountId = content.video?.accountId ?: "",
                )
                // The player gets the teaser's external URL, or an empty string, in its
                // configuration with the full-screen button enabled. Its item clicks reuse
                // articleClick.
                VideoPlayer(
                    video,
                    playerId,
                    currentPlayerId = currentPlayerId,
                    setPlayingVideoId = onPlayerUnMute,
                    itemClicked = { clickListener(articleClick) },
                    playerConfiguration =
                    PlayerConfiguration(
                        articleClick.externalURL ?: "",
                        true,
                        enableFullScreenButton = true,
                    ),
                )
            } else if (content.videoUrl != null) {
                LoopingPlayer(videoUrl = content.videoUrl ?: "")
            } else {
                Box {
                    // While loading, the request shows a transparent image, so the slot stays
                    // empty rather than showing the placeholder. If loading fails, it shows the
                    // landscape placeholder remembered above.
                    val painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(content.image)
                            .error(placeHolder)
                            .placeholder(FallbackImage.TRANSPARENT)
                            .build(),
                    )
                    // Fit keeps the whole picture visible inside the 16:9 frame, so a source with
                    // another ratio is letterboxed rather than cropped.
                    Image(
                        painter = painter,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(16 / 9f),
                        contentDescription = content.headline,
                        contentScale = ContentScale.Fit,
                    )
                    // Drawn over the picture's top-right corner. It appears only in the image
                    // branch, so player teasers carry no badge.
                    ShowCornerIcon(content.contentType, Modifier.align(Alignment.TopEnd))
                }
            }
        }

        // The label row exists only when the teaser has label text. The lambda writes the started
        // flag back into this composable's state.
        content.labelText?.let {
            TeaserBreakingNewsLabel(content, it, showBreakingLabel) {
                showBreakingLabel = it
            }
        }
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = textPadding, vertical = 0.dp)
                .padding(end = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // isLive is nullable, so null renders the same as false and uses the plain headline
            // Text.
            if (content.isLive == true) {
                LiveText(content.headline ?: "", content.fontSize, content.headlineColor)
            } else {
                // Font size and line height are both derived from the teaser's fontSize value, so
                // they change together for each size.
                Text(
                    text = content.headline ?: "",
                    color = Color(headlineColor),
                    fontSize = getHeadlineFontSize(content.fontSize),
                    fontFamily = getFont(content.fontStyle),
                    lineHeight = getHeadlineLineheight(content.fontSize),
                )
            }
        }

        // The 4dp spacer sits inside let, so no gap is left when there is no tag line.
        content.tagLine?.let {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = textPadding)
                    .wrapContentHeight(align = Alignment.CenterVertically),
                text = it,
                color = Color(headlineColor),
                fontSize = FontSizes.xxSmall,
                fontFamily = tv2Regular,
                lineHeight = 16.sp,
            )
        }
        // Nothing is shown when time is null, when it formats to null, or when showTimeAsTagLine
        // is not true. The timestamp uses a fixed neutral colour rather than headlineColor.
        content.time?.getTeaserTimestamp()?.let {
            if (content.showTimeAsTagLine == true) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = textPadding),
                    text = it,
                    color = colorResource(R.color.neutral_scale_500),
                    fontSize = FontSizes.xxSmall,
                    fontFamily = tv2Regular,
                )
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Shows the live indicator beside a breaking-news label view coloured from the teaser's colour
 * names. Callers must pass the current showBreakingLabel and a setter for it, because the
 * start-once check in update depends on that flag.
 */
@Composable
private fun TeaserBreakingNewsLabel(
    teaserItem: GenericNewsTeaser,
    labelText: String,
    showBreakingLabel: Boolean,
    updateShowLabel: (Boolean) -> Unit,
) {
    val labelTextColor = getColorIntFromName(teaserItem.labelTextColor)
    val labelColor = getColorIntFromName(teaserItem.labelColor)
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null isLive is passed as false.
        LiveBreakingNewsLabel(teaserItem.isLive == true)
        // The factory is keyed on text and both colours, so a change to any of them yields a new
        // factory lambda. AndroidView only calls its factory when the view is first created, so
        // the view is wrapped in a key on the same values to rebuild the label when they change.
        val label = remember(labelText, labelColor, labelTextColor) {
            { ctx: Context ->
                BreakingNewsLabel(ctx).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    // View.setPadding takes raw pixels, so this padding does not scale with screen
                    // density.
                    setPadding(16, 8, 16, 8)
                    // FontSizes.xxSmall is a Compose size, and only its number is handed to the
                    // view's textSize.
                    textSize = FontSizes.xxSmall.value
                    text = labelText
                    maxLines = 1
                    setBackgroundColor(labelColor)
                    setTextColor(labelTextColor)
                    typeface = ctx.resources.getFont(R.font.tv2_medium)
                }
            }
        }
        key(labelText, labelColor, labelTextColor) {
            // onRelease cancels the label's animations when the view leaves composition. This
            // includes the case where the key above changes and the view is replaced.
            AndroidView(
                factory = label,
                update = {
                    if (teaserItem.isBreaking == true && !showBreakingLabel) {
                        updateShowLabel(true)
                        it.startBreakingAnimations(labelTextColor, labelColor)
                    }
                },
                onRelease = { it.cancelAnimations() },
            )
        }
    }
}

/**
 * Picks a corner badge by content type: a play icon for VIDEO, a blog icon for OPINION and a
 * picture icon for GALLERY. Every other type draws nothing.
 */
@Composable
private fun ShowCornerIcon(contentType: ContentType, modifier: Modifier = Modifier) {
    when (contentType) {
        ContentType.VIDEO -> {
            Image(
                modifier = modifier,
                painter = painterResource(R.drawable.ic_play),
                contentDescription = "teaser indicator",
            )
        }

        ContentType.OPINION -> {
            Image(
                modifier = modifier,
                painter = painterResource(R.drawable.ic_blog),
                contentDescription = "teaser indicator",
            )
        }

        ContentType.GALLERY -> {
            Image(
                modifier = modifier,
                painter = painterResource(R.drawable.ic_picture_imageteaser),
                contentDescription = "teaser indicator",
            )
        }

        else -> {
        }
    }
}

/**
 * Sample teaser that is live and breaking, with a label and no video. It therefore renders the
 * image branch, the LiveText headline and the breaking label.
 */
@Preview(showBackground = true)
@Composable
fun ImageLandscapeNewsTeaserViewPreview() {
    val teaserItem = GenericNewsTeaser(
        contentType = ContentType.ARTICLE,
        viewItemType = ViewItemType.ImageLeftNewsTeaser,
        fontSize = FontSize.SMALL,
        fontStyle = FontStyle.BOLD,
        backgroundColor = "Base/text/primary",
        thumbnail = "https://cms-images.example/users/editorial/images/e2256b1c-91aa-4993-bd7b-4f5cc59e619e.jpg?t%5B%5D=tv2cropping%3Awidth%3D160%2Cheight%3D160&publicKey=PUBLIC_KEY_PLACEHOLDER&accessToken=ACCESS_TOKEN_PLACEHOLDER",
        headline = "Danskere forlader Flames - skifter til storhold og nbliver en k\u00e6mpe succes med det samme. Selvom han ikke kan spille fodbold",
        headlineColor = "#0268f7",
        image = "https://cms-images.example/users/editorial/images/e2256b1c-91aa-4993-bd7b-4f5cc59e619e.jpg?t%5B%5D=tv2cropping%3Awidth%3D1242%2Cheight%3D1242&publicKey=PUBLIC_KEY_PLACEHOLDER&accessToken=ACCESS_TOKEN_PLACEHOLDER",
        labelText = "E-Sport",
        labelColor = "#000000",
        referenceId = "7339cbeb0b14b58f3db99f1aa0e1b8fb32d121fc",
        isLive = true,
        isBreaking = true,
        contentProviderName = "Anna Berg",
        contentProviderColor = "#aaaaaa",
        time = 1654261836000L,
    )
    // Theme and Surface supply the colours and fonts that the composable reads. With
    // addOwnBackgroundColor false, the Surface colour shows behind the card.
    CorelibrariesTheme {
        Surface {
            ImageLandscapeNewsTeaserView(
                content = teaserItem,
                clickListener = { },
                textPadding = 0.dp,
                imageStartPadding = 12.dp,
                imageEndPadding = 12.dp,
                addOwnBackgroundColor = false,
                currentPlayerId = "",
                onPlayerUnMute = { },
            )
        }
    }
}
