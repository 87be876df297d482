/*
 * Renders one podcast episode as a teaser by handing it to LatestPodcastEpisodeView in teaser
 * mode, inside a padded box with the primary elevation background. Before rendering, it works out
 * which playing state to show. That state comes from the player's current episode when both
 * episodes share a reference id, and is INACTIVE otherwise.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview as TV2PreviewPixel4a
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisodePlayingState
import dk.tv2.android.core.editorial.ui.podcastlist.composables.LatestPodcastEpisodeView

@Composable
fun PodcastEpisodeTeaserView(
    content: PodcastEpisode,
    currentEpisode: PodcastEpisode?,
    onTitleClick: (PodcastEpisode) -> Unit,
    onPlayButtonClick: (PodcastEpisode) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the episode currently loaded in the player carries a live playing state
    val playingState =
        if (currentEpisode != null) {
            // Episodes are matched by referenceId alone. For example, if the current episode "123"
            // is playing, content "123" shows that playing state, while content "456" falls
            // through to INACTIVE.
            if (currentEpisode.referenceId == content.referenceId) {
                currentEpisode.playingState
            } else {
                null
            }
        } else {
            null
        } ?: PodcastEpisodePlayingState.INACTIVE

    // The view receives a copy with the resolved state, and the content parameter itself is left
    // unchanged.
    val contentEpisodeUpdateState = content.copy(playingState = playingState)

    // The caller's modifier is chained after the background and padding, so it adds to them rather
    // than replacing them.
    Box(
        modifier =
            Modifier
                .background(
                    MaterialTheme.TV2ColorScheme.elevationsPrimary,
                ).padding(
                    vertical = 12.dp,
                    horizontal = 0.dp,
                ).then(modifier),
        contentAlignment = Alignment.TopStart,
    ) {
        // The lambda is remembered per content and callback, so recompositions reuse it. It passes
        // the original content, not the state-updated copy.
        val onPlay = remember(content, onPlayButtonClick) { { onPlayButtonClick(content) } }

        LatestPodcastEpisodeView(
            episode = contentEpisodeUpdateState,
            onEpisodeClick = onTitleClick,
            onPlayButtonClick = onPlay,
            isTeaser = true,
        )
    }
}

@TV2PreviewPixel4a
@Composable
private fun PodcastEpisodeTeaserViewPreview() {
    // The sample episode gets reference id "123" and a long repeated description.
    PodcastEpisodeTeaserView(
        content =
            PodcastEpisode.EMPTY.copy(
                description = "Podcast description ".repeat(10),
                referenceId = "123",
                title = "Podcast title",
            ),
        currentEpisode = PodcastEpisode.EMPTY,
        onTitleClick = remember { {} },
        onPlayButtonClick = remember { {} },
    )
}
