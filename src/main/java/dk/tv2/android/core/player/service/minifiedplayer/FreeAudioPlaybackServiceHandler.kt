package dk.tv2.android.core.player.service.minifiedplayer

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import dk.tv2.android.core.player.ui.audioplayer.minified.FreeAudioPlayerEvent
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Registers itself as a listener on the injected player at construction, so player callbacks drive
 * the exposed state.
 */
class FreeAudioPlaybackServiceHandler @Inject constructor(
    @Named("mediaPlayer") private val player: ExoPlayer,
) : Player.Listener {

    private var job: Job? = Job()
    private var duration = 0L
    private var initialProgressRatio: Float = 0f

    private val _freeAudioPlaybackState: MutableStateFlow<FreeAudioPlaybackState> = MutableStateFlow(FreeAudioPlaybackState.Initial)
    val freeAudioPlaybackState: StateFlow<FreeAudioPlaybackState> = _freeAudioPlaybackState.asStateFlow()

    init {
        player.addListener(this)
    }

    // adds a single media item to be played
    fun addMediaItem(mediaItem: MediaItem, progressRatio: Float) {
        this.initialProgressRatio = progressRatio
        player.setMediaItem(mediaItem)
        player.prepare()
    }

    // adds a list of mediaItems to be played
    fun addMediaItemList(mediaItemList: List<MediaItem>) {
        player.setMediaItems(mediaItemList)
        player.prepare()
    }

    // handles player control events (play/pause, seeking etc...)
    suspend fun onPlayerEvent(freeAudioPlayerMediaEvent: FreeAudioPlayerEvent) {
        when (freeAudioPlayerMediaEvent) {
            FreeAudioPlayerEvent.Backward -> {
                // Each seek then toggles play or pause through PlayPause, so a paused player
                // starts playing and a playing one pauses.
                player.seekTo(player.currentPosition - BACKWARD_INCREMENT_MS)
                onPlayerEvent(FreeAudioPlayerEvent.PlayPause)
            }
            FreeAudioPlayerEvent.Forward -> {
                player.seekTo(player.currentPosition + FORWARD_INCREMENT_MS)
                onPlayerEvent(FreeAudioPlayerEvent.PlayPause)
            }
            FreeAudioPlayerEvent.PlayPause -> {
                // Anything other than a Progress state counts as position 0, and duration is 0
                // until the first READY, so 0 >= 0 holds and the player is stopped and rewound
                // before playing.
                val state = (freeAudioPlaybackState.value as? FreeAudioPlaybackState.Progress)?.progress ?: 0L

                // At or past the end, the player is rewound and stopped so that the following
                // prepare and play start again from the beginning.
                if (state >= duration) {
                    player.seekTo(0L)
                    player.stop()
                }
                if (!player.isPlaying) {
                    player.prepare()
                    player.play()
                    launchProgressUpdate()
                } else {
                    player.pause()
                    stopProgressUpdate()
                }
            }
            FreeAudioPlayerEvent.Stop -> {
                player.stop()
                job?.cancel()
                _freeAudioPlaybackState.value = FreeAudioPlaybackState.Initial
            }
            is FreeAudioPlayerEvent.UpdateProgress -> {
                // newProgress is a 0 to 1 ratio of the current duration; 0.25 of 400000 ms seeks
                // to 100000 ms.
                player.seekTo(
                    (player.duration * freeAudioPlayerMediaEvent.newProgress).toLong(),
                )
                onPlayerEvent(FreeAudioPlayerEvent.PlayPause)
            }
            FreeAudioPlayerEvent.StartAudioService -> {}
            FreeAudioPlayerEvent.StopAudioService -> {}
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            // The player is in a buffering state
            // (i.e., it is buffering data to be able to continue playback immediately). It will not play when ready is true in this state.
            Player.STATE_BUFFERING -> {
                _freeAudioPlaybackState.value = FreeAudioPlaybackState.Buffering(player.currentPosition)
            }
            // The player is able to play immediately from the current position. The player will not be playing if playWhenReady is false.
            Player.STATE_READY -> {
                // C.POSITION_UNSET as a float marks that the initial seek was already applied, so
                // later READY transitions (after seeks or rebuffering) do not jump back to the
                // start ratio.
                if (initialProgressRatio != C.POSITION_UNSET.toFloat()) {
                    // A ratio of 1 or more is not seeked to, so fully played items start from
                    // their default position. For example, 0.5 of a 600000 ms item seeks to 300000
                    // ms.
                    if (initialProgressRatio < 1f) {
                        player.seekTo((player.duration * initialProgressRatio).toLong())
                    }
                    initialProgressRatio = C.POSITION_UNSET.toFloat()
                }
                duration = player.duration
                _freeAudioPlaybackState.value = FreeAudioPlaybackState.Ready(duration)
            }
            // The player has finished playing the media. It is a terminal state until the player is re-prepared.
            Player.STATE_ENDED -> {
                _freeAudioPlaybackState.value = FreeAudioPlaybackState.Completed
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Once Completed, the isPlaying=false that follows the end must not overwrite it.
        if (freeAudioPlaybackState.value is FreeAudioPlaybackState.Completed) {
            job?.cancel()
            return
        }
        _freeAudioPlaybackState.value = FreeAudioPlaybackState.Playing(isPlaying = isPlaying)
        if (isPlaying) {
            launchProgressUpdate()
        } else {
            stopProgressUpdate()
        }
    }

    private fun launchProgressUpdate() {
        // kept in job so that stopProgressUpdate can cancel the update loop
        // A running loop is replaced by the new one.
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO).launch {
            startProgressUpdate()
        }
    }

    private suspend fun startProgressUpdate() {
        while (true) {
            delay(PROGRESS_UPDATE_INTERVAL_MS)
            val progress = FreeAudioPlaybackState.Progress(getCurrentPlayerPosition())
            // Set on the main thread, where a pause cancels the loop, so no update follows it.
            withContext(Dispatchers.Main) { _freeAudioPlaybackState.value = progress }
        }
    }

    private fun stopProgressUpdate() {
        job?.cancel()
        _freeAudioPlaybackState.value = FreeAudioPlaybackState.Playing(isPlaying = false)
    }

    private fun getCurrentPlayerPosition(): Long {
        // Player methods must run on the main thread, so this blocks the IO loop until the
        // position is read there.
        return runBlocking(Dispatchers.Main.immediate) { player.currentPosition }
    }

    companion object {
        private const val PROGRESS_UPDATE_INTERVAL_MS = 1000L
        private const val BACKWARD_INCREMENT_MS = 10000
        private const val FORWARD_INCREMENT_MS = 10000
    }
}
