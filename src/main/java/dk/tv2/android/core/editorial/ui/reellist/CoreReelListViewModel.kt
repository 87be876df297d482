/*
 * Drives a vertically paged list of short videos. It fetches pages of CoreVideo entries from
 * ReelsRepository, resolves each one through the Brightcove playback API into a MediaItem (with an
 * optional IMA pre-roll), and publishes everything through one CoreReelListState flow. The UI
 * hands in an ExoPlayer, an ads loader and a media source factory via
 * onPlayerWithAdsLoaderCreated, which releases any earlier player and plays the reel at
 * currentIndex. Page selection, taps, seeks, mute and lifecycle calls then drive that player. The
 * private flags wasStopped, wasPlayingBeforePause and playerCurrentPositionBeforeStop carry state
 * between stop, pause and play. A 200 ms polling job and the Adobe listener report progress,
 * playhead and session events until onPlayerRelease tears them down.
 */
package dk.tv2.android.core.editorial.ui.reellist

import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.AD_BREAK_ENDED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.AD_BREAK_FETCH_ERROR
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.ALL_ADS_COMPLETED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.LOADED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.SKIPPED
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dk.tv2.android.core.ad.domain.repository.AdRepository
import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.adobe.AdobeMediaUtil
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.common.sharesheet.AndroidShareSheet
import dk.tv2.android.core.editorial.domain.repository.reels.ReelsRepository
import dk.tv2.android.core.editorial.ui.resolver.CoreResolveBridge
import dk.tv2.android.core.player.data.network.api.BrightcovePlaybackApi
import dk.tv2.android.core.player.data.network.response.BrightcoveVideoInfoResponse
import dk.tv2.android.core.player.data.network.response.BrightcoveVideoSourceResponse
import dk.tv2.android.core.player.entity.BrightcoveResult
import dk.tv2.android.core.player.entity.CoreVideo
import dk.tv2.android.core.player.entity.SharedPlayerConfiguration
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.plus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal class CoreReelListViewModel @AssistedInject constructor(
    @Assisted("video") private val reelVideo: CoreVideo?,
    @Assisted("reelId") private val reelId: String?,
    @Assisted("dataContext") private val dataContext: String?,
    private val adRepository: AdRepository,
    private val adobeMediaUtil: AdobeMediaUtil,
    private val brightcovePlaybackApi: BrightcovePlaybackApi,
    private val coreResolveBridge: CoreResolveBridge,
    private val reelsRepository: ReelsRepository,
    private val sharedPlayerConfiguration: SharedPlayerConfiguration,
) : ViewModel() {
    /**
     * The starting mute flag comes from the shared configuration's current value; the cast means
     * construction throws if that value is any other Configuration subtype.
     */
    private val _state = MutableStateFlow(
        CoreReelListState(
            isMuted = (sharedPlayerConfiguration.flow.value as SharedPlayerConfiguration.Configuration).isMutedOnStart
        )
    )
    val state = _state.asStateFlow()

    /**
     * Set by a SKIPPED ad event; the next onPlayerSingleTap consumes it and returns false without
     * toggling playback.
     */
    private var isAdSkippedRecently = false
    /**
     * onPageSelected does nothing while this is true; the first player that starts media clears it
     * and selects page 0 once.
     */
    private var isFirstAppearance = true

    /**
     * Captured by onPlayerStop and sought to when onPlayerPlay re-prepares a stopped player.
     */
    private var playerCurrentPositionBeforeStop: Long? = null
    /**
     * Records whether playback was running at the last pause or stop; onPlayerResume only plays
     * when it is true.
     */
    private var wasPlayingBeforePause = false
    /**
     * True after onPlayerStop until a new player arrives or onPlayerPlay re-prepares; ExoPlayer's
     * stop leaves the player idle, so it must be prepared again before play.
     */
    private var wasStopped = false
    /**
     * Owned together with the current player; both are released and nulled in onPlayerRelease.
     */
    private var adsLoader: ImaAdsLoader? = null
    private var mediaSourceFactory: DefaultMediaSourceFactory? = null
    /**
     * Starts at -1 so the first fetch asks for offset 0; every fetch, including a failed one,
     * advances it by one.
     */
    private var offsetIndex: Int = -1
    /**
     * A placeholder until initVideoProgressJob replaces it; cancelled on every release.
     */
    private var videoProgressJob: Job = Job()
    var playerListener: Player.Listener
    var adobeListener: Player.Listener
    /**
     * Releases the player first, then resets state and swaps both listeners for no-op objects.
     */
    override fun onCleared() {
        onPlayerRelease()
        _state.value = CoreReelListState(isMuted = false)
        playerListener = object : Player.Listener {}
        adobeListener = object : Player.Listener {}
        super.onCleared()
    }

    init {
        // Maps ExoPlayer callbacks onto the UI state: buffering shows loading, and starting to
        // play clears loading, records ad playback, and hides the current reel's poster.
        playerListener = object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Timber.e("onPlayerError: $error")
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                if (playbackState == Player.STATE_BUFFERING) {
                    _state.update { it.copy(isLoading = true) }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // Only the switch to playing updates state; pausing leaves isLoading and the
                // poster as they are.
                if (!isPlaying) return
                // Null when currentIndex is outside the loaded reels.
                val availablePoster = _state.value.reels.getOrNull(_state.value.currentIndex)?.poster
                _state.update {
                    it.copy(
                        isLoading = false,
                        isPlayingAd = it.player?.isPlayingAd == true,
                        currentPoster = availablePoster,
                    )
                }
                mutateReelVideoAtCurrentIndex {
                    it.copy(
                        isPosterShown = false,
                    )
                }
            }

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                super.onTimelineChanged(timeline, reason)
                // Refreshes isPlayingAd whenever the timeline changes, independent of the playing
                // state.
                _state.update { it.copy(isPlayingAd = it.player?.isPlayingAd == true) }
            }
        }
        // Forwards playback events to Adobe media tracking.
        adobeListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    // Each transition into READY, including one after rebuffering, starts a
                    // session through trackVideoStart.
                    Player.STATE_READY -> {
                        trackVideoStart(mediaUtil = adobeMediaUtil)
                    }

                    Player.STATE_ENDED -> {
                        adobeMediaUtil.onMediaComplete()
                    }
                }
                super.onPlaybackStateChanged(playbackState)
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                // A repeat transition closes the finished pass and opens a new session marked as a
                // loop.
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
                    adobeMediaUtil.onMediaComplete()
                    trackVideoStart(mediaUtil = adobeMediaUtil, isLoop = true)
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) adobeMediaUtil.onMediaPlay() else adobeMediaUtil.onMediaPause()
                super.onIsPlayingChanged(isPlaying)
            }

            override fun onVolumeChanged(volume: Float) {
                super.onVolumeChanged(volume)
                // Only a volume of exactly zero counts as muted.
                if (volume == 0f) {
                    adobeMediaUtil.onMuteStart()
                } else {
                    adobeMediaUtil.onMuteEnd()
                }
            }
        }
        // Starts the first page fetch as soon as the view model exists.
        onCreated()
    }

    /**
     * Loads the first page: the passed-in video (if any) comes first, then the fetched list. Each
     * new video is resolved and appended one at a time, so the list grows as it resolves. Any
     * exception is logged, and reels appended before it stay.
     */
    private fun onCreated() {
        viewModelScope.launch {
            runCatching {
                // Moves offsetIndex from -1 to 0 for the first page.
                offsetIndex++
                val coreVideos = buildList {
                    reelVideo?.let { add(it) }
                    addAll(
                        reelsRepository.fetchReelList(
                            videoId = reelId,
                            offset = offsetIndex,
                            listUrn = dataContext
                        )
                    )
                }

                coreVideos.forEach { coreVideo ->
                    if (_state.value.reels.any { it.videoId == coreVideo.videoId }.not()) {
                        val reelVideo = addMediaItemOrError(coreVideo)
                        _state.update { it.copy(reels = it.reels + reelVideo) }
                    }
                }
            }.onFailure(Timber::e)
        }
    }

    fun onPlayerWithAdsLoaderCreated(
        exoPlayer: ExoPlayer,
        imaAdsLoader: ImaAdsLoader,
        defaultMediaSourceFactory: DefaultMediaSourceFactory,
    ) {
        // Releases any previous player, ads loader and Adobe session so that only one player is
        // ever attached.
        onPlayerRelease()
        wasStopped = false
        adsLoader = imaAdsLoader
        mediaSourceFactory = defaultMediaSourceFactory
        _state.update {
            exoPlayer.volume = if (it.isMuted) 0f else 1f
            exoPlayer.addListener(playerListener)
            exoPlayer.addListener(adobeListener)
            it.copy(player = exoPlayer)
        }
        // Plays the current reel's media item. If there is none (no reels yet, or an error reel
        // with a null item), it stops and returns early, leaving isFirstAppearance set and
        // starting no progress job.
        state.value.reels.getOrNull(state.value.currentIndex)?.mediaItem?.let(::playMediaItem)
            ?: return onPlayerStop()
        // Clears the flag before calling onPageSelected so that its guard lets the call through.
        // With index 0, no poster is changed; with a single loaded reel, the next page is fetched.
        if (isFirstAppearance) {
            isFirstAppearance = false
            onPageSelected(0, null)
        }
        // Restarts progress polling for the newly attached player.
        initVideoProgressJob()
    }

    fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            // Also arms isAdSkippedRecently so that the next tap is swallowed.
            SKIPPED -> {
                isAdSkippedRecently = true
                _state.update { it.copy(isAdSkipped = true) }
            }

            LOADED -> _state.update { it.copy(isAdSkipped = false) }
            // Once the ad break ends, fails to load, or all ads finish, the current reel drops its
            // ad and is flagged skipAds. Reselecting it then strips the ads configuration, and
            // addMediaItemOrError will not request a pre-roll for it.
            AD_BREAK_ENDED,
            AD_BREAK_FETCH_ERROR,
            ALL_ADS_COMPLETED,
            -> {
                mutateReelVideoAtCurrentIndex { it.copy(ad = null, isAdSetToPlay = false, skipAds = true) }
                _state.update { it.copy(isAdSkipped = true) }
            }

            else -> Unit
        }
    }

    fun onPageSelected(
        index: Int,
        dataContext: String?,
    ) {
        // Ignored until the first player has started media.
        if (isFirstAppearance) return
        // This snapshot is taken before currentIndex changes, and the load-more check below uses
        // its size.
        val reels = state.value.reels
        // Moving to any page other than 0 hides the controls and shows the poster again on the
        // page being left; returning to page 0 does neither.
        if (reels.isNotEmpty() && index != 0) {
            _state.update { it.copy(isControlsVisible = false) }
            mutateReelVideoAtIndex(
                index = state.value.currentIndex,
                mutation = { it.copy(isPosterShown = true) },
            )
        }
        // The condition reduces to "no ad playing and the reel has no ad set to play". For
        // example, a reel with a pending pre-roll gives false, while a reel without one gives
        // true.
        _state.update {
            it.copy(
                currentIndex = index,
                isAdSkipped = (it.reels.getOrNull(index)?.isAdSetToPlay != true || it.isPlayingAd) && it.isPlayingAd.not(),
            )
        }
        getCurrentReelOrNull(state.value)?.let {
            // An error reel has no playable item, so the player is released.
            if (it.error != null) {
                onPlayerRelease()
            }
        }
        getCurrentReelOrNull(state.value)?.let {
            // Rebuilds the media item without an ads configuration, so playing it again requests
            // no ad.
            if (it.skipAds) {
                mutateReelVideoAtCurrentIndex {
                    it.copy(
                        mediaItem = it.mediaItem?.buildUpon()
                            ?.setAdsConfiguration(null)
                            ?.build()
                    )
                }
            }
        }
        // Selecting the last reel in the snapshot fetches the next page, anchored on the first
        // reel's videoId. For example, with 5 reels, selecting index 4 triggers a load.
        if (reels.size - 1 == index) {
            viewModelScope.launch {
                loadReelVideoList(
                    dataContext = dataContext,
                    videoId = reels.first().videoId
                )
            }
        }
    }

    /**
     * Prefers a media source built by the factory and falls back to setMediaItem when no factory
     * is held. It then binds the ads loader to this player, prepares and plays.
     */
    private fun playMediaItem(mediaItem: MediaItem) {
        state.value.player?.let {
            mediaSourceFactory?.createMediaSource(mediaItem)
                ?.let(it::setMediaSource)
                ?: mediaItem.let(it::setMediaItem)
            adsLoader?.setPlayer(it)
            it.prepare()
            onPlayerPlay()
        }
    }

    /**
     * Seeks to ratio times duration: 0.25 of a 60000 ms video seeks to 15000 ms. Error reels are
     * ignored.
     */
    fun onProgressBarValueChangeFinished(progressRatio: Float) {
        state.value.reels.getOrNull(state.value.currentIndex)?.takeIf {
            it.error == null
        } ?: return
        _state.value.player?.let { player ->
            val newPosition = (progressRatio * player.duration).toLong()
            _state.value.player?.seekTo(newPosition)
        }
    }

    fun onExpandInfoBox() {
        // Reports the expansion to analytics before updating state.
        Analytics.shared?.post(Analytic.reelReadMore)
        mutateReelVideoAtCurrentIndex { it.copy(isInfoBoxExpanded = true) }
    }

    fun onMinimizeInfoBox() {
        mutateReelVideoAtCurrentIndex { it.copy(isInfoBoxExpanded = false) }
    }

    /**
     * Returns true only when the tap actually toggled playback.
     */
    suspend fun onPlayerSingleTap() : Boolean{
        state.value.reels.getOrNull(state.value.currentIndex)?.takeIf {
            it.error == null
        } ?: return false
        if (state.value.isPlayingAd) {
            // Short wait while an ad is showing before handling the tap
            delay(100)
        }
        // Swallows this tap after an ad skip and clears the flag, so only one tap is ignored.
        if (isAdSkippedRecently) {
            isAdSkippedRecently = false
            return false
        }
        // Flips isPlaying in state first, then drives the player from the new value.
        _state.update { it.copy(isPlaying = it.isPlaying.not()) }
        if (state.value.isPlaying) {
            onPlayerPlay()
        } else {
            onPlayerPause()
        }
        return true
    }

    /**
     * Does nothing when a player is already set to play when ready, and then leaves isPlaying
     * unchanged. Without a player, it still marks isPlaying true.
     */
    private fun onPlayerPlay() {
        val player = state.value.player
        if (player != null && player.playWhenReady) return
        _state.update {
            if (wasStopped) {
                player?.let {
                    wasStopped = false
                    // After a stop, the player is re-prepared and moved back to the saved
                    // position, when the prepare command is available.
                    if (it.availableCommands?.contains(Player.COMMAND_PREPARE) == true) {
                        it.prepare()
                        playerCurrentPositionBeforeStop?.let { playerCurrentPositionBeforeStop ->
                            it.seekTo(
                                playerCurrentPositionBeforeStop
                            )
                        }
                    }
                }
            }
            player?.play()

            it.copy(isPlaying = true)
        }
    }

    /**
     * Every step is null-checked, so this can run when no player exists. Listeners are removed
     * before stop and release, so those calls do not feed state or Adobe. The Adobe session end
     * and job cancel run on every call.
     */
    fun onPlayerRelease() {
        mediaSourceFactory?.clearLocalAdInsertionComponents()
        mediaSourceFactory = null
        adsLoader?.release()
        adsLoader = null
        _state.value.player?.run {
            removeListener(playerListener)
            removeListener(adobeListener)
            stop()
            clearMediaItems()
            release()
        }
        _state.update { it.copy(player = null, progressRatio = 0f) }
        adobeMediaUtil.onSessionEnd()
        videoProgressJob.cancel()
    }

    /**
     * Saves the playing flag and position, then stops the player, which frees its resources;
     * onPlayerPlay re-prepares from the saved position.
     */
    fun onPlayerStop() {
        _state.update {
            wasPlayingBeforePause = it.isPlaying
            wasStopped = true
            playerCurrentPositionBeforeStop = it.player?.currentPosition
            it.player?.pause()
            it.player?.stop()
            it.copy(isLoading = false, isPlaying = false)
        }
    }

    fun onPlayerToggleMute() {
        val isMuted = _state.value.isMuted
        val isNowMuted = isMuted.not()
        _state.update {
            // The volume is set from the old flag, so a muted player goes to 1 and an unmuted one
            // goes to 0.
            it.player?.volume = if (isMuted) 1f else 0f
            it.copy(isMuted = isNowMuted)
        }

        // Persists the choice; view models created later read it as their starting mute state.
        sharedPlayerConfiguration.update(
            SharedPlayerConfiguration.Configuration(
                isMutedOnStart = isNowMuted
            )
        )
    }

    fun onPlayerResume() {
        // Resumes only if playback was running at the last pause or stop.
        if (wasPlayingBeforePause.not()) return
        onPlayerPlay()
    }

    fun onPlayerPause() {
        _state.update {
            wasPlayingBeforePause = it.isPlaying
            it.player?.pause()
            it.copy(isLoading = false, isPlaying = false)
        }
    }

    fun onShareClick() {
        val currentReel = getCurrentReelOrNull(_state.value) ?: return
        // Opens the share sheet only when the reel has an external URL.
        currentReel.externalUrl?.let {
            coreResolveBridge.onOpenShareSheet(sheet = AndroidShareSheet(text = it))
        }
    }

    fun onCTAButtonClick() {
        val currentReel = getCurrentReelOrNull(_state.value) ?: return
        // Without a deeplink, nothing happens: no navigation, no analytics and no pause.
        currentReel.deeplink?.let {
            coreResolveBridge.onOpenDeepLink(deepLink = it)
            Analytics.shared?.post(Analytic.reelActionButton)
            onPlayerPause()
        }
    }

    /**
     * Fetches the next page at the next offset and appends unseen videos one by one. Errors are
     * logged, and the failed offset is not retried.
     */
    @VisibleForTesting
    internal suspend fun loadReelVideoList(dataContext: String?, videoId: String? = "") {
        try {
            offsetIndex++
            reelsRepository.fetchReelList(
                videoId = videoId,
                offset = offsetIndex,
                listUrn = dataContext
            ).forEach {
                loadReelVideo(it)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private suspend fun loadReelVideo(coreVideo: CoreVideo) {
        // Skips videos whose videoId is already in the list.
        if (_state.value.reels.any { it.videoId == coreVideo.videoId }) return
        val reelVideo = addMediaItemOrError(coreVideo)
        _state.update { it.copy(reels = it.reels + reelVideo) }
    }

    /**
     * Replaces any running poller with a loop that updates progress every 200 ms until cancelled
     * by release or the next call.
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

    /**
     * Skips a tick unless the position lies in [0, 1 h − 1 ms] and the duration lies in [1 ms, 1 h
     * − 1 ms], which rejects unknown or unset values. For example, 30 s into a 120 s video gives
     * 0.25.
     */
    private fun updateProgressRatio() {
        val player = _state.value.player ?: return
        val currentPosition =
            player.currentPosition
                .milliseconds
                .takeIf { it >= Duration.ZERO && it <= 1.hours - 1.milliseconds }
                ?: return
        val duration = player.duration
            .milliseconds
            .takeIf { it >= 1.milliseconds && it <= 1.hours - 1.milliseconds }
            ?: return
        val progressRatio = (currentPosition / duration).toFloat()

        // A position beyond the duration would give a ratio above 1, so that tick is dropped.
        if (progressRatio !in 0f..1f) return

        // During an ad, this is the time left: a 15 s ad at 5 s gives 10 s. Otherwise it is zero.
        val playHeadPosition = if (state.value.isPlayingAd) {
            (duration - currentPosition).takeIf { it >= Duration.ZERO && it <= duration }
                ?: Duration.ZERO
        } else Duration.ZERO

        // The position is reported to Adobe on every accepted tick, including during ads.
        updateVideoPlayhead(adobeMediaUtil, currentPosition.inWholeMilliseconds)

        _state.update {
            it.copy(
                durationUntilAdEnd = playHeadPosition,
                progressRatio = progressRatio,
            )
        }
    }

    private fun mutateReelVideoAtIndex(index: Int, mutation: (CoreVideo) -> CoreVideo) {
        _state.update {
            // An out-of-range index leaves state untouched; update is inline, so this return exits
            // the function.
            if (index !in it.reels.indices) return
            it.copy(
                reels = it.reels.mutate { currentReels ->
                    val currentReel = currentReels[index]
                    currentReels[index] = mutation(currentReel)
                }
            )
        }
    }

    /**
     * Unlike mutateReelVideoAtIndex, this does no range check, so the callers rely on currentIndex
     * pointing at a loaded reel.
     */
    private fun mutateReelVideoAtCurrentIndex(mutation: (CoreVideo) -> CoreVideo) {
        _state.update {
            val currentIndex = it.currentIndex
            it.copy(
                reels = it.reels.mutate { currentReels ->
                    val currentReel = currentReels[currentIndex]
                    currentReels[currentIndex] = mutation(currentReel)
                }
            )
        }
    }

    /**
     * Resolves playback for one video. An error result gives a copy with the error and no media
     * item, which onPageSelected and the play path treat as unplayable.
     */
    private suspend fun addMediaItemOrError(
        coreVideo: CoreVideo,
    ) = when (
        val result =
            brightcovePlaybackApi.getVideo(coreVideo.policyKey, coreVideo.accountId, coreVideo.videoId)
    ) {
        is BrightcoveResult.Error -> {
            coreVideo.copy(
                error = result.error,
                mediaItem = null
            )
        }

        is BrightcoveResult.Success -> {
            val uri = result.data.getUri()
            // A pre-roll is requested only for ad-supported VOD content whose reel is not flagged
            // skipAds.
            val adUri = if (result.data.isAdSupported && result.data.isVOD && coreVideo.skipAds.not()) {
                adRepository.getPreRollVideoAdUrl(
                    videoAd = coreVideo.ad,
                    mimes = result.data.mimes,
                    isAutoPlay = true
                )
            } else null
            // The media item carries an AdsConfiguration only when an ad URL was returned, and
            // isAdSetToPlay mirrors that.
            coreVideo.copy(
                mediaItem = MediaItem.Builder().setUri(uri)
                    .apply {
                        adUri?.let {
                            MediaItem.AdsConfiguration.Builder(it).build()
                        }?.let {
                            setAdsConfiguration(it)
                        }
                    }
                    .build(),
                isAdSetToPlay = adUri != null
            )
        }
    }

    private fun BrightcoveVideoInfoResponse.getUri(): Uri {
        // Maps a missing source or a null src to an empty string, so that ifEmpty can fall back.
        fun BrightcoveVideoSourceResponse?.orEmpty() = this?.src.orEmpty()
        // Prefers the first DASH source whose src contains the HTTPS prefix; otherwise it uses the
        // first source of any type.
        val dashUri =
            sources.find { it.type == DASH_SOURCE_TYPE && it.src?.contains(HTTPS) ?: false }.orEmpty()
        val firstUri = sources.firstOrNull().orEmpty()
        return dashUri.ifEmpty { firstUri }.toUri()
    }

    private fun trackVideoStart(mediaUtil: AdobeMediaUtil, isLoop: Boolean = false) {
        _state.value.player?.apply {
            // Converts the player's millisecond duration to seconds for Adobe.
            val length = duration.div(1000.0)
            val isMute = state.value.player?.volume == 0f
            // The selected page index is used to index reels, since each player holds a single
            // media item.
            state.value.reels.getOrNull(state.value.currentIndex)?.let {
                mediaUtil.onSessionStart(
                    videoId = it.videoId,
                    length = length,
                    name = it.title,
                    livestreamId = it.livestreamId,
                    isMutedOnStart = isMute,
                    isLoop = isLoop,
                    isReel = true,
                )
            }
        }
    }

    private fun updateVideoPlayhead(mediaUtil: AdobeMediaUtil, currentPosition: Long) {
        // Converts milliseconds to seconds: 1500 becomes 1.5.
        mediaUtil.onMediaPlayheadUpdate(currentPosition.div(1000.0))
    }

    private fun getCurrentReelOrNull(reelState: CoreReelListState): CoreVideo? {
        // Returns null when currentIndex is outside the loaded reels.
        return reelState.reels.getOrNull(reelState.currentIndex)
    }

    companion object {
        private const val DASH_SOURCE_TYPE = "application/dash+xml"
        private const val HTTPS = "https://"

        /**
         * Each assisted parameter carries its own name, because Dagger needs distinct identifiers
         * to tell apart the two String? parameters of the same type.
         */
        @AssistedFactory
        interface CoreReelListViewModelFactory {
            fun create(
                @Assisted("video") video: CoreVideo?,
                @Assisted("reelId") reelId: String?,
                @Assisted("dataContext") dataContext: String?
            ): CoreReelListViewModel
        }
    }
}
