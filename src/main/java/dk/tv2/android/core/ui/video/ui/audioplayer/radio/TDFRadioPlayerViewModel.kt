/*
 * Connects a radio playback service handler to Compose-observable state for an audio player
 * screen. The init block collects the handler's media state flow: Ready sets the duration and
 * uiState, Playing sets isPlaying and mirrors it into playingState, and Buffering and Progress
 * update the progress fraction and time text. loadAudio builds a MediaItem, stores the item's text
 * and skin, passes the item to the handler and then sends PlayPause. UI events reach the handler
 * through onUIEvent, and onCleared sends Stop.
 */
package dk.tv2.android.core.ui.video.ui.audioplayer.radio

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.saveable
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import dk.tv2.android.core.ui.video.service.tdfradio.PlayerEvent
import dk.tv2.android.core.ui.video.service.tdfradio.SimpleMediaState
import dk.tv2.android.core.ui.video.service.tdfradio.TDFRadioPlaybackServiceHandler
import dk.tv2.android.core.ui.video.utils.formatDurationToMinAndSec
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TDFRadioPlayerViewModel @Inject constructor(
    private val serviceHandler: TDFRadioPlaybackServiceHandler,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * These properties are held in the SavedStateHandle through saveable, so they come back after
     * the process is recreated; duration stays 0 until a Ready state arrives.
     */
    var title by savedStateHandle.saveable { mutableStateOf("") }
    var description by savedStateHandle.saveable { mutableStateOf("") }
    var duration by savedStateHandle.saveable { mutableStateOf(0L) }
    var progress by savedStateHandle.saveable { mutableStateOf(0f) }
    var progressString by savedStateHandle.saveable { mutableStateOf("00:00") }
    var isPlaying by savedStateHandle.saveable { mutableStateOf(false) }
    var playerSkin by savedStateHandle.saveable { mutableStateOf("") }
    /**
     * Exposes the same value as isPlaying, but as a flow for collectors outside Compose.
     */
    private val _playingState = MutableStateFlow(false)
    val playingState: StateFlow<Boolean> = _playingState.asStateFlow()

    private val _uiState: MutableStateFlow<UIState> = MutableStateFlow(UIState.Initial)
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    /**
     * Each event runs in its own coroutine on viewModelScope, and the returned Job lets the caller
     * wait for it or cancel it.
     */
    fun onUIEvent(uiEvent: UIEvent): Job = viewModelScope.launch {
        when (uiEvent) {
            UIEvent.PlayPause -> {
                serviceHandler.onPlayerEvent(PlayerEvent.PlayPause)
            }

            is UIEvent.UpdateProgress -> {
                // Setting progress before notifying the handler makes the slider follow the user's
                // drag at once; later Progress states overwrite it.
                progress = uiEvent.newProgress
                serviceHandler.onPlayerEvent(PlayerEvent.UpdateProgress(uiEvent.newProgress))
            }
        }
    }

    init {
        viewModelScope.launch {
            serviceHandler.simpleMediaState.collect { mediaState ->
                when (mediaState) {
                    // Only uiState is reset here; title, progress and the other fields keep their
                    // last values.
                    SimpleMediaState.Initial -> _uiState.value = UIState.Initial
                    is SimpleMediaState.Buffering -> calculateProgressValues(mediaState.progress)
                    is SimpleMediaState.Playing -> {
                        isPlaying = mediaState.isPlaying
                        _playingState.value = isPlaying
                    }

                    is SimpleMediaState.Progress -> calculateProgressValues(mediaState.progress)
                    is SimpleMediaState.Ready -> {
                        duration = mediaState.duration
                        _uiState.value = UIState.Ready
                    }
                }
            }
        }
    }

    private fun calculateProgressValues(currentProgress: Long) {
        // currentProgress and duration are in the same units, so 30000 out of 120000 gives 0.25;
        // zero or negative progress gives 0f.
        progress =
            if (currentProgress > 0) (currentProgress.toFloat()) / duration else 0f
        progressString = currentProgress.formatDurationToMinAndSec()
    }

    fun loadAudio(audioItem: RadioAudioItem) {
        // The audio item's title is used as both the album title and the display title in the
        // media metadata.
        val item = MediaItem.Builder()
            .setUri(audioItem.url)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setFolderType(MediaMetadata.FOLDER_TYPE_ALBUMS)
                    .setAlbumTitle(audioItem.title)
                    .setDisplayTitle(audioItem.title)
                    .build()
            )
            .build()

        // These fields are set before the handler gets the item, so the UI shows the new title
        // while the audio loads.
        title = audioItem.title
        description = audioItem.description
        playerSkin = audioItem.playerSkin
        serviceHandler.addMediaItem(item)
        // PlayPause toggles on the player's isPlaying, which is false while the new item buffers,
        // so this starts playback even if the player was playing the previous item.
        onUIEvent(UIEvent.PlayPause)
    }

    override fun onCleared() {
        CoroutineScope(Dispatchers.Main.immediate).launch {
            // onCleared runs after viewModelScope has been cancelled, so Stop is sent from a
            // separate scope.
            serviceHandler.onPlayerEvent(PlayerEvent.Stop)
        }
    }
}
