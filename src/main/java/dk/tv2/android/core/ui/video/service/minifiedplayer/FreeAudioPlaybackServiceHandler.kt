/*
 * Drives the injected ExoPlayer for the free audio player and publishes its state through one
 * StateFlow. Commands come in through addMediaItem, addMediaItemList and onPlayerEvent. The
 * listener callbacks turn buffering, ready, end and play/pause changes into states. While playing,
 * a coroutine on the IO dispatcher posts a Progress state about every second. Both the event path
 * and onIsPlayingChanged start and cancel that loop, and only one loop runs at a time because each
 * launch cancels the previous job.
 */
package dk.tv2.android.core.ui.video.service.minifiedplayer

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import dk.tv2.android.core.ui.video.ui.audioplayer.minified.FreeAudioPlayerEvent
import dk.tv2.android.core.player.service.minifiedplayer.FreeAudioPlaybackState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FreeAudioPlaybackServiceHandler @Inject constructor(
    private val player: ExoPlayer
) : Player.Listener {

    companion object {
        private const val PROGRESS_UPDATE_INTERVAL_MS = 1000L
        private const val FORWARD_INCREMENT_MS = 10_000
        private const val BACKWARD_INCREMENT_MS = 10_000
    }

    /**
     * Cached on each READY state; PlayPause compares the last Progress against it to detect that
     * the item has ended.
     */
    private var duration: Long = 0L

    // -1 means no initial seek is pending
    private var initialProgressRatio: Float = 0F

    private val _freeAudioPlaybackState: MutableStateFlow<FreeAudioPlaybackState> = MutableStateFlow(FreeAudioPlaybackState.Initial)
    val freeAudioPlaybackState: StateFlow<FreeAudioPlaybackState> = _freeAudioPlaybackState.asStateFlow()

    /**
     * Holds the running progress loop, so cancelling it stops progress updates.
     */
    private var job: Job? = Job()

    init {
        player.addListener(this)
    }

    fun addMediaItem(mediaItem: MediaItem, progressRatio: Float) {
        initialProgressRatio = progressRatio

        player.setMediaItem(mediaItem)
        player.prepare()
    }

    fun addMediaItemList(mediaItemList: List<MediaItem>) {
        player.setMediaItems(mediaItemList)
        player.prepare()
    }

    suspend fun onPlayerEvent(freeAudioPlayerMediaEvent: FreeAudioPlayerEvent) {
        when (freeAudioPlayerMediaEvent) {
            FreeAudioPlayerEvent.Backward -> {
                // Steps 10 s back, e.g. from 25_000 to 15_000, then toggles through PlayPause. A
                // seek while playing therefore pauses, and a seek while paused resumes.
                player.seekTo(player.currentPosition - BACKWARD_INCREMENT_MS)
                onPlayerEvent(FreeAudioPlayerEvent.PlayPause)
            }
            FreeAudioPlayerEvent.Forward -> {
                player.seekTo(player.currentPosition + FORWARD_INCREMENT_MS)
                onPlayerEvent(FreeAudioPlayerEvent.PlayPause)
            }
            FreeAudioPlayerEvent.PlayPause -> {
                // If the last Progress reached the cached duration, e.g. 60_000 of 60_000, the
                // item is rewound and stopped so that the prepare below restarts it from 0. A
                // state that is not Progress counts as 0, which also matches while duration is
                // still 0 before the first READY.
                if (((freeAudioPlaybackState.value as? FreeAudioPlaybackState.Progress)?.progress ?: 0L) >= duration) {
                    player.seekTo(0)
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
                // The loop is cancelled directly rather than through stopProgressUpdate, so
                // Playing(false) is not published before Initial is set.
                job?.cancel()
                _freeAudioPlaybackState.value = FreeAudioPlaybackState.Initial
            }
            is FreeAudioPlayerEvent.UpdateProgress -> {
                // newProgress is a fraction of the length: 0.25 of 200_000 ms seeks to 50_000.
                player.seekTo((player.duration * freeAudioPlayerMediaEvent.newProgress).toLong())
                onPlayerEvent(FreeAudioPlayerEvent.PlayPause)
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING ->
                _freeAudioPlaybackState.value = FreeAudioPlaybackState.Buffering(player.currentPosition)
            Player.STATE_READY -> {
                // Seeks only on the first READY after addMediaItem, e.g. 0.5 of a 120_000 ms item
                // seeks to 60_000. A ratio of 1 or more leaves the position as it is. Setting -1
                // stops later READY states, such as after buffering, from seeking again. Because
                // the field starts at 0F, the first READY seeks to 0 even if addMediaItem was
                // never called.
                if (initialProgressRatio != -1F) {
                    if (initialProgressRatio < 1F) {
                        player.seekTo((initialProgressRatio * player.duration).toLong())
                    }
                    initialProgressRatio = -1F
                }
                duration = player.duration
                _freeAudioPlaybackState.value = FreeAudioPlaybackState.Ready(duration)
            }
            Player.STATE_ENDED -> _freeAudioPlaybackState.value = FreeAudioPlaybackState.Completed
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // A Completed state is not overwritten by a Playing state.
        if (freeAudioPlaybackState.value is FreeAudioPlaybackState.Completed) return
        _freeAudioPlaybackState.value = FreeAudioPlaybackState.Playing(isPlaying = isPlaying)
        if (isPlaying) {
            // Replaces any running progress loop with a new one.
            launchProgressUpdate()
        } else {
            stopProgressUpdate()
        }
    }

    private suspend fun startProgressUpdate() {
        // The first Progress arrives one interval after the loop starts, not at once.
        delay(PROGRESS_UPDATE_INTERVAL_MS)
        while (true) {
            val progress = FreeAudioPlaybackState.Progress(getCurrentPlayerPosition())
            // Set on the main thread, where a pause cancels the loop, so no update follows it.
            withContext(Dispatchers.Main) { _freeAudioPlaybackState.value = progress }
            delay(PROGRESS_UPDATE_INTERVAL_MS)
        }
    }

    private fun launchProgressUpdate() {
        job?.cancel()
        // Each launch gets a fresh scope, and the job handle is the only way to stop the loop,
        // which is why the old job is cancelled first.
        job = CoroutineScope(Dispatchers.IO).launch {
            startProgressUpdate()
        }
    }

    private fun stopProgressUpdate() {
        job?.cancel()
        // Publishing Playing(false) here means a pause from PlayPause reports the same state as
        // onIsPlayingChanged(false).
        _freeAudioPlaybackState.value = FreeAudioPlaybackState.Playing(false)
    }

    // The player may only be read on the main thread
    private fun getCurrentPlayerPosition(): Long {
        // Called from the IO loop, this blocks that thread until the main thread has read the
        // position; immediate runs the block in place when the caller is already on the main
        // thread.
        return runBlocking(Dispatchers.Main.immediate) {
            player.currentPosition
        }
    }
}
