/*
 * Connects a playback service handler to a UI by copying each playback state the handler emits
 * into one immutable UI state flow, and by turning UI events into handler commands. Collection
 * starts during construction. Progress ratios rely on the duration stored from a Ready state. Stop
 * is sent to the handler when playback completes and again when the view model is cleared.
 */
package dk.tv2.android.core.player.ui.audioplayer.minified

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import dk.tv2.android.core.player.service.minifiedplayer.FreeAudioPlaybackServiceHandler
import dk.tv2.android.core.player.service.minifiedplayer.FreeAudioPlaybackState
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

open class FreeAudioPlayerViewModel @Inject constructor(

    private val serviceHandler: FreeAudioPlaybackServiceHandler,

    ) : ViewModel() {

    private val _audioPlayerState: MutableStateFlow<FreeAudioPlayerState> =
        MutableStateFlow(FreeAudioPlayerState())
    val audioPlayerState: StateFlow<FreeAudioPlayerState> = _audioPlayerState.asStateFlow()

    init {
        onCreated()
    }

    private fun onCreated() {
        viewModelScope.launch {
            serviceHandler.freeAudioPlaybackState.collect {
                // The raw state is stored before branching, so states that the when below ignores
                // are still exposed to observers.
                _audioPlayerState.value = audioPlayerState.value.copy(playbackState = it)
                when (it) {
                    is FreeAudioPlaybackState.Completed -> {
                        // Completion goes through the same event path as a user Stop, so the
                        // handler receives the Stop command.
                        onPlayerEvent(FreeAudioPlayerEvent.Stop)
                    }

                    is FreeAudioPlaybackState.Progress -> {
                        // For example, progress 30000 with a stored duration of 120000 gives a
                        // ratio of 0.25.
                        val calculatedProgress = it.progress.toFloat() / audioPlayerState.value.duration
                        // A zero ratio is never written, so the previous ratio is kept, such as
                        // the resume ratio set by loadAudio, until playback moves.
                        if (calculatedProgress != 0f) {
                            _audioPlayerState.value =
                                audioPlayerState.value.copy(progressRatio = calculatedProgress)
                        }
                    }

                    is FreeAudioPlaybackState.Ready -> {
                        // isReady only ever becomes true in this class and is never reset.
                        _audioPlayerState.update { state ->
                            state.copy(duration = it.duration, isReady = true)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The title fills both the album and display titles, and the image string is parsed as the
     * artwork URI.
     */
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

        // The UI state takes the item's text and starting ratio before the handler gets the item,
        // so the saved position shows at once.
        _audioPlayerState.value = _audioPlayerState.value.copy(
            title = audioItem.title,
            description = audioItem.description,
            imageUrl = audioItem.image,
            progressRatio = audioItem.progressRatio
        )

        serviceHandler.addMediaItem(mediaItem, audioItem.progressRatio)
    }

    /**
     * Playback commands are passed to the handler unchanged, and the two service events only
     * change the local running flag.
     */
    suspend fun onPlayerEvent(freeAudioPlayerMediaEvent: FreeAudioPlayerEvent) {
        when (freeAudioPlayerMediaEvent) {
            is FreeAudioPlayerEvent.Backward -> serviceHandler.onPlayerEvent(FreeAudioPlayerEvent.Backward)
            is FreeAudioPlayerEvent.Forward -> serviceHandler.onPlayerEvent(FreeAudioPlayerEvent.Forward)
            FreeAudioPlayerEvent.PlayPause -> serviceHandler.onPlayerEvent(FreeAudioPlayerEvent.PlayPause)
            FreeAudioPlayerEvent.Stop -> serviceHandler.onPlayerEvent(FreeAudioPlayerEvent.Stop)
            is FreeAudioPlayerEvent.UpdateProgress -> {
                // The local ratio is set before the handler seeks, so a dragged position shows
                // without waiting for a Progress state.
                _audioPlayerState.value =
                    audioPlayerState.value.copy(progressRatio = freeAudioPlayerMediaEvent.newProgress)
                serviceHandler.onPlayerEvent(
                    FreeAudioPlayerEvent.UpdateProgress(freeAudioPlayerMediaEvent.newProgress)
                )
            }

            FreeAudioPlayerEvent.StartAudioService -> {
                _audioPlayerState.update { it.copy(isServiceRunning = true) }
            }

            FreeAudioPlayerEvent.StopAudioService -> {
                _audioPlayerState.update { it.copy(isServiceRunning = false) }
            }
        }
    }

    override fun onCleared() {
        // viewModelScope is cancelled during clearing, so Stop is launched as non-cancellable.
        viewModelScope.launch(NonCancellable) {
            serviceHandler.onPlayerEvent(FreeAudioPlayerEvent.Stop)
        }
    }
}
