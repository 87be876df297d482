/*
 * Immutable UI state for one podcast screen, including the callbacks the screen uses. A pending
 * one-shot event stays in event until onEventHandled clears it.
 */
package dk.tv2.android.core.ui.podcastlist.podcast

import dk.tv2.android.core.common.network.AppEnvironment
import dk.tv2.android.core.editorial.domain.entity.podcast.Podcast
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode

data class CorePodcastState(
    val appEnvironment: AppEnvironment,
    val description: String,
    val imageUrl: String,
    val onEvent: (Event) -> Unit,
    val onEventHandled: () -> Unit,
    val referenceId: String,
    val title: String,
    val currentEpisode: PodcastEpisode = PodcastEpisode.EMPTY,
    val event: Event? = null,
    val podcast: Podcast? = null,
) {
    /**
     * A closed set of screen actions, so a when over them can be exhaustive.
     */
    sealed interface Event

    data class OpenEpisode(val podcastEpisode: PodcastEpisode) : Event

    data object NavigateBack : Event
}
