/*
 * Connects a screen to the audio playback service through one state flow that merges the service's
 * playback states with the item details set when audio is loaded. On creation it collects the
 * service's state, storing each value and deriving duration, readiness and a progress fraction
 * from it. Progress values are divided by the duration taken from the last Ready. User actions go
 * through onPlayerEvent to the service, a seek also moves the local progress at once, and clearing
 * the view model stops playback.
 */
package dk.tv2.android.core.ui.video.ui.audioplayer.minified

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import dk.tv2.android.core.ui.video.service.minifiedplayer.FreeAudioPlaybackServiceHandler
import dk.tv2.android.core.player.service.minifiedplayer.FreeAudioPlaybackState
import dk.tv2.android.core.player.ui.audioplayer.minified.AudioItem
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FreeAudioPlayerViewModel @Inject constructor(
    private val serviceHandler: FreeAudioPlaybackServiceHandler,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Every update copies the current value, so fields set by other paths are kept.
     */
    private val _audioPlayerState = MutableStateFlow(FreeAudioPlayerState.EMPTY)
    val audioPlayerState: StateFlow<FreeAudioPlayerState> = _audioPlayerState.asStateFlow()

    init {
        onCreated()
    }

    private fun onCreated() {
        viewModelScope.launch {
            // Runs as long as viewModelScope lives; each value is first stored whole, then handled
            // by its type below.
            serviceHandler.freeAudioPlaybackState.collect { value ->
                _audioPlayerState.value = audioPlayerState.value.copy(
                    freeAudioPlaybackState = value
                )
                when (value) {
                    is FreeAudioPlaybackState.Buffering -> {

                    }

                    is FreeAudioPlaybackState.Progress -> {
                        // Playback position as a fraction of the known duration
                        val ratio = value.progress.toFloat() / audioPlayerState.value.duration
                        // The ratio uses the duration stored by the last Ready: a position of
                        // 30000 with a duration of 120000 gives 0.25. A zero ratio is skipped, so
                        // a position of 0 does not overwrite a start ratio set by loadAudio or a
                        // seek.
                        if (ratio != 0f) {
                            _audioPlayerState.value = audioPlayerState.value.copy(
                                progress = ratio
                            )
                        }
                    }

                    is FreeAudioPlaybackState.Ready -> _audioPlayerState.value =
                        audioPlayerState.value.copy(
                            duration = value.duration,
                            isPlayerPrepared = true
                        )

                    is FreeAudioPlaybackState.Completed -> {
                        // Completion is sent back to the service as a Stop, the same path a user
                        // Stop takes.
                        onPlayerEvent(FreeAudioPlayerEvent.Stop)
                    }

                    else -> {}
                }
            }
        }
    }

    fun loadAudio(audioItem: AudioItem) {

        val mediaItem = MediaItem.Builder()
            .setUri(audioItem.url)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setFolderType(MediaMetadata.FOLDER_TYPE_ALBUMS)
                    .setArtworkUri(Uri.parse(audioItem.image))
                    .setAlbumTitle(audioItem.title)
                    .setDisplayTitle(audioItem.title)
                    .build()
            )
            .build()

        // The details and start ratio reach the UI before the service gets the item, so the screen
        // can show them before Ready arrives.
        _audioPlayerState.value = audioPlayerState.value.copy(
            title = audioItem.title,
            image = audioItem.image,
            description = audioItem.description,
            progress = audioItem.progressRatio
        )
        serviceHandler.addMediaItem(mediaItem, audioItem.progressRatio)
    }

    suspend fun onPlayerEvent(
        freeAudioPlayerMediaEvent: FreeAudioPlayerEvent
    ) {
        when (freeAudioPlayerMediaEvent) {
            is FreeAudioPlayerEvent.Backward -> serviceHandler.onPlayerEvent(FreeAudioPlayerEvent.Backward)
            is FreeAudioPlayerEvent.Forward -> serviceHandler.onPlayerEvent(FreeAudioPlayerEvent.Forward)
            is FreeAudioPlayerEvent.PlayPause -> serviceHandler.onPlayerEvent(FreeAudioPlayerEvent.PlayPause)
            is FreeAudioPlayerEvent.Stop -> serviceHandler.onPlayerEvent(FreeAudioPlayerEvent.Stop)
            is FreeAudioPlayerEvent.UpdateProgress -> {
                // Set locally first so the seek bar moves at once, without waiting for the
                // service's next Progress.
                _audioPlayerState.value = audioPlayerState.value.copy(
                    progress = freeAudioPlayerMediaEvent.newProgress
                )
                serviceHandler.onPlayerEvent(
                    FreeAudioPlayerEvent.UpdateProgress(
                        newProgress = freeAudioPlayerMediaEvent.newProgress
                    )
                )
            }
        }
    }

    override fun onCleared() {
        // viewModelScope is already cancelled when onCleared runs, so the Stop is launched in a
        // new main scope instead.
        MainScope().launch {
            serviceHandler.onPlayerEvent(FreeAudioPlayerEvent.Stop)
        }
    }
}
