/*
 * Lays out the podcast screen as one scrolling column: a details header from the screen state, an
 * episode-count caption, then one row per episode. In each row, the episode whose referenceId
 * matches the state's current episode shows that state's playing status. Row taps go to onAction,
 * and main-action presses go to onMainAction as play-button clicks. The caller owns the scroll
 * position through the LazyListState it passes in.
 */
package dk.tv2.android.core.ui.podcasts.podcast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.podcasts.episode.PodcastEpisodeAction
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.tv2Medium

@Composable
internal fun PodcastScreenContentList(
    lazyListState: LazyListState,
    episodes: List<PodcastEpisode>,
    state: PodcastState,
    onAction: (PodcastAction) -> Unit,
    onMainAction: (PodcastEpisodeAction) -> Unit
) {
    // The 96 dp bottom content padding leaves empty space after the last row, and the 12 dp
    // spacing also separates the header and caption items.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp)
            .padding(top = 12.dp),
        state = lazyListState,
        contentPadding = PaddingValues(bottom = 96.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            PodcastDetails(title = state.title, description = state.description, image = state.imageUrl)
        }

        item {
            // The caption formats its string resource with episodes.size, so an empty list still
            // shows it, with 0.
            Text(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 4.dp), text = stringResource(R.string.podcast_episoder, episodes.size),
                color = MaterialTheme.coreCustomColorScheme.neutral600,
                fontSize = FontSizes.xxSmall,
                fontFamily = tv2Medium
            )
            Spacer(Modifier.height(8.dp))
        }

        // Rows are looked up by position. For example, if only index 2 shares the current
        // referenceId, only that row gets state.currentEpisode.playingState.
        items(episodes.size) { index ->
            // The episode that is currently selected takes its playing state from the screen state
            val item = episodes[index].copy(
                playingState = if (state.currentEpisode.referenceId == episodes[index].referenceId) {
                    state.currentEpisode.playingState
                } else {
                    episodes[index].playingState
                }
            )
            // Both callbacks send the merged copy rather than the raw list entry, so handlers
            // receive the playing state that is on screen.
            PodcastEpisodeView(episode = item, onClick = {
                onAction.invoke(PodcastAction.OnPodcastEpisodeClick(item))
            }, onMainAction = {
                onMainAction.invoke(PodcastEpisodeAction.OnPlayButtonClick(item))
            })
        }
    }
}
