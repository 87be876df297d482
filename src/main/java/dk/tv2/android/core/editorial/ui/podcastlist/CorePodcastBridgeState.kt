/*
 * Podcast UI snapshot whose defaults are the EMPTY episode, an empty player id, nothing playing,
 * and a hidden bottom sheet and minified player.
 */
package dk.tv2.android.core.editorial.ui.podcastlist

import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode

data class CorePodcastBridgeState(
    val currentEpisode: PodcastEpisode = PodcastEpisode.EMPTY,
    val currentPlayerId: String = "",
    val isAudioPlaying: Boolean = false,
    val isEpisodeBottomSheetShown: Boolean = false,
    val isMinifiedPlayerShown: Boolean = false,
    val shownEpisode: PodcastEpisode = PodcastEpisode.EMPTY
)
