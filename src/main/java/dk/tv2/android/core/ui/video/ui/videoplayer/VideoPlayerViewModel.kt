/*
 * Runs one ExoPlayer with IMA ad insertion for a video and its related playlist, and exposes
 * everything the UI draws as one StateFlow of VideoPlayerState. `init` must run first: it builds
 * the player, stores it in the state, and loads each Video through the Brightcove service as a
 * MediaItem, the main video before the related ones. Three coroutine jobs share that state: a
 * progress poll every 200 ms, a timer that hides controls after 3 s, and, for livestreams, a ping
 * poll every 10 s. Two player listeners feed back into it, one updating the UI state and one
 * forwarding playback events to adobeHelper. Releasing the player resets the state to EMPTY and
 * cancels all three jobs, so later calls find no player and return early.
 */
package dk.tv2.android.core.ui.video.ui.videoplayer

import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C.VIDEO_SCALING_MODE_SCALE_TO_FIT
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Player.REPEAT_MODE_OFF
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.ui.PlayerView
import dk.tv2.android.core.domain.data.network.api.video.BrightcovePlaybackService
import dk.tv2.android.core.domain.data.network.response.appservice.VideoPingState
import dk.tv2.android.core.domain.data.network.response.video.BrightcoveVideoInfo
import dk.tv2.android.core.domain.entity.video.PlayerConfiguration
import dk.tv2.android.core.domain.entity.video.Video
import dk.tv2.android.core.domain.utils.AdobeHelper
import dk.tv2.android.core.domain.utils.Resource
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class VideoPlayerViewModel @Inject constructor(
    private val adobeHelper: AdobeHelper,
    private val brightcovePlaybackService: BrightcovePlaybackService,
) : ViewModel() {

    companion object {
        /**
         * Delay in milliseconds between live ping requests, applied after every attempt whether it
         * succeeded or threw.
         */
        private const val BRIGHTCOVE_REFRESH_TIME = 10000L
        private const val DASH_SOURCE_TYPE = "application/dash+xml"
        private const val HTTPS = "https://"
    }

    /**
     * The player itself is kept in this state, so resetting it to EMPTY also drops the only
     * reference this class holds to the player.
     */
    private val _state: MutableStateFlow<VideoPlayerState> = MutableStateFlow(VideoPlayerState.EMPTY)
    val state: StateFlow<VideoPlayerState> = _state.asStateFlow()

    /**
     * Each job starts as a plain Job so that cancel() can be called safely before anything has
     * been launched.
     */
    private var hideControlsJob: Job = Job()
    private var videoProgressJob: Job = Job()
    private var liveVideoPingStateJob: Job = Job()

    /**
     * Builds a new player and records it in the state before any loading, because loadVideo
     * returns early while the state has no player.
     */
    fun init(
        id: String,
        video: Video,
        relatedVideos: ImmutableList<Video>,
        playerConfiguration: PlayerConfiguration,
        playerView: PlayerView,
    ) {
        // Only a livestreamId with non-blank text counts, so null, "" or "  " all mean a regular
        // video.
        val isLivestream = video.livestreamId.isNullOrBlank().not()
        val player = createVideoPlayer(playerView)
        _state.update {
            it.copy(
                id = id,
                isFullScreen = playerConfiguration.isFullScreen,
                isLiveVideo = isLivestream,
                player = player,
                playerConfiguration = playerConfiguration,
                video = video,
            )
        }
        initVideoProgressJob()
        restartHideControlsJob()

        // The main video is awaited before autoplay and before the related videos, so it becomes
        // the first item in the player's playlist; if its fetch fails, nothing is added for it.
        viewModelScope.launch {
            loadVideo(video = video)
            if (playerConfiguration.isAutoPlay) {
                onPlayerPlay()
            }
            initRelatedVideos(playlist = relatedVideos)
        }
    }

    @androidx.annotation.OptIn(UnstableApi::class)
    private fun createVideoPlayer(playerView: PlayerView): ExoPlayer {
        val adsLoader = ImaAdsLoader.Builder(playerView.context)
            .build()
        val adsLoaderProvider = AdsLoader.Provider { adsLoader }
        val mediaSourceFactory = DefaultMediaSourceFactory(playerView.context)
            .setLocalAdInsertionComponents(/* adsLoaderProvider= */ adsLoaderProvider, /* adViewProvider= */ playerView)

        val player = ExoPlayer.Builder(playerView.context)
            .setMediaSourceFactory(mediaSourceFactory)
            .build()
            .apply {
                volume = 0f
                videoScalingMode = VIDEO_SCALING_MODE_SCALE_TO_FIT
                repeatMode = REPEAT_MODE_OFF
                addListener(playerListener)
                addListener(adobeListener)
            }

        // The IMA loader needs the player before it can play ads for that player's items.
        adsLoader.setPlayer(player)

        return player
    }

    /**
     * Launches a child coroutine and returns at once, so init does not wait for these; the videos
     * load one by one in list order, and any that fail to resolve are skipped.
     */
    private suspend fun initRelatedVideos(
        playlist: ImmutableList<Video>,
    ) {
        viewModelScope.launch {
            playlist.forEach { relatedVideo ->
                loadVideo(video = relatedVideo)
            }
        }
    }

    override fun onCleared() {
        onPlayerRelease()
        super.onCleared()
    }

    /**
     * Event handling
     **/

    fun onPlayerPlayPause() {
        // Decides from the state flag rather than from the player, so the flag and the player must
        // be kept in sync by onPlayerPlay and onPlayerPause.
        if (_state.value.isPlaying) {
            onPlayerPause()
        } else {
            onPlayerPlay()
        }
        restartHideControlsJob()
    }

    fun onPlayerToggleMute(onUnMute: (id: String) -> Unit) {
        // The flag is flipped first and the new value is read back, and the callback runs only on
        // unmute and receives this player's id.
        _state.update { it.copy(isMuted = it.isMuted.not()) }
        if (_state.value.isMuted) {
            onPlayerMute()
        } else {
            onPlayerUnMute()
            onUnMute(_state.value.id)
        }
    }

    private fun onPlayerUnMute() {
        _state.update { it.copy(isMuted = false) }
        _state.value.player?.volume = 1f
    }

    fun onPlayerPause() {
        _state.update { it.copy(isLoading = false, isPlaying = false) }
        _state.value.player?.playWhenReady = false
    }

    fun onPlayerLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> onPlayerPause()
            Lifecycle.Event.ON_DESTROY -> onPlayerRelease()
            else -> {
                /* do nothing */
            }
        }
    }

    fun onProgressBarValueChangeFinished(progressRatio: Float) {
        val player = _state.value.player ?: return
        // The ratio comes from the progress bar, e.g. 0.25 on a 120000 ms video seeks to 30000 ms.
        val seekPosition = (player.duration * progressRatio).toLong()
        player.seekTo(seekPosition)
        // The toggle is immediately overridden by onPlayerPlay, so after a seek the state is
        // always playing, whatever it was before.
        _state.update { it.copy(isPlaying = it.isPlaying.not()) }
        onPlayerPlay()
        restartHideControlsJob()
    }

    fun onToggleFullScreen(onCloseFullScreen: (() -> Unit)?) {
        _state.update { it.copy(isFullScreen = it.isFullScreen.not()) }
        if (_state.value.isFullScreen) {
            onEnterFullScreen()
        } else {
            onExitFullScreen()
            onCloseFullScreen?.invoke()
        }
    }

    /**
     * Mutes this player whenever another player id becomes current; a matching id leaves the
     * volume unchanged.
     */
    fun onUpdateCurrentPlayerId(currentPlayerId: String?) {
        if (_state.value.id != currentPlayerId) {
            onPlayerMute()
        }
    }

    fun onPlayerSingleTap(onSingleTap: (() -> Unit)?) {
        onToggleControls()
        onSingleTap?.invoke()
    }

    fun onPlayerSkipBack() {
        val player = _state.value.player ?: return
        // skipStepSize is in seconds, e.g. position 4000 ms with step 10 gives -6000, which is
        // clamped to 0.
        val skipBackPosition = (player.currentPosition - _state.value.skipStepSize * 1_000L).coerceAtLeast(0L)
        player.seekTo(skipBackPosition)
        _state.update { it.copy(isPlaying = it.isPlaying.not()) }
        onPlayerPlay()
        restartHideControlsJob()
    }

    fun onPlayerSkipForward() {
        val player = _state.value.player ?: return
        val currentPosition = player.currentPosition
        val duration = player.duration
        // For example, position 115000 ms with step 10 on a 120000 ms video gives 125000, clamped
        // to 120000.
        val skipForwardPosition = (currentPosition + _state.value.skipStepSize * 1_000L).coerceAtMost(duration)
        player.seekTo(skipForwardPosition)
        _state.update { it.copy(isPlaying = it.isPlaying.not()) }
        onPlayerPlay()
        restartHideControlsJob()
    }

    /**
     * Private functions
     **/

    private fun onPlayerMute() {
        _state.update { it.copy(isMuted = true) }
        _state.value.player?.volume = 0f
    }

    private fun onToggleControls() {
        _state.update { it.copy(isControlsShown = it.isControlsShown.not()) }
        restartHideControlsJob()
    }

    /**
     * The listeners are removed before release() so that no callback touches state while the
     * player shuts down; afterwards every player-dependent method sees a null player.
     */
    private fun onPlayerRelease() {
        _state.value.player?.apply {
            removeListener(playerListener)
            removeListener(adobeListener)
            release()
        }
        _state.value = VideoPlayerState.EMPTY
        adobeHelper.stopTracking()
        videoProgressJob.cancel()
        hideControlsJob.cancel()
        liveVideoPingStateJob.cancel()
    }

    /**
     * prepare() is called on every play request, after playWhenReady, so playback starts as soon
     * as the player is ready.
     */
    private fun onPlayerPlay() {
        _state.update { it.copy(isPlaying = true) }
        _state.value.player?.playWhenReady = true
        _state.value.player?.prepare()
    }

    private fun restartHideControlsJob() {
        // Cancelling before relaunching keeps a single countdown, so any interaction restarts the
        // full 3 s before controls hide; launch already starts the job.
        hideControlsJob.cancel()
        hideControlsJob = viewModelScope.launch {
            delay(3_000L)
            _state.update { it.copy(isControlsShown = false) }
        }
        hideControlsJob.start()
    }

    private fun onEnterFullScreen() {
        adobeHelper.trackEnterFullscreen()
    }

    private fun onExitFullScreen() {
        adobeHelper.trackExitFullscreen()
    }

    @VisibleForTesting
    internal suspend fun loadVideo(video: Video) {
        if (_state.value.player == null) return
        val mediaItem = video.toMediaItem() ?: return

        _state.value.player?.addMediaItem(mediaItem)
        _state.update { it.copy(videos = it.videos.plus(video to mediaItem).toImmutableList()) }

        // A loaded livestream starts ping polling, while a non-live item stops polling unless the
        // main video is itself a livestream.
        if (video.livestreamId.isNullOrBlank().not()) {
            initLiveVideo()
        } else if (_state.value.video?.livestreamId.isNullOrBlank()) {
            // Any live polling started for an earlier item is stopped when a non-live item is
            // loaded, unless the main video is a livestream.
            liveVideoPingStateJob?.cancel()
        }
    }

    /**
     * The request uses the receiver Video's policyKey, accountId and videoId; any non-Success
     * result yields null, and the caller then skips the video.
     */
    private suspend fun Video.toMediaItem(): MediaItem? {
        val result = brightcovePlaybackService.getVideo(
            policyKey,
            accountId,
            videoId,
        )
        if (result !is Resource.Success) return null
        val videoInfo = result.result
        val uri = videoInfo.getUri()
        // A missing adUrl becomes an empty URI, yet an AdsConfiguration is still attached to every
        // item.
        val adUri = adUrl.orEmpty().toUri()
        return MediaItem.Builder()
            .setUri(uri)
            .setAdsConfiguration(MediaItem.AdsConfiguration.Builder(adUri).build())
            .build()
    }

    private fun BrightcoveVideoInfo.getUri(): Uri {
        val source = sources
            .firstOrNull { it.type == DASH_SOURCE_TYPE && it.src?.contains(HTTPS) == true }
            ?.src
            ?: sources.firstOrNull()?.src
            ?: ""
        return source.toUri()
    }

    private fun setVideoDuration() {
        val player = _state.value.player ?: return
        _state.update { it.copy(durationLabel = player.duration.toLabel()) }
    }

    /**
     * Starts analytics with the duration in whole seconds, e.g. 95500 ms becomes 95.0; it runs on
     * every STATE_READY, not only on the first.
     */
    private fun trackVideoStart(adobeHelper: AdobeHelper) {
        val player = _state.value.player ?: return
        val duration: Long = player.duration
        val video = _state.value.video ?: return
        adobeHelper.startTracking(
            video = video,
            playerConfiguration = PlayerConfiguration(isAutoPlay = true),
            duration = (duration / 1000).toDouble(),
        )
    }

    /**
     * Runs until cancelled, which only happens on restart or release.
     */
    private fun initVideoProgressJob() {
        videoProgressJob.cancel()
        videoProgressJob = viewModelScope.launch {
            while (true) {
                updateProgressRatio()
                delay(200)
            }
        }
        videoProgressJob.start()
    }

    private fun updateProgressRatio() {
        val accumulatedProgress = _state.value.player?.currentPosition ?: 0L
        val progressStringText = accumulatedProgress.toLabel()
        // Without a player the ratio is 0 divided by 1; with one, e.g. 30000 ms of 120000 ms gives
        // 0.25.
        val progressRatio = accumulatedProgress.toFloat() / (_state.value.player?.duration ?: 1L)
        updateVideoPlayhead(adobeHelper, accumulatedProgress)
        _state.update {
            it.copy(
                progressLabel = progressStringText,
                progressRatio = progressRatio,
            )
        }
    }

    private fun initLiveVideo() {
        // Stops once the stored state is POSTLIVE; a PRELIVE to LIVE change starts playback, while
        // POSTLIVE releases the player, which cancels this same job, so the loop ends at the
        // following delay.
        liveVideoPingStateJob = viewModelScope.launch {
            while (true) {
                if (_state.value.liveVideoState == VideoPingState.POSTLIVE) {
                    break
                }
                try {
                    val result = brightcovePlaybackService.fetchPingState(
                        _state.value.video?.livestreamId ?: "",
                    )

                    val oldState = _state.value.liveVideoState
                    val newState = result
                    if (newState == VideoPingState.LIVE) {
                        if (oldState == VideoPingState.PRELIVE) {
                            onPlayerPlay()
                        }
                    } else if (newState == VideoPingState.POSTLIVE) {
                        onPlayerRelease()
                    }
                    _state.update { it.copy(liveVideoState = newState) }
                } catch (e: Exception) {
                    // Failed requests are only logged, and the loop tries again after the usual
                    // delay.
                    Timber.e(e.message)
                } finally {
                    delay(BRIGHTCOVE_REFRESH_TIME)
                }
            }
        }
        liveVideoPingStateJob.start()
    }

    /**
     * Formats milliseconds as minutes and seconds with two-digit padding, e.g. 65000 becomes
     * "01:05"; hours are not split out, so 3725000 becomes "62:05".
     */
    private fun Long.toLabel(): String {
        val totalSeconds: Long = this / 1_000
        val totalMinutes = (totalSeconds / 60).toInt()
        val totalSecondsOnly = (totalSeconds % 60).toInt()
        return "${"0".takeIf { totalMinutes < 10 } ?: ""}$totalMinutes:${"".takeIf { totalSecondsOnly >= 10 } ?: "0"}$totalSecondsOnly"
    }

    private fun updateVideoPlayhead(adobeHelper: AdobeHelper, accumulatedProgress: Long) {
        // Seconds are truncated, e.g. 1999 ms is reported as 1.0.
        adobeHelper.updateCurrentPlayhead((accumulatedProgress / 1000).toDouble())
    }

    /**
     * Listeners
     **/

    private val playerListener = object : Player.Listener {
        // Buffering sets the loading flag, which is cleared only when playback actually starts or
        // on pause; READY refreshes the duration label.
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_IDLE, Player.STATE_ENDED -> {}
                Player.STATE_READY -> {
                    setVideoDuration()
                }

                Player.STATE_BUFFERING -> {
                    _state.update { it.copy(isLoading = true) }
                }
            }
        }

        override fun onTracksChanged(tracks: Tracks) {
            super.onTracksChanged(tracks)
            // The duration label is refreshed on every track change as well as on READY.
            setVideoDuration()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            if (isPlaying) {
                _state.update { it.copy(isLoading = false) }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            Timber.d("kasper", "onPlayerError: $error")
        }
    }

    private val adobeListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                // Each READY restarts analytics tracking, and ENDED reports the end of the video.
                Player.STATE_READY -> trackVideoStart(adobeHelper = adobeHelper)
                Player.STATE_ENDED -> adobeHelper.trackEnd()
            }

            super.onPlaybackStateChanged(playbackState)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                adobeHelper.trackPlay()
            } else {
                adobeHelper.trackPause()
            }
            super.onIsPlayingChanged(isPlaying)
        }

        // Only a volume of exactly 0 counts as muted; any other level counts as unmuted.
        override fun onVolumeChanged(volume: Float) {
            super.onVolumeChanged(volume)
            if (volume == 0f) {
                adobeHelper.trackMuted()
            } else {
                adobeHelper.trackUnMuted()
            }
        }

        override fun onTracksChanged(tracks: Tracks) {
            // Without a player or a main video this returns before isAdPlaying is updated.
            val player = _state.value.player ?: return
            val video = _state.value.video ?: return

            val wasAdPlaying = _state.value.isAdPlaying
            // The previous flag is captured first so the switch from ad to content can be detected
            // below.
            _state.update { it.copy(isAdPlaying = player.isPlayingAd) }

            if (player.isPlayingAd && player.isPlaying) {
                adobeHelper.trackAdStart(
                    name = player.currentMediaItem?.mediaMetadata?.title.toString(),
                    adId = video.videoId,
                )
            }
            // The switch back to content ends the ad and its ad break.
            if (wasAdPlaying && !player.isPlayingAd) adobeHelper.trackAdEnd()
            super.onTracksChanged(tracks)
        }
    }
}
