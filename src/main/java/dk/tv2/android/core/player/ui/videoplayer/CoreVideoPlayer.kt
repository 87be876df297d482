/*
 * Renders a video player from a Hilt view model's state and routes user and lifecycle events back
 * to it. CoreVideoPlayer collects the state, forwards lifecycle events and disposal to the view
 * model, and passes plain values and callbacks to VideoPlayerContent. That content stacks a
 * PlayerView at z-index 0, at most one overlay chosen by priority at z-index 1, and a loading
 * spinner at z-index 2, inside a container that can go fullscreen. When the state has no player
 * yet, the AndroidView factory builds the ExoPlayer and IMA ads loader and reports them through
 * onPlayerCreated, so the view model owns them. Recomposition then feeds that player back into the
 * view through the update block.
 */
package dk.tv2.android.core.player.ui.videoplayer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.AdEvent
import dk.tv2.android.core.designsystem.custom.compose.ComposableLifecycle
import dk.tv2.android.core.designsystem.custom.compose.conditional
import dk.tv2.android.core.designsystem.custom.fullscreen.FullscreenComposeView
import dk.tv2.android.core.player.R
import dk.tv2.android.core.player.data.network.response.VideoPingStateResponse
import dk.tv2.android.core.player.entity.BrightcoveError
import dk.tv2.android.core.player.entity.CoreVideo
import dk.tv2.android.core.player.entity.PlayerConfiguration
import dk.tv2.android.core.player.ui.composables.overlay.VideoAdControlOverlayView
import dk.tv2.android.core.player.ui.composables.overlay.VideoErrorView
import dk.tv2.android.core.player.ui.composables.overlay.VideoIdleView
import dk.tv2.android.core.player.ui.composables.overlay.VideoVodControlOverlay
import dk.tv2.android.core.player.ui.composables.overlay.live.VideoLiveControlOverlayView
import dk.tv2.android.core.player.ui.composables.overlay.live.VideoLiveIdleOverlayView
import dk.tv2.android.core.player.ui.composables.overlay.live.VideoLiveMuteToggleOverlayView

/**
 * The view model is keyed on the video's uuid, so video state resets whenever a new [video] is sent in.
 */
@Composable
fun CoreVideoPlayer(
    video: CoreVideo,
    modifier: Modifier = Modifier,
    playerConfiguration: PlayerConfiguration = PlayerConfiguration.EMPTY,
    onPlayerSingleTap: (() -> Unit)? = null,
    onCloseFullScreen: (() -> Unit)? = null,
    viewModel: CoreVideoPlayerViewModel = hiltViewModel(
        key = video.uuid,
        creationCallback = { factory: CoreVideoPlayerViewModel.Companion.CoreVideoPlayerViewModelFactory ->
            factory.create(video, playerConfiguration)
        },
    )
) {
    // Collecting with the lifecycle means state updates are only gathered while the lifecycle is
    // at least started, so a backgrounded screen does not recompose on every progress tick.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Every state field is flattened into plain parameters, so the content composables never touch
    // the view model. The caller's optional callbacks are not invoked here. They are passed into
    // view model methods, which decide whether and when to call them, for example after leaving
    // fullscreen. The visibility callback is added to the caller's modifier with a threshold of
    // 0f.
    VideoPlayerContent(
        durationText = state.durationText,
        error = state.error,
        isAdPlaying = state.isAdPlaying,
        isControlsShown = state.isControlsShown,
        isFullScreen = state.isFullScreen,
        isLiveVideo = state.isLiveVideo,
        isLoading = state.isLoading,
        isMuteOnly = state.isMuteOnly,
        isMuted = state.isMuted,
        isPlaying = state.isPlaying,
        isThumbnailShown = state.isThumbnailShown,
        liveStreamStatus = state.video.state,
        player = state.player,
        poster = state.video.poster,
        progressRatio = state.progressRatio,
        progressText = state.progressText,
        publicationTimestamp = state.video.timestamp,
        title = state.video.title,
        onCloseFullScreen = { viewModel.onExitFullScreen(onCloseFullScreen) },
        onPlayPause = viewModel::onPlayerPlayPause,
        onPlayerAdEvent = viewModel::onPlayerAdEvent,
        onPlayerCreated = viewModel::onPlayerCreated,
        onPlayerSingleTap = { viewModel.onPlayerSingleTap(onPlayerSingleTap) },
        onProgressBarPressedChange = viewModel::onProgressBarPressedChange,
        onProgressValueChangeFinished = viewModel::onProgressBarValueChangeFinished,
        onSkipBack = viewModel::onPlayerSkipBack,
        onSkipForward = viewModel::onPlayerSkipForward,
        onToggleFullScreen = { viewModel.onToggleFullScreen(onCloseFullScreen) },
        onToggleMute = viewModel::onPlayerToggleMute,
        modifier = modifier.onVisibilityChanged(
            minFractionVisible = 0f,
            callback = viewModel::onVisibilityChanged,
        ),
    )

    // Only resume, pause and stop are forwarded, and every other event, including destroy, is
    // ignored. Releasing the player is left to the disposable effect below, so a stop only reaches
    // onPlayerStop and does not tear the player down. The isFragmentAware flag from state is
    // passed to ComposableLifecycle as its first argument.
    ComposableLifecycle(state.isFragmentAware) { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.onPlayerResume()
            }

            Lifecycle.Event.ON_PAUSE -> {
                viewModel.onPlayerPause()
            }

            Lifecycle.Event.ON_STOP -> {
                viewModel.onPlayerStop()
            }

            else -> {}
        }
    }

    // The player is released when the composable leaves composition or the view model changes,
    // not on stop, so a recomposition keeps playback going.
    DisposableEffect(viewModel) {
        onDispose {
            // Because the effect is keyed on the view model, a new video uuid yields a new view
            // model. The old effect is then disposed and releases the old player before the new
            // effect starts.
            viewModel.onPlayerRelease()
        }
    }
}

/**
 * Renders the player through an AndroidView holding the default PlayerView,
 * with the overlay for the current playback state on top.
 */
@Composable
private fun VideoPlayerContent(
    durationText: String?,
    error: BrightcoveError?,
    isAdPlaying: Boolean,
    isControlsShown: Boolean,
    isFullScreen: Boolean,
    isLiveVideo: Boolean,
    isLoading: Boolean,
    isMuteOnly: Boolean,
    isMuted: Boolean,
    isPlaying: Boolean,
    isThumbnailShown: Boolean,
    liveStreamStatus: VideoPingStateResponse,
    player: ExoPlayer?,
    poster: String?,
    progressRatio: Float,
    progressText: String?,
    publicationTimestamp: Long?,
    title: String?,
    onCloseFullScreen: () -> Unit,
    onPlayPause: () -> Unit,
    onPlayerAdEvent: (AdEvent) -> Unit,
    onPlayerCreated: (adsLoader: ImaAdsLoader, mediaSourceFactory: DefaultMediaSourceFactory, player: ExoPlayer) -> Unit,
    onPlayerSingleTap: () -> Unit,
    onProgressBarPressedChange: (Boolean) -> Unit,
    onProgressValueChangeFinished: (Float) -> Unit,
    onSkipBack: () -> Unit,
    onSkipForward: () -> Unit,
    onToggleFullScreen: () -> Unit,
    onToggleMute: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Reading the configuration makes this recompose when the screen width changes, for example on
    // rotation. A 411dp-wide phone in fullscreen gets no inset, while a 1280dp-wide tablet in
    // fullscreen gets safe content padding plus 16dp of vertical padding.
    val configuration = LocalConfiguration.current

    FullscreenComposeView(
        isFullScreen = isFullScreen,
        onCloseFullScreen = onCloseFullScreen
    ) {
        // The black background shows behind the video and fills any area the PlayerView leaves
        // empty. Tap detection sits on the outer box, so a single tap anywhere in the player area
        // reaches onPlayerSingleTap.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .then(modifier)
                .pointerInput(Unit, remember(onPlayerSingleTap) {
                    PointerInputEventHandler {
                        detectTapGestures(onTap = { onPlayerSingleTap() })
                    }
                }),
            contentAlignment = Alignment.Center,
        ) {
            // An error removes the PlayerView from composition, which runs its onRelease and
            // detaches the player. When the error clears, the factory runs again. If the state
            // already holds a player, the view reattaches it instead of building a new one.
            VideoPlayerView(
                isShown = error == null,
                player = player,
                onPlayerAdEvent = onPlayerAdEvent,
                onPlayerCreated = onPlayerCreated,
                modifier = Modifier
                    .zIndex(0.0f)
                    .fillMaxSize(),
            )
            // The spinner is suppressed while the thumbnail or an error is shown. Its z-index of 2
            // draws it above whichever overlay is chosen below, even though that overlay is
            // declared later.
            VideoLoadingView(
                isShown = isLoading && !isThumbnailShown && error == null,
                modifier = Modifier.zIndex(2.0f),
            )
            /**
             * Order of calls should follow z-index in ascending order,
             * so that the last will override the former (display on top).
             * Important to note that the [VideoLoadingView] where `z-index == 2`
             * overrides and has an outstanding loading indicator over other playback states.
             */
            val overlayModifier = Modifier
                .zIndex(1.0f)
                .conditional(isFullScreen && configuration.screenWidthDp >= 600) {
                    /**
                     * The safe area is only avoided for fullscreen playback on wide screens,
                     * and not when played in-line.
                     */
                    safeContentPadding()
                }
                .fillMaxSize()
                .conditional(isFullScreen && configuration.screenWidthDp >= 600) {
                    // This padding is applied inside the safe-content padding, so overlay content
                    // sits a further 16dp from the top and bottom edges. It only applies under the
                    // same wide fullscreen condition.
                    padding(vertical = 16.dp)
                }
            when {
                // Only the first matching branch renders, in this priority: thumbnail, then error,
                // then ad, then live, then VOD controls. An ad playing during a live video
                // therefore shows the ad overlay. A VOD with hidden controls, or in mute-only
                // mode, shows no overlay at all.
                isThumbnailShown -> {
                    VideoIdleView(
                        title = title,
                        durationText = durationText,
                        timestamp = publicationTimestamp,
                        poster = poster,
                        onPlayPause = onPlayPause,
                        modifier = overlayModifier,
                    )
                }

                // No player view is behind this overlay, because VideoPlayerView renders nothing
                // while an error is set.
                error != null -> {
                    VideoErrorView(
                        error = error,
                        modifier = overlayModifier,
                    )
                }

                isAdPlaying -> {
                    VideoAdControlOverlayView(
                        isPlaying = isPlaying,
                        isMuted = isMuted,
                        onPlayPauseClick = onPlayPause,
                        onMuteToggleClick = onToggleMute,
                        modifier = overlayModifier,
                    )
                }

                // Controls visibility is not checked here. The live overlay handles the mute-only
                // and hidden-controls cases itself, based on the stream status.
                isLiveVideo -> {
                    VideoLiveControlOverlay(
                        isControlsShown = isControlsShown,
                        isFullScreen = isFullScreen,
                        isMuteOnly = isMuteOnly,
                        isMuted = isMuted,
                        isPlaying = isPlaying,
                        liveStreamStatus = liveStreamStatus,
                        poster = poster,
                        title = title,
                        onPlayerMute = onToggleMute,
                        onPlayerPlayPause = onPlayPause,
                        onToggleFullScreen = onToggleFullScreen,
                        modifier = overlayModifier,
                    )
                }

                // Unlike the live branch, a mute-only VOD gets no mute toggle. Nothing is drawn in
                // that case.
                isControlsShown && !isMuteOnly -> {
                    VideoVodControlOverlay(
                        durationText = durationText,
                        isFullScreen = isFullScreen,
                        isMuted = isMuted,
                        isPlaying = isPlaying,
                        progressRatio = progressRatio,
                        progressText = progressText,
                        onPlayPause = onPlayPause,
                        onToggleMute = onToggleMute,
                        onProgressValueChangeFinished = onProgressValueChangeFinished,
                        onProgressBarPressedChange = onProgressBarPressedChange,
                        title = title,
                        onSkipBack = onSkipBack,
                        onSkipForward = onSkipForward,
                        onToggleFullScreen = onToggleFullScreen,
                        modifier = overlayModifier,
                    )
                }
            }
        }
    }
}

/**
 * Picks the live overlay from the pinged stream status. The pre-live and post-live statuses show
 * the idle overlay whatever the controls flag says. A live stream shows either the mute toggle,
 * the full controls or nothing.
 */
@Composable
private fun VideoLiveControlOverlay(
    isControlsShown: Boolean,
    isFullScreen: Boolean,
    isMuteOnly: Boolean,
    isMuted: Boolean,
    isPlaying: Boolean,
    liveStreamStatus: VideoPingStateResponse,
    poster: String?,
    title: String?,
    onPlayerMute: () -> Unit,
    onPlayerPlayPause: () -> Unit,
    onToggleFullScreen: () -> Unit,
    modifier: Modifier = Modifier
) {
    when (liveStreamStatus) {
        VideoPingStateResponse.PreLive -> {
            VideoLiveIdleOverlayView(
                title = title,
                status = stringResource(R.string.overlay_status_pre_live),
                imageUrl = poster,
                modifier = modifier,
            )
        }

        VideoPingStateResponse.Live -> {
            when {
                // Mute-only is checked before controls, so it wins even when controls are shown.
                // If neither flag is set, a live stream gets no overlay.
                isMuteOnly -> {
                    VideoLiveMuteToggleOverlayView(
                        isMuted = isMuted,
                        onMuteToggleClick = onPlayerMute,
                        modifier = modifier,
                    )
                }

                isControlsShown -> {
                    VideoLiveControlOverlayView(
                        title = title,
                        isPlaying = isPlaying,
                        isMuted = isMuted,
                        isFullScreen = isFullScreen,
                        modifier = modifier,
                        onMuteClick = onPlayerMute,
                        onFullScreenClick = onToggleFullScreen,
                        onPlayPause = onPlayerPlayPause,
                    )
                }
            }
        }

        // This branch matches the pre-live branch except for the status string, and both show the
        // poster behind the title.
        VideoPingStateResponse.PostLive -> {
            VideoLiveIdleOverlayView(
                title = title,
                status = stringResource(R.string.overlay_status_post_live),
                imageUrl = poster,
                modifier = modifier
            )
        }

        VideoPingStateResponse.Unknown -> {
            // Nothing is shown while the live status is unknown.
        }
    }
}

/**
 * Hosts the PlayerView and, on first creation without a player, builds the player objects and
 * hands them to the caller.
 */
@Composable
private fun VideoPlayerView(
    isShown: Boolean,
    player: ExoPlayer?,
    onPlayerAdEvent: (AdEvent) -> Unit,
    onPlayerCreated: (adsLoader: ImaAdsLoader, mediaSourceFactory: DefaultMediaSourceFactory, player: ExoPlayer) -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning early removes any existing AndroidView from composition. That triggers its
    // onRelease but does not release the player itself.
    if (!isShown) {
        // No player view is rendered while it is hidden.
        return
    }

    // The factory runs each time this view enters composition, and update runs after it and again
    // on recomposition with the current player. onRelease only clears the view's player reference.
    // Releasing the player is the view model's job through onPlayerRelease.
    AndroidView(
        modifier = Modifier.fillMaxWidth().then(modifier),
        factory = { ctx ->
            val playerView = LayoutInflater.from(ctx)
                .inflate(
                    R.layout.texture_player_view,
                    /* root = */ null,
                    /* attachToRoot = */ false,
                ) as PlayerView
            (playerView.parent as? ViewGroup)?.removeView(playerView)

            if (player == null) {
                // The player is not attached to the view here. Update first runs with the null
                // player, and the view only gets the player once the view model has stored it in
                // state and recomposition passes it back in.
                val adsLoader: ImaAdsLoader = ImaAdsLoader.Builder(ctx)
                    .setAdEventListener { adEvent ->
                        onPlayerAdEvent(adEvent)
                    }
                    .build()

                // The media source factory takes the ads loader through a provider lambda. The
                // PlayerView serves as the ad view provider, so IMA ads render inside this view.
                val mediaSourceFactory = DefaultMediaSourceFactory(ctx)
                    .setLocalAdInsertionComponents(
                        { adsLoader },
                        playerView,
                    )

                val exoPlayer = ExoPlayer.Builder(ctx)
                    .setMediaSourceFactory(mediaSourceFactory)
                    .build()
                // Ownership of all three objects passes to the view model through this callback,
                // and nothing in this composable releases them.
                onPlayerCreated(adsLoader, mediaSourceFactory, exoPlayer)
            } else {
                // This path runs when the view is rebuilt after an error clears or on re-entering
                // composition. The existing player is reused, and no second player or ads loader
                // is created.
                playerView.player = player
            }
            playerView
        },

        update = { playerView ->
            playerView.player = player
        },
        onRelease = { playerView ->
            playerView.player = null
        },
    )
}

@Composable
private fun VideoLoadingView(
    isShown: Boolean,
    modifier: Modifier = Modifier
) {
    // Returning early drops the spinner from composition entirely, instead of drawing it hidden.
    if (!isShown) {
        return
    }

    // The box takes only the given modifier, so it wraps the spinner tightly. The parent's center
    // alignment therefore places the spinner in the middle of the player.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        CircularProgressIndicator(
            color = Color.White,
        )
    }
}
