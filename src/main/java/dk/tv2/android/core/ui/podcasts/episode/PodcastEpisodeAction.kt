package dk.tv2.android.core.ui.podcasts.episode

import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode

/**
 * What the user does with an episode in the podcast screens and the episode sheet.
 */
sealed class PodcastEpisodeAction {
    data class OnPlayButtonClick(val podcastEpisode: PodcastEpisode) : PodcastEpisodeAction()

    /**
     * A fraction of the episode length, for example 0.25 for a quarter of the way through.
     */
    data class OnProgressBarSliderChange(val progressRatio: Float) : PodcastEpisodeAction()

    data object OnForwardButtonClick : PodcastEpisodeAction()

    data object OnBackwardButtonClick : PodcastEpisodeAction()

    data object OnDismiss : PodcastEpisodeAction()
}
