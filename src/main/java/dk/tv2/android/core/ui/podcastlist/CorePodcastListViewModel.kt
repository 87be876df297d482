/*
 * Backs a podcast list screen by merging local UI state with the repository's podcast and
 * latest-episode streams into one StateFlow, and by turning clicks into one-off navigation events.
 * Creating it starts fetching both lists. The UI sends clicks through onAction and collects
 * navEvent to navigate.
 */
package dk.tv2.android.core.ui.podcastlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.tv2.android.core.editorial.domain.entity.podcast.Podcast
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.editorial.domain.repository.podcast.PodcastRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CorePodcastListViewModel @Inject constructor(
    private val podcastRepository: PodcastRepository
) : ViewModel() {

    private val podcasts = podcastRepository.observeAllPodcasts()
    private val latestPodcastEpisodes = podcastRepository.observeLatestPodcastEpisodes()

    private val _state = MutableStateFlow(CorePodcastListState.EMPTY)
    /**
     * Nothing is emitted until all three flows have produced a value; until then, state holds
     * _state's initial EMPTY value. Upstream collection continues for five seconds after the last
     * subscriber leaves.
     */
    val state: StateFlow<CorePodcastListState> = combine(_state, podcasts, latestPodcastEpisodes) { state, podcasts, latestPodcastEpisodes ->
        state.copy(
            podcasts = podcasts,
            latestPodcastEpisodes = latestPodcastEpisodes
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _state.value)

    /**
     * With no replay, an event emitted while nobody collects is dropped; otherwise emit suspends
     * until each collector has received it.
     */
    private val _navEvent = MutableSharedFlow<CorePodcastListNavEvent>()
    val navEvent: SharedFlow<CorePodcastListNavEvent> = _navEvent.asSharedFlow()

    init {
        onCreated()
    }

    private fun onCreated() {
        viewModelScope.launch {
            // These run one after the other in a single coroutine, so the episodes fetch starts
            // only after the podcasts fetch returns.
            podcastRepository.fetchAllPodcasts()
            podcastRepository.fetchLatestPodcastEpisodes()
        }
    }

    fun onAction(action: CorePodcastListAction) {
        when (action) {
            is CorePodcastListAction.OnPodcastCoverClick -> onPodcastCoverClick(action.podcast)
            is CorePodcastListAction.OnPodcastEpisodeClick -> onPodcastEpisodeItemClick(action.podcastEpisode)
        }
    }

    fun onCurrentEpisodeUpdate(currentEpisode: PodcastEpisode) {
        viewModelScope.launch {
            // The copy is built from the combined state, so it also writes the current lists into
            // _state; the next combine emission replaces them again.
            _state.value = state.value.copy(currentEpisode = currentEpisode)
        }
    }

    private fun onPodcastCoverClick(podcast: Podcast) {
        viewModelScope.launch {
            _navEvent.emit(CorePodcastListNavEvent.OpenPodcast(podcast))
        }
    }

    private fun onPodcastEpisodeItemClick(podcastEpisode: PodcastEpisode) {
        viewModelScope.launch {
            _navEvent.emit(CorePodcastListNavEvent.OpenEpisode(podcastEpisode))
        }
    }
}
