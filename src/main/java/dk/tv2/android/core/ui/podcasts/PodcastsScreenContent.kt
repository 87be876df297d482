/*
 * Builds a podcasts screen in Jetpack Compose: a scaffold with an empty top bar and one lazy list.
 * The list's first item holds a horizontally scrolling row of podcast covers and a section header,
 * and one row follows for each of the latest episodes. All data arrives through PodcastsState and
 * leaves through two callbacks: onAction for cover and episode clicks, and onMainAction for the
 * play button. Before a row is drawn, the state's current episode replaces the playing state of
 * the matching list entry, so the list follows the player. Previews at the end render the whole
 * screen, a single episode row, the cover row and one cover from sample data.
 */
package dk.tv2.android.core.ui.podcasts

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.podcast.Podcast
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisodePlayingState
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.podcasts.composables.LatestPodcastEpisodeView
import dk.tv2.android.core.ui.podcasts.episode.PodcastEpisodeAction
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.FallbackImage
import dk.tv2.android.core.ui.util.compose.tv2Medium

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PodcastsScreenContent(
    state: PodcastsState,
    onAction: (PodcastsAction) -> Unit,
    onMainAction: (PodcastEpisodeAction) -> Unit
) {
    // Created here and handed to the LazyColumn so the list keeps its scroll position when new
    // state causes recomposition.
    val lazyListState = rememberLazyListState()

    // The Surface below takes only the start, top and end scaffold padding, with start and end
    // resolved for the current layout direction. The bottom inset is not applied; the list
    // reserves 96dp of bottom content padding instead.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.coreCustomColorScheme.elevationsBackground,
                ),
                modifier = Modifier
            )
        },
    ) { paddingValues ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
                    top = paddingValues.calculateTopPadding(),
                    end = paddingValues.calculateEndPadding(LocalLayoutDirection.current),
                ),
            color = MaterialTheme.coreCustomColorScheme.elevationsBackground,
        ) {
            // spacedBy(12.dp) puts 12dp between neighbouring items, so the gap falls between the
            // header block and the first episode and between each pair of episodes.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
                contentPadding = PaddingValues(bottom = 96.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The cover row and the header share one item, so they scroll as a single block
                // and no list spacing falls between them.
                item {
                    PodcastsDisplay(
                        podcasts = state.podcasts,
                        onPodcastCoverClick = { onAction(PodcastsAction.OnPodcastCoverClick(it)) }
                    )
                    LatestPodcastEpisodeHeader()
                }
                // Items are created by count and read by index, with no key, so Compose tracks
                // rows by position. For each index, the row's referenceId is compared with the
                // current episode's. With current "b" and rows [a, b, c], only row 1 takes the
                // current episode's playingState, and rows 0 and 2 keep their own. If no row
                // matches, every row keeps its own state. If two rows share the id, both take it.
                items(state.latestPodcastEpisodes.size) { index ->
                    val currentEpisode =
                        state.currentEpisode.referenceId == state.latestPodcastEpisodes[index].referenceId

                    // The episode that is currently selected takes its playing state from the player
                    val episode = state.latestPodcastEpisodes[index].copy(
                        playingState = if (currentEpisode) {
                            state.currentEpisode.playingState
                        } else {
                            state.latestPodcastEpisodes[index].playingState
                        }
                    )
                    // Both click lambdas capture the copied episode, so the actions they send
                    // carry the overridden playing state, not the list entry's original value.
                    LatestPodcastEpisodeView(
                        episode = episode,
                        onEpisodeClick = { onAction(PodcastsAction.OnPodcastEpisodeClick(episode)) },
                        onPlayClick = { onMainAction(PodcastEpisodeAction.OnPlayButtonClick(episode)) },
                    )
                }
            }
        }
    }
}

/**
 * Draws a title, then one cover per podcast in list order inside a horizontally scrolling row. An
 * empty list leaves the title with an empty row below it.
 */
@Composable
internal fun PodcastsDisplay(
    podcasts: List<Podcast>,
    onPodcastCoverClick: (Podcast) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.tv_2_podcasts),
            modifier = Modifier
                .padding(top = 24.dp, bottom = 8.dp)
                .padding(horizontal = 16.dp),
            color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
            fontSize = FontSizes.xxSmall,
            fontFamily = tv2Medium,
        )
        // The padding comes after horizontalScroll, so it belongs to the scrolled content and
        // moves with the covers. The 12dp edge padding is a little narrower than the title's 16dp.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .horizontalScroll(state = rememberScrollState())
                .padding(horizontal = 12.dp)
        ) {
            // Each iteration captures its own podcast in the click lambda, so tapping a cover
            // reports that podcast and not the last one in the list.
            podcasts.forEach {
                PodcastCover(podcast = it, onClick = { onPodcastCoverClick(it) })
            }
        }
    }
}

/**
 * Loads the cover with Coil from podcast.imageURL, shows a transparent image while loading and a
 * square placeholder if the request fails. ContentScale.FillBounds stretches the image to the
 * fixed square, so covers that are not square are distorted instead of cropped.
 */
@Composable
internal fun PodcastCover(podcast: Podcast, onClick: () -> Unit) {
    // One value sets both width and height, so every cover is a 120dp square.
    val podcastCoverSize = 120.dp
    Image(
        painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(podcast.imageURL)
                .error(FallbackImage.PLACEHOLDER_SQUARE)
                .placeholder(FallbackImage.TRANSPARENT)
                .build()
        ),
        contentDescription = "Podcast cover",
        modifier = Modifier
            .size(podcastCoverSize)
            .clickable { onClick() },
        contentScale = ContentScale.FillBounds,
    )
}
/**
 * Section title above the episode rows. It has 24dp top padding and no bottom padding; the list's
 * 12dp spacing separates it from the first episode.
 */
@Composable
internal fun LatestPodcastEpisodeHeader() {
    Text(
        text = stringResource(id = R.string.podcast_latest_episodes),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp),
        color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
        fontSize = FontSizes.xxSmall,
        fontFamily = tv2Medium
    )
}

/**
 * Renders the full screen with a default-constructed PodcastsState and callbacks that do nothing,
 * so the preview shows whatever that default holds.
 */
@Preview(name = "Podcasts  - Completed", device = Devices.PIXEL_4)
@Composable
private fun CompletedPreview() {
    CorelibrariesTheme {
        PodcastsScreenContent(
            state = PodcastsState(),
            onAction = {},
            onMainAction = {}
        )
    }
}

/**
 * Builds one sample episode in the PLAYING state and draws LatestPodcastEpisodeView on its own.
 * This bypasses the screen's playing-state override, so the row shows exactly the state given
 * here.
 */
@Preview(device = Devices.PIXEL_4)
@Composable
private fun PodcastEpisodePreview() {
    val episode = PodcastEpisode(
        updatedAt = 1689642019000,
        description = "<p>Den 19. februar 2000 vinder Brødrene Olsen det danske Melodi Grand Prix med sangen ‘Smuk som et stjerneskud’. Senere på året går sangen hele vejen og vinder også Eurovision Song Contest.</p><br><p>For journalist og TV-vært Mette Holm bliver den 19. februar en dato, hun aldrig glemmer. Den 29-årige sportsvært bliver hyret ind som vært på showet, selvom hun aldrig har stået på en scene før. Opgaven ændrer Mettes arbejdsliv.</p><br><p>I dagens sommerafsnit fortæller hun om følelsen af at blive kastet ud på dybt vand for rullende kameraer.</p><p>&nbsp;</p><p>Medvirkende: Mette Holm</p><p>Vært: Anders Lund Berg</p><p>Produceret af Podads for TV 2</p><p>Lyddesign: Søren Vang</p><p>Tilrettelæggere: Lise Kjær Holt og Karen Birk</p><p>Redaktør: Karen Birk</p><br /><hr><p style='color:grey; font-size:0.75em;'> Hosted on Acast. See <a style='color:grey;' target='_blank' rel='noopener noreferrer' href='https://acast.com/privacy'>acast.com/privacy</a> for more information.</p>",
        duration = 1754,
        size = 70200423,
        imageURL = "https://assets.pippa.io/shows/63fc70ee188c3600117f9aab/1680072767389-d44057343c63717c42ee2190447c4457.jpeg",
        mediaURL = "https://sphinx.acast.com/p/open/s/63fc70ee188c3600117f9aab/e/64a51bd70b502b0011e6468d/media.mp3",
        playingState = PodcastEpisodePlayingState.PLAYING,
        null,
        podcastTitle = "Dato - TV 2s nyhedspodcast",
        position = 2.3f,
        referenceId = "64a51bd70b502b0011e6468d",
        title = "DATOen jeg aldrig glemmer - Mette Holm",
        type = ViewItemType.PodcastEpisode,
    )
    CorelibrariesTheme {
        Surface {
            LatestPodcastEpisodeView(
                episode = episode,
                onEpisodeClick = {},
                onPlayClick = {},
            )
        }
    }
}

/**
 * Two identical podcasts are enough to show the spacing and scrolling of the cover row.
 */
@Preview
@Composable
private fun PodcastsDisplayPreview() {
    val podcasts = listOf(
        Podcast("title", "description", "imageURL", "", ViewItemType.Podcast, emptyList()),
        Podcast("title", "description", "imageURL", "", ViewItemType.Podcast, emptyList())
    )
    CorelibrariesTheme {
        Surface {
            PodcastsDisplay(podcasts = podcasts, onPodcastCoverClick = {})
        }
    }
}

/**
 * Renders a single cover with a sample podcast and an empty click handler.
 */
@Preview
@Composable
private fun PodcastCoverPreview() {
    val podcast = Podcast("title", "description", "imageURL", "", ViewItemType.Podcast, emptyList())
    val onClicked = { }
    CorelibrariesTheme {
        Surface {
            PodcastCover(podcast = podcast, onClick = onClicked)
        }
    }
}
