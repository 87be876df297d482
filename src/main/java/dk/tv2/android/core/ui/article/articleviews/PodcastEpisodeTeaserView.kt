/*
 * Shows one podcast episode as a teaser on an elevated background. The teaser takes the playback
 * state of the current episode only when both share a reference id, and LatestPodcastEpisodeView
 * handles the layout and clicks.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisodePlayingState
import dk.tv2.android.core.ui.podcasts.composables.LatestPodcastEpisodeView
import dk.tv2.android.core.ui.theme.coreCustomColorScheme

@Composable
fun PodcastEpisodeTeaserView(
    content: PodcastEpisode,
    episode: PodcastEpisode?,
    onTitleClick: (PodcastEpisode) -> Unit,
    onPlayButtonClick: (PodcastEpisode) -> Unit
) {
    // A null episode or a different referenceId gives INACTIVE. For example, content "123" with
    // episode "123" takes the episode's playingState.
    val currentEpisodePlayingState = episode?.let {
        if (it.referenceId == content.referenceId) it.playingState else PodcastEpisodePlayingState.INACTIVE
    } ?: PodcastEpisodePlayingState.INACTIVE

    // The copy carries the derived state for display only, and the play callback below still
    // receives content.
    val currentContent = content.copy(playingState = currentEpisodePlayingState)
    Box(
        modifier = Modifier
            .background(MaterialTheme.coreCustomColorScheme.elevationsPrimary)
            .padding(vertical = 12.dp, horizontal = 0.dp),
        contentAlignment = Alignment.TopStart
    ) {
        LatestPodcastEpisodeView(
            episode = currentContent,
            onTitleClick = onTitleClick,
            onPlayButtonClick = { onPlayButtonClick(content) },
            isClickable = true
        )
    }
}

@Preview
@Composable
private fun PodcastEpisodeTeaserViewPreview() {
    // The preview uses EMPTY as the current episode, so the shown state depends on the reference
    // id comparison above.
    PodcastEpisodeTeaserView(
        content = PodcastEpisode.EMPTY.copy(
            title = "Podcast title",
            description = "Podcast description ".repeat(10),
            referenceId = "123"
        ),
        episode = PodcastEpisode.EMPTY,
        onTitleClick = {},
        onPlayButtonClick = {},
    )
}
