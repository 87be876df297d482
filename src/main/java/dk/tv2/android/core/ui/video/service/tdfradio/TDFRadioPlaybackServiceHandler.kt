/*
 * Turns UI commands into calls on the shared ExoPlayer and turns the player's callbacks into
 * SimpleMediaState values on one StateFlow. A caller first sets a stream with addMediaItem, then
 * sends PlayerEvents. While the player is playing, a main-thread coroutine publishes the position
 * every 500 ms until playback pauses or a Stop arrives. Commands and callbacks alike overwrite the
 * same flow value.
 */
package dk.tv2.android.core.ui.video.service.tdfradio

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Drives the radio player and reports its state; it listens to the player from construction on.
 */
class TDFRadioPlaybackServiceHandler @Inject constructor(
    private val player: ExoPlayer
) : Player.Listener {

    private val _simpleMediaState = MutableStateFlow<SimpleMediaState>(SimpleMediaState.Initial)
    val simpleMediaState: StateFlow<SimpleMediaState> = _simpleMediaState.asStateFlow()

    private var job: Job? = null

    init {
        player.addListener(this)
    }

    fun addMediaItem(mediaItem: MediaItem) {
        player.setMediaItem(mediaItem)
        // prepare makes the player load the item; the STATE_READY callback then publishes its
        // duration.
        player.prepare()
    }

    fun onPlayerEvent(playerEvent: PlayerEvent) {
        // UpdateProgress(0.25f) on a 120000 ms item seeks to 120000 × 0.25 = 30000 ms.
        when (playerEvent) {
            // Toggles on the current isPlaying; the onIsPlayingChanged callback, not this call,
            // publishes the new Playing state.
            PlayerEvent.PlayPause -> if (player.isPlaying) player.pause() else player.play()
            PlayerEvent.Stop -> {
                // Cancelling the loop first keeps it from writing a Progress over the Initial set
                // below.
                stopProgressUpdate()
                player.stop()
                _simpleMediaState.value = SimpleMediaState.Initial
            }
            is PlayerEvent.UpdateProgress -> player.seekTo((player.duration * playerEvent.newProgress).toLong())
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only buffering and ready publish anything; other playback states leave the last value in
        // place.
        when (playbackState) {
            Player.STATE_BUFFERING -> _simpleMediaState.value = SimpleMediaState.Buffering(player.currentPosition)
            Player.STATE_READY -> _simpleMediaState.value = SimpleMediaState.Ready(player.duration)
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        _simpleMediaState.value = SimpleMediaState.Playing(isPlaying)
        // Playing starts the position loop and pausing ends it, so Progress values only flow while
        // audio plays.
        if (isPlaying) startProgressUpdate() else stopProgressUpdate()
    }

    // The position is read on the main thread, where the player lives.
    private fun startProgressUpdate() {
        // Cancels any earlier loop, so repeated play callbacks leave only one loop running.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                // Waits before the first read, so Progress arrives at about 500, 1000, 1500 ms
                // after playback starts.
                delay(PROGRESS_UPDATE_INTERVAL_MS)
                _simpleMediaState.value = SimpleMediaState.Progress(player.currentPosition)
            }
        }
    }

    private fun stopProgressUpdate() {
        job?.cancel()
        job = null
    }

    companion object {
        private const val PROGRESS_UPDATE_INTERVAL_MS = 500L
    }
}
