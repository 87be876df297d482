/*
 * Backs the podcast screen. It seeds its state from navigation arguments, asks the repository to
 * fetch the podcast when created, and observes the stored podcast by the same id. The public state
 * merges the argument-based state with the observed podcast. UI actions become one-off navigation
 * events, and the playing episode is pushed in from outside.
 */
package dk.tv2.android.core.ui.podcasts.podcast

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.android.core.domain.entity.podcast.Podcast
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.domain.usecase.podcast.PodcastRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class PodcastViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val podcastRepository: PodcastRepository,
) : ViewModel() {

    /**
     * A missing id is passed as an empty string rather than failing.
     */
    private val podcast: Flow<Podcast?> = podcastRepository.observePodcastById(
        savedStateHandle.get<String>(KEY_ID) ?: "",
    )

    private val _state: MutableStateFlow<PodcastState> = MutableStateFlow(
        PodcastState.EMPTY.copy(
            id = savedStateHandle.get<String>(KEY_ID) ?: "",
            title = savedStateHandle.get<String>(KEY_TITLE) ?: "",
            description = savedStateHandle.get<String>(KEY_DESCRIPTION) ?: "",
            imageUrl = savedStateHandle.get<String>(KEY_IMAGE_URL) ?: "",
        ),
    )

    // Loaded podcast data takes precedence over the values passed in as arguments
    val state = combine(_state, podcast) { state, podcast ->
        state.copy(
            title = podcast?.title ?: state.title,
            description = podcast?.description ?: state.description,
            imageUrl = podcast?.imageURL ?: state.imageUrl,
            podcast = podcast,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _state.value)

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val _navEvent: MutableSharedFlow<PodcastNavEvent> = MutableSharedFlow()
    val navEvent = _navEvent.asSharedFlow()

    init {
        onCreated()
    }

    /**
     * The fetch result is ignored here, so the screen's data comes only from the observed
     * `podcast` flow.
     */
    private fun onCreated() {
        viewModelScope.launch {
            val id = savedStateHandle.get<String>(KEY_ID) ?: ""
            podcastRepository.fetchPodcastById(id)
        }
    }

    /**
     * Both branches only emit navigation events, and state stays unchanged.
     */
    fun onAction(action: PodcastAction) {
        when (action) {
            is PodcastAction.OnPodcastEpisodeClick -> onPodcastEpisodeClick(action.podcastEpisode)
            PodcastAction.OnBackButtonClick -> onBackButtonClick()
        }
    }

    private fun onPodcastEpisodeClick(podcastEpisode: PodcastEpisode) {
        viewModelScope.launch { _navEvent.emit(PodcastNavEvent.OpenEpisode(podcastEpisode)) }
    }

    private fun onBackButtonClick() {
        viewModelScope.launch { _navEvent.emit(PodcastNavEvent.NavigateBack) }
    }

    fun onCurrentEpisodeUpdate(currentEpisode: PodcastEpisode) {
        // Copies from the merged `state` rather than `_state`, so loaded title, description, image
        // and podcast are written back into `_state` as fallbacks. When nothing collects `state`,
        // its value can be older than `_state`.
        _state.value = state.value.copy(currentEpisode = currentEpisode)
    }

    /**
     * These keys must match the argument names the navigating screen puts into the saved state.
     */
    companion object {
        const val KEY_ID = "key.id"
        const val KEY_TITLE = "key.title"
        const val KEY_DESCRIPTION = "key.description"
        const val KEY_IMAGE_URL = "key.image.url"
    }
}
