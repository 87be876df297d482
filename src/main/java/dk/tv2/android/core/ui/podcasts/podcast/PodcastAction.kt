/*
 * A closed set of actions: an episode click carrying its episode, or a back click.
 */
package dk.tv2.android.core.ui.podcasts.podcast

import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode

sealed class PodcastAction {

    data class OnPodcastEpisodeClick(val podcastEpisode: PodcastEpisode) : PodcastAction()

    data object OnBackButtonClick : PodcastAction()
}
