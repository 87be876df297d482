/*
 * Defines the user events the episode UI reports through a single onAction callback;
 * dismissBottomSheet sends OnDismiss only after the sheet has finished hiding.
 */
package dk.tv2.android.core.editorial.ui.podcastlist.episode

import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode

sealed class CorePodcastEpisodeAction {
    data class OnPlayButtonClick(val podcastEpisode: PodcastEpisode) : CorePodcastEpisodeAction()

    data class OnMinifiedPlayerClick(val podcastEpisode: PodcastEpisode) : CorePodcastEpisodeAction()

    /**
     * Events without a payload are data objects, so a handler can match them with plain equality.
     */
    data object OnMinifiedPlayerCloseButtonClick : CorePodcastEpisodeAction()

    data class OnProgressBarSliderChange(val progressRatio: Float) : CorePodcastEpisodeAction()

    data object OnForwardButtonClick : CorePodcastEpisodeAction()

    data object OnBackwardButtonClick : CorePodcastEpisodeAction()

    data object OnDismiss : CorePodcastEpisodeAction()
}
