/*
 * Renders one page of a reel list: a tap-catching layer on top, and under it either an error view
 * or a PlayerView with a loading spinner and a poster stacked over the video. Stacking is set by
 * zIndex: tap layer 99, spinner and error 3, poster 2, video 1. The PlayerView factory builds its
 * own ExoPlayer, wired to an IMA ads loader through a media source factory, and passes all three
 * to the caller. On each update, the view attaches whatever player is passed in through the player
 * parameter. The video view is composed only on the current page and stays invisible until loading
 * first finishes.
 */
package dk.tv2.android.core.editorial.ui.reellist.composables

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.media3.common.C.VIDEO_SCALING_MODE_SCALE_TO_FIT
import androidx.media3.common.Player.REPEAT_MODE_ONE
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.UiElement
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.custom.FallbackImage
import dk.tv2.android.core.designsystem.custom.compose.conditional
import dk.tv2.android.core.designsystem.custom.spinner.CustomSpinner
import dk.tv2.android.core.player.entity.BrightcoveError
import dk.tv2.android.core.player.ui.composables.overlay.VideoErrorView

@Composable
fun CoreReelListVideoPlayerView(
    error: BrightcoveError?,
    isCurrentPage: Boolean,
    isLoading: Boolean,
    isPlayingAd: Boolean,
    isPosterShown: Boolean,
    player: ExoPlayer?,
    poster: String?,
    onAdEvent: (AdEvent) -> Unit,
    onPlayerSingleTap: () -> Unit,
    onPlayerWithAdsLoaderCreated: (
        exoplayer: ExoPlayer,
        imaAdsLoader: ImaAdsLoader,
        mediaFactory: DefaultMediaSourceFactory,
    ) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is chained after fillMaxSize, so any size it adds applies on top of
    // the full-size default.
    Box(modifier = Modifier.fillMaxSize().then(modifier)) {
        // A transparent box above the PlayerView captures single taps. While an ad is being played,
        // vertical padding keeps the gaps above and below the ad from reacting to taps.
        Box(
            modifier = Modifier
                .zIndex(99f)
                .align(Alignment.Center)
                .fillMaxSize()
                .conditional(isPlayingAd) { padding(vertical = 96.dp) }
                .pointerInput(Unit) {
                    // Keyed on Unit, the gesture detector is set up once and is not restarted when
                    // the composable recomposes.
                    detectTapGestures(onTap = { onPlayerSingleTap() })
                },
        )

        // An error replaces the video, spinner and poster entirely, so the PlayerView leaves
        // composition and its onRelease detaches the player.
        if (error != null) {
            // The error view is centred on a solid midnight background that fills the whole page.
            Box(modifier = Modifier.fillMaxSize().background(TV2Colors.MIDNIGHT)) {
                VideoErrorView(
                    error = error,
                    modifier = Modifier
                        .zIndex(3f)
                        .align(Alignment.Center),
                )
            }
        } else {
            VideoPlayerAndroidView(
                isCurrentPage = isCurrentPage,
                isLoading = isLoading,
                isPlayingAd = isPlayingAd,
                player = player,
                onPlayerWithAdsLoaderCreated = onPlayerWithAdsLoaderCreated,
                onAdEvent = onAdEvent,
                modifier = Modifier.zIndex(1f),
            )
            // Drawn at zIndex 3, the spinner sits above both the video and the poster, so it stays
            // visible while the poster covers the video.
            VideoPlayerSpinnerView(
                isShown = isLoading,
                modifier = Modifier
                    .zIndex(3f)
                    .align(Alignment.Center),
            )

            // At zIndex 2 the poster hides the video beneath it but not the spinner; this screen
            // never blurs it.
            CoreReelListPosterView(
                isShown = isPosterShown,
                isBlurred = false,
                url = poster,
                modifier = Modifier.zIndex(2f),
            )
        }
    }
}

@Composable
fun CoreReelListPosterView(
    isShown: Boolean,
    isBlurred: Boolean,
    url: String?,
    modifier: Modifier = Modifier,
) {
    // When hidden, nothing is composed, so no image request is made.
    if (!isShown) return
    // When blurred, the image is stretched to fill the box; otherwise FillHeight scales it to the
    // box height and keeps its aspect ratio. The placeholder and error image are both transparent,
    // so a null or failing url leaves the layers below visible.
    AsyncImage(
        modifier = Modifier
            .fillMaxSize()
            .conditional(isBlurred) { blur(radius = 200.dp) }
            .then(modifier),
        contentDescription = null,
        contentScale = if (isBlurred) ContentScale.FillBounds else ContentScale.FillHeight,
        model = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .error(FallbackImage.TRANSPARENT)
            .placeholder(FallbackImage.TRANSPARENT)
            .build(),
    )
}

@Composable
private fun VideoPlayerAndroidView(
    isCurrentPage: Boolean,
    isLoading: Boolean,
    isPlayingAd: Boolean,
    player: ExoPlayer?,
    onPlayerWithAdsLoaderCreated: (
        exoplayer: ExoPlayer,
        imaAdsLoader: ImaAdsLoader,
        mediaFactory: DefaultMediaSourceFactory,
    ) -> Unit,
    onAdEvent: (AdEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Pages other than the current one compose no PlayerView at all.
    if (!isCurrentPage) return
    // A screen width of 600dp or more counts as tablet size.
    val isTabletSize = LocalConfiguration.current.screenWidthDp >= 600
    // Tablets always use FIT. On a phone, for example 411dp wide, FILL is used while an ad plays
    // and ZOOM at other times.
    val resizeMode = remember(isPlayingAd) {
        when {
            isTabletSize -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            isPlayingAd -> AspectRatioFrameLayout.RESIZE_MODE_FILL // ⬅️ allow ads to be full screen
            else -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
    }

    AndroidView(
        factory = { ctx ->
            PlayerView(ctx).apply {
                // The view starts fully transparent; update raises alpha only once isLoading is
                // false.
                alpha = 0f
                useController = false
                this.resizeMode = resizeMode
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                clipToOutline = true
                clipToPadding = true

                // Set the Ima ads loader
                val adsLoader = ImaAdsLoader.Builder(ctx)
                    .setAdUiElements(hashSetOf(UiElement.AD_ATTRIBUTION, UiElement.COUNTDOWN))
                    .setAdEventListener { onAdEvent(it) }
                    .build()
                // Create mediaSourceFactory
                val mediaSourceFactory = DefaultMediaSourceFactory(ctx)
                    .setLocalAdInsertionComponents(
                        { adsLoader },
                        this,
                    )

                // Build the player
                val exoPlayer = ExoPlayer.Builder(ctx)
                    .setMediaSourceFactory(mediaSourceFactory)
                    .build()
                // Repeat mode ONE loops the current item, so a reel replays on its own when it
                // ends.
                exoPlayer.videoScalingMode = VIDEO_SCALING_MODE_SCALE_TO_FIT
                exoPlayer.repeatMode = REPEAT_MODE_ONE
                this.player = exoPlayer

                // Called once each time the factory creates a view, which hands the new player,
                // loader and factory to the caller.
                onPlayerWithAdsLoaderCreated(
                    exoPlayer,
                    adsLoader,
                    mediaSourceFactory,
                )
            }
        },
        modifier = modifier,
        onRelease = { view -> view.player = null },
        update = { view ->
            view.player = player
            view.resizeMode = resizeMode

            if (!isLoading) {
                // Alpha is only ever raised here, so the view stays visible even if loading starts
                // again later.
                view.alpha = 1f
            }
        },
    )
}

@Composable
private fun VideoPlayerSpinnerView(isShown: Boolean, modifier: Modifier = Modifier) {
    // While hidden, no spinner is composed; when shown, it is a 24-size peach spinner on a
    // translucent midnight background.
    if (!isShown) return
    CustomSpinner(
        size = 24,
        modifier = modifier,
        color = TV2Colors.PEACH,
        backgroundColor = TV2Colors.MIDNIGHT_OPACITY_400,
    )
}
