/*
 * Builds the podcast screen state from navigation args, observed repository data and the bridge's
 * current episode, and turns user actions into one-shot events. Local state in _state is merged
 * with the podcast flow and the bridge state. A fetch by the same reference id is launched at
 * creation. onEvent stores a pending event in _state, and onEventHandled clears it once the UI has
 * acted.
 */
package dk.tv2.android.core.ui.podcastlist.podcast

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.tv2.android.core.common.network.AppEnvironment
import dk.tv2.android.core.editorial.domain.entity.podcast.Podcast
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.editorial.domain.repository.podcast.PodcastRepository
import dk.tv2.android.core.editorial.ui.podcastlist.CorePodcastBridge
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CorePodcastViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    corePodcastBridge: CorePodcastBridge,
    appEnvironment: AppEnvironment,
    private val podcastRepository: PodcastRepository,
) : ViewModel() {

    /**
     * When no args are saved, the defaults of CorePodcastArgs are used for the id and the texts.
     */
    private val args = savedStateHandle.get<CorePodcastArgs>(KEY_ARGS) ?: CorePodcastArgs()

    private val podcastBridgeState = corePodcastBridge.state
    private val podcast: Flow<Podcast?> = podcastRepository.observePodcastById(args.referenceId)

    /**
     * The callbacks live inside the state, so the UI reports actions through the state object
     * alone.
     */
    private val _state = MutableStateFlow(
        CorePodcastState(
            appEnvironment = appEnvironment,
            description = args.description,
            imageUrl = args.imageUrl,
            onEvent = this::onEvent,
            onEventHandled = this::onEventHandled,
            referenceId = args.referenceId,
            title = args.title,
        )
    )
    /**
     * Non-null podcast fields override the args: a null podcast keeps the arg title, and a loaded
     * one titled X shows X. currentEpisode always comes from the bridge. combine emits only after
     * all three flows have emitted once, so until then subscribers see the initial _state.value.
     * Upstream stays active for 5 s after the last subscriber leaves.
     */
    val state = combine(_state, podcast, podcastBridgeState) { currentState, podcast, bridgeState ->
        val currentEpisode = bridgeState.currentEpisode
        currentState.copy(
            currentEpisode = currentEpisode,
            description = podcast?.description ?: currentState.description,
            imageUrl = podcast?.imageURL ?: currentState.imageUrl,
            title = podcast?.title ?: currentState.title,
            podcast = podcast
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _state.value)

    init {
        onCreated()
    }

    private fun onCreated() {
        viewModelScope.launch {
            // The returned value is not used. The screen reads podcast data only from the observed
            // flow.
            podcastRepository.fetchPodcastById(args.referenceId)
        }
    }

    private fun onEvent(event: CorePodcastState.Event) {
        when (event) {
            is CorePodcastState.OpenEpisode -> onPodcastEpisodeClick(event.podcastEpisode)
            CorePodcastState.NavigateBack -> onBackButtonClick()
        }
    }

    private fun onEventHandled() {
        // Clearing the event after it is handled keeps the same navigation from being handled
        // again.
        _state.update { it.copy(event = null) }
    }

    private fun onPodcastEpisodeClick(podcastEpisode: PodcastEpisode) {
        // This replaces any event that is still unhandled, so only the latest one is kept.
        _state.update { it.copy(event = CorePodcastState.OpenEpisode(podcastEpisode)) }
    }

    private fun onBackButtonClick() {
        _state.update { it.copy(event = CorePodcastState.NavigateBack) }
    }

    companion object {
        /**
         * The key under which callers must store CorePodcastArgs in the SavedStateHandle.
         */
        const val KEY_ARGS = "key.args"
    }

}
