/*
 * Drives a media3 ExoPlayer for one CoreVideo and publishes its UI state as a StateFlow of
 * VideoPlayerState. Once the view passes in a player, an IMA ads loader and a media source factory
 * through onPlayerCreated, the video is fetched from the Brightcove playback API, turned into a
 * MediaItem with an optional pre-roll ad tag, and prepared. UI events then become player calls
 * plus state copies. Two listeners feed loading state and Adobe media analytics, and coroutine
 * jobs poll progress, auto-hide the controls and, for livestreams, poll the ping state.
 * onPlayerRelease tears all of this down and keeps the position, so a later onPlayerCreated
 * resumes from it.
 */
package dk.tv2.android.core.player.ui.videoplayer

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.google.ads.interactivemedia.v3.api.AdEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dk.tv2.android.core.ad.domain.repository.AdRepository
import dk.tv2.android.core.analytics.adobe.AdobeMediaUtil
import dk.tv2.android.core.common.datetime.toLabel
import dk.tv2.android.core.common.network.AppEnvironment
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.player.data.network.api.BrightcovePlaybackApi
import dk.tv2.android.core.player.data.network.response.BrightcoveVideoInfoResponse
import dk.tv2.android.core.player.data.network.response.VideoPingStateResponse
import dk.tv2.android.core.player.entity.BrightcoveResult
import dk.tv2.android.core.player.entity.CoreVideo
import dk.tv2.android.core.player.entity.PlayerConfiguration
import dk.tv2.android.core.player.entity.SharedPlayerConfiguration
import javax.inject.Named
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The video and player configuration come in through the assisted factory below, and everything
 * else is injected; the Adobe helper is the one bound under the videoPlayerAnalytics name.
 */
@Suppress("TooManyFunctions")
class CoreVideoPlayerViewModel @AssistedInject constructor(
    @Assisted("video") video: CoreVideo,
    @Assisted("playerConfiguration") playerConfiguration: PlayerConfiguration,
    @Named("videoPlayerAnalytics")
    private val adobeMediaUtil: AdobeMediaUtil,
    private val sharedPlayerConfiguration: SharedPlayerConfiguration,
    private val brightcovePlaybackApi: BrightcovePlaybackApi,
    private val adRepository: AdRepository,
    private val appEnvironment: AppEnvironment
) : ViewModel() {

    /**
     * Starting UI state: mute follows the shared configuration's isMutedOnStart, and the live
     * marker is shown for every app identifier except WEATHER.
     */
    private val initialState =
        VideoPlayerState(
            video = video,
            durationText = video.duration,
            isAutoPlay = playerConfiguration.isAutoPlay,
            isFragmentAware = false,
            showLiveMarker = appEnvironment.appIdentifier != AppIdentifier.WEATHER,
            isFullScreen = playerConfiguration.isFullScreen,
            isFullScreenOnly = playerConfiguration.isFullScreenOnly,
            isMuted = (sharedPlayerConfiguration.flow.value as SharedPlayerConfiguration.Configuration).isMutedOnStart,
            isMuteOnly = playerConfiguration.isMuteOnly,
            isReelVideo = playerConfiguration.isReelVideo
        )

    /**
     * Ads loader and media source factory handed over in onPlayerCreated; both are released and
     * set back to null in onPlayerRelease.
     */
    private var imaAdsLoader: ImaAdsLoader? = null
    private var defaultMediaSourceFactory: DefaultMediaSourceFactory? = null
    private var videoProgressJob: Job? = null
    private var hideControlsJob: Job? = null
    private var liveVideoPingStateJob: Job? = null
    /**
     * Set in onPlayerRelease and consumed once, at the next STATE_READY, so a newly created player
     * seeks back to where the old one stopped.
     */
    private var playerCurrentPositionBeforeRelease: Long? = null

    private val _state = MutableStateFlow(initialState)
    val state: StateFlow<VideoPlayerState> = _state.asStateFlow()

    /**
     * While the progress bar is held, updateProgressRatio leaves the state alone, so polling does
     * not move the thumb under the user's finger.
     */
    private var isProgressBarPressed = false
    /**
     * Set by onPlayerStop; onPlayerPlay then re-prepares the player, and onPlayerCreated autoplays
     * only if play/pause was clicked as well.
     */
    private var wasStopped = false
    /**
     * Recorded by pause and stop so that onPlayerResume restarts playback only if the video was
     * playing before.
     */
    private var wasPlayingBeforePause = false
    private var wasPlayPauseClicked = false
    private var isVideoVisible = true
    /**
     * Once an IMA ad has completed, later loads build the MediaItem without a pre-roll tag, so the
     * ad is not played again after the player is recreated.
     */
    private var wasAdCompleted = false

    /**
     * Mirrors buffering into isLoading and restores the saved position; it is attached in
     * onPlayerCreated and detached in onPlayerRelease.
     */
    var playerListener: Player.Listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            if (isPlaying) {
                _state.update {
                    it.copy(
                        isLoading = false
                    )
                }
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    _state.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                }

                // STATE_READY can be reached several times, so the saved position is cleared after
                // the seek to make it apply only once.
                Player.STATE_READY -> {
                    // Restore the position the player had before it was released
                    playerCurrentPositionBeforeRelease?.let { positionBeforeRelease ->
                        _state.value.player?.seekTo(positionBeforeRelease)
                        playerCurrentPositionBeforeRelease = null
                    }
                }

                else -> {
                    // NO_OP
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            Timber.d("onPlayerError: $error")
        }
    }

    /**
     * Forwards player events to Adobe media analytics: ad start, session start on each
     * STATE_READY, completion, play/pause, and mute when the volume is exactly 0 or not.
     */
    var adobeListener: Player.Listener = object : Player.Listener {
        override fun onTracksChanged(tracks: Tracks) {
            val player = state.value.player ?: return
            // Every track change copies isPlayingAd into the state, so the UI can tell ad playback
            // apart from content.
            _state.update { it.copy(isAdPlaying = player.isPlayingAd) }

            if (player.isPlayingAd && player.isPlaying) {
                val adTitle = player.currentMediaItem?.mediaMetadata?.title.toString()
                val videoId = video.videoId
                adobeMediaUtil.onAdStart(name = adTitle, adId = videoId)
            }
            super.onTracksChanged(tracks)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    trackVideoStart(adobeMediaUtil)
                }

                Player.STATE_ENDED -> {
                    adobeMediaUtil.onMediaComplete()
                }

                else -> {
                    // NO_OP
                }
            }
            super.onPlaybackStateChanged(playbackState)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                adobeMediaUtil.onMediaPlay()
            } else {
                adobeMediaUtil.onMediaPause()
            }
            super.onIsPlayingChanged(isPlaying)
        }

        override fun onVolumeChanged(volume: Float) {
            super.onVolumeChanged(volume)

            if (volume == 0f) {
                adobeMediaUtil.onMuteStart()
            } else {
                adobeMediaUtil.onMuteEnd()
            }
        }
    }

    /**
     * Releases the player before the listeners are swapped for empty ones, so the removeListener
     * calls in onPlayerRelease still match the instances that were added.
     */
    override fun onCleared() {
        onPlayerRelease()
        playerListener = object : Player.Listener {}
        adobeListener = object : Player.Listener {}
        super.onCleared()
    }

    fun onPlayerCreated(
        adsLoader: ImaAdsLoader,
        mediaSourceFactory: DefaultMediaSourceFactory,
        exoPlayer: ExoPlayer
    ) {
        // Ignored while a player is already held; a new one is accepted only after onPlayerRelease
        // has cleared it.
        if (_state.value.player != null) return

        this.imaAdsLoader = adsLoader
        this.defaultMediaSourceFactory = mediaSourceFactory
        _state.update { it.copy(player = exoPlayer) }

        viewModelScope.launch {
            val currentVideo = state.value.video
            // Suspends on the Brightcove request; a null MediaItem means the fetch failed, and its
            // error has already been put in the state.
            val mediaItem = loadVideo(currentVideo)

            _state.update {
                it.player?.let { player ->
                    player.volume = if (it.isMuted) VOLUME_MUTED else VOLUME_UNMUTED
                    player.videoScalingMode = VIDEO_SCALING_MODE_SCALE_TO_FIT
                    player.repeatMode = Player.REPEAT_MODE_OFF
                    player.addListener(playerListener)
                    player.addListener(adobeListener)

                    if (mediaItem != null) {
                        player.addMediaItem(mediaItem)
                        player.prepare()
                    }
                }

                it.copy(
                    player = it.player
                )
            }

            // The ads loader gets the player only after the MediaItem has been added and prepared.
            imaAdsLoader?.setPlayer(state.value.player)

            videoProgressJob = launchVideoProgressJob()
            // Kotlin's && binds tighter than ||, so this plays when autoplay is on, or when the
            // video was stopped and the user had pressed play/pause.
            if (state.value.isAutoPlay || wasStopped && wasPlayPauseClicked) {
                onPlayerPlay()
            }
        }
    }

    /**
     * Only COMPLETED matters; the flag it sets keeps later reloads from requesting a pre-roll ad.
     */
    fun onPlayerAdEvent(event: AdEvent) {
        if (event.type != AdEvent.AdEventType.COMPLETED) {
            return
        }

        wasAdCompleted = true
    }

    fun onPlayerPlayPause() {
        wasPlayPauseClicked = true
        if (state.value.isPlaying) {
            onPlayerPause()
        } else {
            onPlayerPlay()
        }
        restartHideControlsJob()
    }

    /**
     * Writes the new mute choice to the shared configuration, whose isMutedOnStart seeds the
     * initial state of the next view model.
     */
    fun onPlayerToggleMute() {
        val mute = !state.value.isMuted
        _state.update {
            val setVolume = if (mute) VOLUME_MUTED else VOLUME_UNMUTED
            it.player?.volume = setVolume
            it.copy(isMuted = mute)
        }
        sharedPlayerConfiguration.update(SharedPlayerConfiguration.Configuration(mute))
        restartHideControlsJob()
    }

    fun onPlayerPause() {
        _state.update {
            wasPlayingBeforePause = it.isPlaying
            it.player?.pause()
            it.copy(isPlaying = false, isLoading = false)
        }
    }

    /**
     * Stopping leaves the player idle, which is why wasStopped makes onPlayerPlay call prepare
     * again before playing.
     */
    fun onPlayerStop() {
        _state.update {
            wasPlayingBeforePause = it.isPlaying
            wasStopped = true
            it.player?.pause()
            it.player?.stop()
            it.copy(isPlaying = false, isLoading = false)
        }
    }

    fun onPlayerResume() {
        if (state.value.isAutoPlay || wasPlayingBeforePause) {
            onPlayerPlay()
        }
    }

    /**
     * The ratio is scaled by the player's duration: 0.5 on a 120000 ms video seeks to 60000 ms.
     */
    fun onProgressBarValueChangeFinished(progressRatio: Float) {
        _state.value.player?.let { player ->
            val position = (progressRatio * player.duration).toLong()
            _state.value.player?.seekTo(position)
            restartHideControlsJob()
        }
    }

    fun onProgressBarPressedChange(isPressed: Boolean) {
        isProgressBarPressed = isPressed
    }

    fun onToggleFullScreen(exitFullScreen: (() -> Unit)?) {
        if (_state.value.isFullScreen) {
            onExitFullScreen(exitFullScreen)
        } else {
            onEnterFullScreen()
        }
    }

    fun onExitFullScreen(closeFullScreen: (() -> Unit)?) {
        _state.update { it.copy(isFullScreen = false) }
        onHideControls()
        adobeMediaUtil.onFullscreenEnd()
        closeFullScreen?.let { it() }
    }

    fun onPlayerSingleTap(onSingleTap: (() -> Unit)?) {
        onToggleControls()
        onSingleTap?.let { it() }
    }

    fun onPlayerSkipBack() {
        onPlayerSkip(-SKIP_STEP_SIZE)
    }

    fun onPlayerSkipForward() {
        onPlayerSkip(SKIP_STEP_SIZE)
    }

    /**
     * Seeks relative to the current position and clamps at zero: at 5 s, skipping back by 10 s
     * lands on 0 instead of -5 s.
     */
    private fun onPlayerSkip(stepSize: Duration) {
        val player = _state.value.player ?: return
        val newPosition = (player.currentPosition.milliseconds + stepSize)
            .coerceAtLeast(0.milliseconds)
            .inWholeMilliseconds
        player.seekTo(newPosition)
        restartHideControlsJob()
    }

    /**
     * Repeated reports of the same visibility are dropped, so only real changes pause or resume
     * the player.
     */
    fun onVisibilityChanged(isVisible: Boolean) {
        if (isVideoVisible == isVisible) return
        isVideoVisible = isVisible
        if (isVisible) {
            onPlayerResume()
        } else {
            onPlayerPause()
        }
    }

    private fun onToggleControls() {
        _state.update {
            it.copy(
                isControlsShown = !it.isControlsShown
            )
        }
        restartHideControlsJob()
    }

    private fun onHideControls() {
        _state.update { state ->
            state.copy(
                isControlsShown = false
            )
        }
    }

    /**
     * Keeps the current position for the next player, releases the ad components and the player,
     * clears the player from the state, ends the Adobe session and cancels every polling job.
     */
    fun onPlayerRelease() {
        playerCurrentPositionBeforeRelease = _state.value.player?.currentPosition
        defaultMediaSourceFactory?.clearLocalAdInsertionComponents()
        imaAdsLoader?.release()
        defaultMediaSourceFactory = null
        imaAdsLoader = null
        _state.value.player?.let {
            it.removeListener(playerListener)
            it.removeListener(adobeListener)
            it.stop()
            it.clearMediaItems()
            it.release()
        }
        _state.update { it.copy(player = null) }

        adobeMediaUtil.onSessionEnd()
        videoProgressJob?.cancel()
        hideControlsJob?.cancel()
        liveVideoPingStateJob?.cancel()
    }

    /**
     * Returns early when playWhenReady is already true; otherwise it plays, first re-preparing
     * after a stop if the player offers COMMAND_PREPARE, and hides the thumbnail.
     */
    private fun onPlayerPlay() {
        val player = _state.value.player
        if (player?.playWhenReady == true) return
        _state.update {
            if (wasStopped) {
                val isPrepared = it.player?.availableCommands?.contains(Player.COMMAND_PREPARE) == true
                if (isPrepared) {
                    it.player?.prepare()
                }
            }
            it.player?.play()
            it.copy(isPlaying = true, isThumbnailShown = false)
        }
    }

    private fun onEnterFullScreen() {
        _state.update { it.copy(isFullScreen = true) }
        adobeMediaUtil.onFullscreenStart()
    }

    /**
     * Runs until the job is cancelled in onPlayerRelease and refreshes progress every
     * VIDEO_PROGRESS_POLL_INTERVAL.
     */
    private fun launchVideoProgressJob() =
        viewModelScope.launch {
            while (true) {
                updateProgressRatio()
                delay(VIDEO_PROGRESS_POLL_INTERVAL)
            }
        }

    // Polls the livestream ping state and reacts to its transitions
    private fun launchLiveVideoPingStateJob() =
        viewModelScope.launch {
            // Each pass fetches the ping state: going from PreLive to Live starts playback,
            // PostLive releases the player, and the new value is stored on the video. A failed
            // request is logged, and the delay in finally runs either way, so requests stay ten
            // seconds apart.
            val isPostLive = state.value.video.state == VideoPingStateResponse.PostLive
            val isUnknown = state.value.video.state == VideoPingStateResponse.Unknown
            while (!(isPostLive && isUnknown)) {
                try {
                    val newPingState = brightcovePlaybackApi.fetchPingState(state.value.video.livestreamId.orEmpty())
                    val previousPingState = state.value.video.state
                    when (newPingState) {
                        VideoPingStateResponse.Live -> if (previousPingState == VideoPingStateResponse.PreLive) {
                            onPlayerPlay()
                        }

                        VideoPingStateResponse.PostLive -> onPlayerRelease()
                        else -> { /* NO_OP */
                        }
                    }
                    _state.update { state ->
                        state.copy(
                            video = state.video.copy(state = newPingState)
                        )
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                } finally {
                    delay(BrightcoveRefreshTimeDuration)
                }
            }
        }

    /**
     * Puts the fetched video and any error into the state. Ping polling starts when the video has
     * a non-blank livestream id or the previous ping state was PreLive or Live; otherwise any
     * running ping job is cancelled.
     */
    private suspend fun loadVideo(video: CoreVideo): MediaItem? {
        val (videoWithCoroutineExceptionHandling, mediaItem) = video.toVideoWithMediaItem()
        val oldState = state.value.video.state
        _state.update {
            it.copy(
                video = videoWithCoroutineExceptionHandling,
                error = videoWithCoroutineExceptionHandling.error
            )
        }

        val isReloaded =
            !videoWithCoroutineExceptionHandling.livestreamId.isNullOrBlank() || isValid(oldState)
        if (isReloaded) {
            liveVideoPingStateJob = launchLiveVideoPingStateJob()
        } else {
            liveVideoPingStateJob?.cancel()
            liveVideoPingStateJob = null
        }
        return mediaItem
    }

    /**
     * An error result returns the video with the error attached and no MediaItem. A success builds
     * the item from the chosen source URI and asks for a pre-roll ad tag only for ad-supported VOD
     * before any ad has completed.
     */
    private suspend fun CoreVideo.toVideoWithMediaItem(): Pair<CoreVideo, MediaItem?> =
        when (val brightcoveVideoInfoResponseState = brightcovePlaybackApi.getVideo(policyKey, accountId, videoId)) {
            is BrightcoveResult.Error -> copy(error = brightcoveVideoInfoResponseState.error) to null
            is BrightcoveResult.Success -> {
                val videoUrl = getUri(brightcoveVideoInfoResponseState.data)
                val adTagUri = if (
                    brightcoveVideoInfoResponseState.data.isAdSupported &&
                    brightcoveVideoInfoResponseState.data.isVOD &&
                    wasAdCompleted.not()
                ) {
                    adRepository.getPreRollVideoAdUrl(
                        videoAd = _state.value.video.ad,
                        mimes = brightcoveVideoInfoResponseState.data.mimes,
                        isAutoPlay = _state.value.isAutoPlay
                    )
                } else {
                    null
                }

                val mediaItem =
                    MediaItem.Builder().apply {
                        setUri(videoUrl)
                        adTagUri?.let { adTagUrl -> setAdsConfiguration(MediaItem.AdsConfiguration.Builder(adTagUrl).build()) }
                    }.build()

                this to mediaItem
            }
        }

    private fun getUri(videoInfo: BrightcoveVideoInfoResponse): Uri {
        val videoUri = videoInfo.sources
            .firstOrNull { it.type == DASH_SOURCE_TYPE && it.src?.contains(HTTPS) == true }?.src
            ?: videoInfo.sources.firstOrNull()?.src.orEmpty()
        return Uri.parse(videoUri)
    }

    /**
     * Each control interaction restarts the three-second countdown, so the controls hide only
     * after that long without input.
     */
    private fun restartHideControlsJob() {
        hideControlsJob?.cancel()
        hideControlsJob = null
        hideControlsJob = launchHideControlsJob()
    }

    private fun launchHideControlsJob() =
        viewModelScope.launch {
            delay(AUTO_HIDE_PLAYER_INTERFACE_DELAY)
            _state.update {
                it.copy(
                    isControlsShown = false
                )
            }
        }

    /**
     * Skips the update when the position is outside 0 to just under one hour, or the duration is
     * outside 1 ms to just under one hour, which also rejects an unset negative duration. Example:
     * a position of 30 s and a duration of 120 s give a ratio of 0.25, and the playhead goes to
     * Adobe in seconds.
     */
    private fun updateProgressRatio() {
        if (!isProgressBarPressed) {
            _state.value.player?.let { player ->
                val position = player.currentPosition.milliseconds
                    .takeIf { it <= 1.hours - 1.milliseconds && it >= 0.milliseconds } ?: return

                val duration = player.duration.milliseconds
                    .takeIf { it <= 1.hours - 1.milliseconds && it >= 1.milliseconds } ?: return

                val progress = (position / duration).toFloat().takeIf { it in 0f..1f } ?: return

                val videoDuration = duration.toLabel()
                val elapsedTime = position.toLabel()

                updateVideoPlayhead(adobeMediaUtil, position.inWholeMilliseconds)
                _state.update {
                    it.copy(
                        progressRatio = progress,
                        durationText = videoDuration,
                        progressText = elapsedTime
                    )
                }
            }
        }
    }

    /**
     * Only PreLive and Live count as valid, and loadVideo then restarts ping polling.
     */
    private fun isValid(videoPingState: VideoPingStateResponse) =
        when (videoPingState) {
            VideoPingStateResponse.PostLive -> false
            VideoPingStateResponse.PreLive -> true
            VideoPingStateResponse.Live -> true
            VideoPingStateResponse.Unknown -> false
        }

    /**
     * Opens an Adobe session each time the player reaches STATE_READY, with the length in seconds,
     * so 90000 ms becomes 90.0.
     */
    private fun trackVideoStart(adobeMediaUtil: AdobeMediaUtil) {
        state.value.player?.let { player ->
            val video: CoreVideo = state.value.video
            adobeMediaUtil.onSessionStart(
                videoId = video.videoId,
                length = player.duration / 1000.0,
                name = video.title,
                livestreamId = video.livestreamId,
                isMutedOnStart = state.value.isMuted,
                isAutoPlay = state.value.isAutoPlay,
                isReel = state.value.isReelVideo
            )
        }
    }

    /**
     * Converts milliseconds to the seconds the Adobe helper takes: 1500 ms is 1.5.
     */
    private fun updateVideoPlayhead(
        adobeMediaUtil: AdobeMediaUtil,
        currentPosition: Long
    ) {
        adobeMediaUtil.onMediaPlayheadUpdate(
            currentPosition / 1000.0
        )
    }

    companion object {
        private const val DASH_SOURCE_TYPE = "application/dash+xml"
        private const val HTTPS = "https://"

        private val AUTO_HIDE_PLAYER_INTERFACE_DELAY = 3.seconds
        private val SKIP_STEP_SIZE = 10.seconds
        private val BrightcoveRefreshTimeDuration = 10.seconds

        /**
         * Progress is polled five times a second; the volume is either full or zero, with nothing
         * in between.
         */
        private val VIDEO_PROGRESS_POLL_INTERVAL = 0.2.seconds
        private const val VOLUME_MUTED = 0f
        private const val VOLUME_UNMUTED = 1f
        private const val VIDEO_SCALING_MODE_SCALE_TO_FIT = C.VIDEO_SCALING_MODE_SCALE_TO_FIT

        /**
         * Assisted factory that takes the per-screen video and player configuration and builds the
         * view model with the injected dependencies.
         */
        @AssistedFactory
        interface CoreVideoPlayerViewModelFactory {
            fun create(
                @Assisted("video") video: CoreVideo,
                @Assisted("playerConfiguration") playerConfiguration: PlayerConfiguration
            ): CoreVideoPlayerViewModel
        }
    }
}
