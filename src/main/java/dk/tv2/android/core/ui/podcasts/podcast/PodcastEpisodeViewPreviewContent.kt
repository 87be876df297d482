/*
 * Shows one episode row for previews, with both click callbacks doing nothing.
 */
package dk.tv2.android.core.ui.podcasts.podcast

import androidx.compose.runtime.Composable
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode

@Composable
internal fun PodcastEpisodeViewPreviewContent(episode: PodcastEpisode) {
    PodcastEpisodeView(
        episode = episode,
        onMainAction = {},
        onClick = {}
    )
}
