/*
 * Builds one reel page inside a ConstraintLayout scope: the error banner, the video player, the
 * progress bar, the info box and the share and mute buttons. Calling the instance composes the
 * page, in this order: it writes the shared tracker state, marks the composition source, resets
 * the scope, creates the refs and places each child against them. Visibility comes from the
 * caller's two transition states; isInfoBoxShownState controls the info box, the gradient and the
 * share button, while isInfoBoxHiddenState controls the error banner. After each composition a
 * side effect signals the channel when the start and end widths differ.
 */
package dk.tv2.android.core.ui.reellist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.AdEvent
import dk.tv2.android.core.designsystem.custom.compose.conditional
import dk.tv2.android.core.editorial.ui.reellist.CoreReelListState
import dk.tv2.android.core.editorial.ui.reellist.composables.CoreReelListIconButton
import dk.tv2.android.core.editorial.ui.reellist.composables.CoreReelListInfoBoxTokens
import dk.tv2.android.core.editorial.ui.reellist.composables.CoreReelListVideoPlayerView
import dk.tv2.android.core.player.entity.CoreVideo
import dk.tv2.android.core.ui.R
import kotlinx.coroutines.channels.Channel

/**
 * Content of the ConstraintLayout that lays out a single reel page: the video player,
 * its progress bar, the info box and the action buttons.
 */
class ReelListVerticalPagerItemConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Dp>,
    private val end: MutableState<Dp>,
    private val reelListState: CoreReelListState,
    private val video: CoreVideo,
    private val index: Int,
    private val onAdEvent: (AdEvent) -> Unit,
    private val onPlayerSingleTap: () -> Unit,
    private val onPlayerWithAdsLoaderCreated: (PlayerView, ExoPlayer, AdsLoader) -> Unit,
    private val isInfoBoxShownState: MutableTransitionState<Boolean>,
    private val onProgressBarValueChangeFinished: (Float) -> Unit,
    private val isInfoBoxHiddenState: MutableTransitionState<Boolean>,
    private val onCTAButtonClick: () -> Unit,
    private val onShowMoreButtonClick: () -> Unit,
    private val onShowLessButtonClick: () -> Unit,
    private val onShareClick: () -> Unit,
    private val onMuteClick: () -> Unit,
) {

    /**
     * Runs as the ConstraintLayout content lambda, so every recomposition repeats the full
     * sequence below against the same scope.
     */
    @Composable
    operator fun invoke() {
        // Writes the caller-owned tracker state each time this content composes.
        contentTracker.value = Unit

        // Only an Unknown source is changed to Content, so a source already set elsewhere is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the scope's earlier state so that createRefs below starts from a fresh scope on
        // each recomposition.
        scope.reset()
        with(scope) {
            // The destructuring is positional, so the five names bind to refs in this order;
            // reordering them changes which child gets which constraints.
            val (videoErrorContainer,
                videoRef,
                infoBoxRef,
                videoProgressBarRef,
                actionButtonContainerRef) = scope.createRefs()
            // Pinned to the top-start corner at zIndex 1; it takes the full width only while an ad
            // plays.
            Box(
                modifier = Modifier
                    .zIndex(1f)
                    .conditional(condition = reelListState.isPlayingAd) {
                        fillMaxWidth()
                    }
                    .constrainAs(videoErrorContainer) {
                        top.linkTo(parent.top)
                        // Inside constrainAs, start resolves to the ConstrainScope anchor, not to
                        // this class's start Dp state.
                        start.linkTo(parent.start)
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // Keyed to the hidden state, so the error placeholder appears when the info box is
                // hidden. A negative full-height offset slides it down from above, starting at
                // -24dp for this 24dp row.
                AnimatedVisibility(
                    visibleState = isInfoBoxHiddenState,
                    modifier = Modifier
                        .zIndex(3f)
                        .height(24.dp),
                    enter = slideInVertically(initialOffsetY = { -it }),
                    exit = slideOutVertically(targetOffsetY = { -it })
                ) {
                    ErrorPlaceHolder(reelListState = reelListState)
                }
            }
            // Linked to all four parent edges, so it is centred. isVideoInfront is true only when
            // this page's index equals currentIndex, for example 3 and 3.
            CoreReelListVideoPlayerView(
                modifier = Modifier
                    .constrainAs(videoRef) {
                        linkTo(
                            start = parent.start,
                            end = parent.end,
                            top = parent.top,
                            bottom = parent.bottom
                        )
                    }
                    .conditional(condition = reelListState.isPlayingAd) {
                        fillMaxSize()
                    }
                ,
                videoError = video.error,
                isVideoInfront = index == reelListState.currentIndex,
                isVideoBuffering = reelListState.isLoading,
                isAdPlaying = reelListState.isPlayingAd,
                showPoster = video.isPosterShown,
                player = reelListState.player,
                poster = video.poster,
                onAdEvent = onAdEvent,
                onPlayerSingleTap = onPlayerSingleTap,
                onPlayerWithAdsLoaderCreated = onPlayerWithAdsLoaderCreated
            )
            // zIndex 2 draws it over the error container, and its bottom sits on the info box top.
            CoreVideoProgressBarWithGradientView(
                modifier = Modifier
                    .zIndex(2f)
                    .constrainAs(videoProgressBarRef) {
                        linkTo(start = parent.start, end = parent.end)
                        bottom.linkTo(infoBoxRef.top)
                    },
                currentValue = reelListState.progressRatio,
                onValueChangeFinished = onProgressBarValueChangeFinished,
                showGradient = isInfoBoxShownState.targetState && isInfoBoxShownState.currentState && video.error == null
            )
            // Anchored to the parent bottom; its top is the anchor for the progress bar and the
            // buttons.
            Box(
                modifier = Modifier
                    .constrainAs(infoBoxRef) {
                        linkTo(start = parent.start, end = parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // Uses a positive full-height offset, so the box slides up from below and back
                // down on exit.
                AnimatedVisibility(
                    visibleState = isInfoBoxShownState,
                    enter = slideInVertically(initialOffsetY = { it }),
                    exit = slideOutVertically(targetOffsetY = { it })
                ) {
                    CoreReelListInfoBox(
                        video = video,
                        onCTAButtonClick = onCTAButtonClick,
                        onShowMoreButtonClick = onShowMoreButtonClick,
                        onShowLessButtonClick = onShowLessButtonClick
                    )
                }
                // Gives the Box a minimum height when the info box is hidden, so infoBoxRef.top,
                // and with it the progress bar and buttons, does not drop to the screen bottom.
                Spacer(
                    modifier = Modifier
                        .height(CoreReelListInfoBoxTokens.minHeight)
                )
            }
            // A horizontal bias of 1f pushes the column to the video's end with a 16dp margin. A
            // vertical bias of 1f seats it at the bottom of the span between the video top and the
            // info box top.
            Column(
                modifier = Modifier
                    .zIndex(2f)
                    .constrainAs(actionButtonContainerRef) {
                        linkTo(
                            start = videoRef.start,
                            end = videoRef.end,
                            endMargin = 16.dp,
                            bias = 1f
                        )
                        linkTo(
                            top = videoRef.top,
                            bottom = infoBoxRef.top,
                            bias = 1f
                        )
                    },
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Shown only while the info box is fully shown, using the same test as the
                // gradient.
                CoreReelListIconButton(
                    painterResId = R.drawable.paper_plane,
                    onClick = onShareClick,
                    isVisible = isInfoBoxShownState.targetState && isInfoBoxShownState.currentState,
                    subtitle = stringResource(R.string.reel_list_share_button_subtitle)
                )
                // Always visible; the icon follows isMuted.
                CoreReelListIconButton(
                    painterResId = if (reelListState.isMuted) R.drawable.sound_x else R.drawable.sound_3,
                    onClick = onMuteClick,
                    subtitle = stringResource(R.string.reel_list_sound_button_subtitle)
                )
            }
        }

        // Notifies the layout once the constraints of this composition have changed.
        val sideEffect = remember(scope, channel) {
            {
                // Keyed on scope and channel, so the same lambda is reused across recompositions.
                // trySend does not suspend, and a failed send is not retried.
                if (start.value != end.value) {
                    channel.trySend(Unit)
                }
            }
        }
        // SideEffect runs the check after every composition that commits.
        SideEffect(sideEffect)
    }
}
