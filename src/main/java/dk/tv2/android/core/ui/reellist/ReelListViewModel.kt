/*
 * Drives a paged reel player in which one ExoPlayer playlist is kept in step, index for index,
 * with the reels list in the state, so a page index is also a media item index. initScreen builds
 * the player, optionally shows the opening reel, then fetches related reels in batches, and
 * reaching the last page fetches another batch. Each reel is resolved to a stream URI through the
 * playback service before it is appended to both the player and the state. Two player listeners
 * update loading flags and forward play, pause, end and mute events to the analytics helper, while
 * a polling loop refreshes progress and playhead until the ViewModel is cleared.
 */
package dk.tv2.android.core.ui.reellist

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import dk.tv2.android.core.domain.data.network.api.video.BrightcovePlaybackService
import dk.tv2.android.core.domain.data.network.response.video.BrightcoveVideoInfo
import dk.tv2.android.core.domain.entity.video.PlayerConfiguration
import dk.tv2.android.core.domain.entity.video.ReelVideo
import dk.tv2.android.core.domain.extensions.getTeaserTimestamp
import dk.tv2.android.core.domain.usecase.reels.ReelsRepository
import dk.tv2.android.core.domain.utils.AdobeHelper
import dk.tv2.android.core.domain.utils.Resource
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ReelListViewModel @Inject constructor(
    private val reelsRepository: ReelsRepository,
    private val brightcovePlaybackService: BrightcovePlaybackService,
    private val adobeHelper: AdobeHelper
) : ViewModel() {

    /**
     * Starts as EMPTY and is reset to EMPTY on release, which also drops the player reference, so
     * later `player?` calls do nothing.
     */
    private val _state = MutableStateFlow(ReelListState.EMPTY)
    val state = _state.asStateFlow()
    /**
     * A placeholder Job lets initVideoProgressJob cancel unconditionally before any real loop
     * exists.
     */
    private var videoProgressJob: Job = Job()

    private val playerListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            Timber.d("birk", "onPlayerError: $error")
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            // Only buffering sets loading; it is cleared when playback actually starts in
            // onIsPlayingChanged, or by onPlayerPause.
            if (playbackState == Player.STATE_BUFFERING) {
                _state.update { state -> state.copy(isLoading = true) }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            if (isPlaying) _state.update { state -> state.copy(isLoading = false) }
        }
    }

    private val adobeListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                // READY can be reached again after a seek or item change, and each time
                // startTracking is called for the reel at the current media item index.
                Player.STATE_READY -> trackVideoStart(adobeHelper)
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

        override fun onVolumeChanged(volume: Float) {
            super.onVolumeChanged(volume)
            // Only exactly 0 counts as muted; any other level, such as 0.5, counts as unmuted.
            if (volume == 0f) {
                adobeHelper.trackMuted()
            } else {
                adobeHelper.trackUnMuted()
            }
        }
    }

    /**
     * The player must exist before loading, because loadReel appends media items only to a
     * non-null player. With no reel, a fixed id seeds the related feed; with a reel, it is shown
     * at index 0 and its id seeds the first related fetch.
     */
    fun initScreen(reel: ReelVideo?, context: Context) {
        initPlayer(context)
        viewModelScope.launch {
            if (reel == null) {
                loadMoreReels(DEFAULT_VIDEO_ID)
                // Runs after the fetch so reels[0] exists; with an empty result nothing plays, and
                // with a one-reel result index 0 is also the last index, so another batch is
                // requested at once.
                onPageSelected(0)
                return@launch
            }

            setDetailsFromReelVideo(reel)
            loadReel(reel)
            onPageSelected(0)
            loadMoreReels(reel.video.videoId)
        }
    }

    override fun onCleared() {
        super.onCleared()
        onPlayerRelease()
    }

    private fun initPlayer(context: Context) {
        // REPEAT_MODE_ONE loops the current reel instead of advancing, so the player moves to
        // another item only through onPageSelected.
        val player = ExoPlayer.Builder(context).build().apply {
            volume = DEFAULT_VOLUME
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            repeatMode = Player.REPEAT_MODE_ONE
            addListener(playerListener)
            addListener(adobeListener)
        }
        _state.update { state -> state.copy(player = player) }
        // Restarting the loop here means a repeated initScreen replaces the previous polling loop
        // rather than adding a second one.
        initVideoProgressJob()
    }

    /**
     * When index is the last loaded reel, another batch is requested; with 5 reels, selecting
     * index 4 triggers a load while index 3 does not.
     */
    fun onPageSelected(index: Int) {
        val reels = state.value.reels
        reels.getOrNull(index)?.let { pair ->
            setDetailsFromReelVideo(pair.first)
            playMediaItem(index)
        }

        if (reels.size - 1 == index) {
            viewModelScope.launch {
                // Every further batch is fetched for the first reel's id; only offsetIndex changes
                // between fetches.
                val videoId = reels.first().first.video.videoId
                loadMoreReels(videoId)
            }
        }
    }

    private fun playMediaItem(index: Int) {
        _state.value.player?.apply {
            // Switches to playlist item `index` at its default start position.
            seekToDefaultPosition(index)
            onPlayerPlay()
        }
    }

    fun onReelsBottomSheetDismiss() {
        _state.update { state -> state.copy(isBottomSheetShown = false) }
    }

    fun onProgressBarValueChangeFinished(progressRatio: Float) {
        _state.value.player?.let { player ->
            val seekPosition = player.duration * progressRatio
            _state.value.player?.seekTo(seekPosition.toLong())
            _state.update { state -> state.copy(isPlaying = !state.isPlaying) }
            onPlayerPlay()
        }
    }

    fun onShowMoreButtonClick() {
        _state.update { state -> state.copy(isBottomSheetShown = true) }
    }

    fun onPlayerSingleTap() {
        _state.update { state -> state.copy(isPlaying = !state.isPlaying) }
        // Reads the flag just toggled, so the player follows the new value.
        if (_state.value.isPlaying) onPlayerPlay() else onPlayerPause()
    }

    private fun onPlayerPlay() {
        _state.update { state -> state.copy(isPlaying = true) }
        // playWhenReady is set before prepare, so playback begins as soon as the player becomes
        // ready.
        _state.value.player?.playWhenReady = true
        _state.value.player?.prepare()
    }

    fun onPlayerRelease() {
        _state.value.player?.release()
        // After this, a new initScreen is needed to play again, since the state no longer holds a
        // player.
        _state.value = ReelListState.EMPTY
        adobeHelper.stopTracking()
    }

    fun onPlayerMute() {
        _state.update { state -> state.copy(isMuted = !state.isMuted) }
        // Mute sets volume 0 and unmute sets 1, and the analytics listener reports each change.
        _state.value.player?.volume = if (_state.value.isMuted) 0f else 1f
    }

    fun onPlayerPause() {
        _state.update { state -> state.copy(isLoading = false, isPlaying = false) }
        // Only playWhenReady is cleared, so the position and playlist are kept and onPlayerPlay
        // resumes from the same point.
        _state.value.player?.playWhenReady = false
    }

    fun onPlayerEvent(event: Lifecycle.Event) {
        // Only ON_PAUSE and ON_DESTROY act; all other lifecycle events are ignored.
        when (event) {
            Lifecycle.Event.ON_PAUSE -> onPlayerPause()
            Lifecycle.Event.ON_DESTROY -> onPlayerRelease()
            else -> {}
        }
    }

    private suspend fun loadMoreReels(videoId: String) {
        // The offset is advanced before the fetch, so each call requests the next page and the
        // first call uses EMPTY's offset plus one.
        _state.update { state -> state.copy(offsetIndex = state.offsetIndex + 1) }
        val offsetIndex = _state.value.offsetIndex
        val list = reelsRepository.fetchRelatedReelsVideos(videoId, offsetIndex)

        // Reels resolve one after another in the returned order, so playlist order matches fetch
        // order.
        list.forEach { reelVideo ->
            loadReel(reelVideo)
        }
    }

    private fun setDetailsFromReelVideo(reel: ReelVideo) {
        val labelColor = reel.labelColor ?: DEFAULT_LABEL_COLOR
        val date = reel.date?.let { getTeaserTimestamp(it) }
        // A button title exists only for a non-blank deeplink; it is the reel's own title or else
        // the fixed Danish default.
        val buttonTitle = reel.deeplink.takeIf { !it.isNullOrBlank() }?.let { reel.buttonTitle ?: "Læs mere her" }

        _state.update { state ->
            state.copy(
                ctaButtonText = buttonTitle,
                dateText = date,
                deeplink = reel.deeplink,
                descriptionText = reel.description,
                labelColor = labelColor,
                labelText = reel.labelText,
                poster = reel.video.poster
            )
        }
    }

    private suspend fun loadReel(reel: ReelVideo) {
        // A reel whose stream lookup fails is added to neither the player nor the list, which
        // keeps their indices aligned.
        val mediaItem = reel.toMediaItem() ?: return
        _state.value.player?.addMediaItem(mediaItem)
        _state.update { state ->
            state.copy(reels = (state.reels + (reel to mediaItem)).toImmutableList())
        }
    }

    private fun initVideoProgressJob() {
        videoProgressJob.cancel()
        videoProgressJob = viewModelScope.launch {
            // The loop ends only when viewModelScope is cancelled as the ViewModel is cleared.
            while (true) {
                updateProgressRatio()
                delay(VIDEO_PROGRESS_JOB_DELAY_MILLISECONDS)
            }
        }
        videoProgressJob.start()
    }

    private fun updateProgressRatio() {
        val position = _state.value.player?.currentPosition ?: 0
        // Position divided by duration, both in milliseconds: 30000 / 60000 gives 0.5; with no
        // player it is 0 / 1 = 0.
        val progress = position.toFloat() / (_state.value.player?.duration ?: 1)
        updateVideoPlayhead(adobeHelper, position)
        _state.update { state -> state.copy(progressRatio = progress) }
    }

    private suspend fun ReelVideo.toMediaItem(): MediaItem? {
        val reelVideo = video

        // Any result other than Success makes the reel unplayable and returns null.
        when (
            val value = brightcovePlaybackService.getVideo(
                policyKey = reelVideo.policyKey,
                accountId = reelVideo.accountId,
                videoId = reelVideo.videoId
            )
        ) {
            is Resource.Success -> {
                val videoInfo = value.result
                val uri = videoInfo.getUri()
                // The reel's ad URL becomes the ads tag of the media item.
                val adUri = Uri.parse(reelVideo.adUrl)
                return MediaItem.Builder()
                    .setUri(uri)
                    .setAdsConfiguration(
                        MediaItem.AdsConfiguration.Builder(adUri).build()
                    )
                    .build()
            }
            else -> {
                return null
            }
        }
    }

    // Prefers an HTTPS DASH source, otherwise falls back to the first source.
    private fun BrightcoveVideoInfo.getUri() = (
        sources.firstOrNull { source ->
            source.type == DASH_SOURCE_TYPE && source.src?.contains(HTTPS) == true
        }
            ?: sources.firstOrNull()
        )?.src.orEmpty().toUri()

    private fun trackVideoStart(adobeHelper: AdobeHelper) {
        _state.value.player?.apply {
            // Milliseconds to whole seconds by integer division, so 95500 becomes 95.
            val totalContentLength = duration / 1000
            // Because reels and playlist share indices, currentMediaItemIndex picks the video of
            // the reel now playing.
            _state.value.reels.getOrNull(currentMediaItemIndex)?.first?.video?.let { video ->
                val config = PlayerConfiguration(
                    muteTracking = true,
                    trackBasicVideoEvents = true
                )
                adobeHelper.startTracking(
                    video = video,
                    playerConfig = config,
                    totalContentLength = totalContentLength
                )
            }
        }
    }

    private fun updateVideoPlayhead(adobeHelper: AdobeHelper, currentPosition: Long) {
        // Whole seconds by integer division, so 1999 ms is reported as 1.
        adobeHelper.updateCurrentPlayhead(currentPosition / 1000)
    }

    companion object {
        private const val DEFAULT_VOLUME = 0f
        private const val DEFAULT_VIDEO_ID = "6338228090112"
        private const val DEFAULT_LABEL_COLOR = "Editorial/Layout/Label/default"
        private const val HTTPS = "https://"
        private const val DASH_SOURCE_TYPE = "application/dash+xml"
        /**
         * Polling interval for progress and playhead, about five updates per second.
         */
        private const val VIDEO_PROGRESS_JOB_DELAY_MILLISECONDS = 200L
    }
}
