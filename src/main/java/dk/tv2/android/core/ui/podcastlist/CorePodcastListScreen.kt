/*
 * Builds the podcast list screen: a horizontally scrolling row of podcast covers, followed by a
 * vertical list of the latest episodes. It reads state from a list view model and from a bridge
 * view model, and takes the UI mode from a third. The list view model sends navigation events,
 * which are routed either to the navigation view model or to the bridge. Whenever the bridge
 * reports a new current episode, that episode is passed back into the list view model. Each
 * episode row then shows the live playing state of the current episode in place of its own stored
 * state.
 */
package dk.tv2.android.core.ui.podcastlist

import androidx.activity.compose.BackHandler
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.common.flow.observeWithLifecycle
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.FallbackImage
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.TV2AppTheme
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.editorial.R
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.entity.podcast.Podcast
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisodePlayingState
import dk.tv2.android.core.editorial.ui.podcastlist.composables.LatestPodcastEpisodeView
import dk.tv2.android.core.editorial.ui.podcastlist.episode.CorePodcastEpisodeAction
import dk.tv2.android.core.login.ui.UiModeViewModel
import dk.tv2.android.core.ui.navigation.CoreNavigationState
import dk.tv2.android.core.ui.navigation.CoreNavigationViewModel
import dk.tv2.android.core.ui.podcastlist.common.CorePodcastBridgeViewModel

/**
 * Every view model defaults to one scoped to the hosting activity, so the instance is shared with
 * other screens in that activity and is not recreated per destination. The cast fails if the
 * activity found from the context is not a ViewModelStoreOwner.
 */
@Composable
fun CorePodcastListScreen(
    appIdentifier: AppIdentifier,
    podcastListViewModel: CorePodcastListViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
    podcastBridgeViewModel: CorePodcastBridgeViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
    uiModeViewModel: UiModeViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
    coreNavigationViewModel: CoreNavigationViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
) {
    // All three StateFlows are collected here, so any new emission recomposes the screen with the
    // latest values.
    val podcastListState: CorePodcastListState by podcastListViewModel.state.collectAsState()
    val podcastBridgeState by podcastBridgeViewModel.state.collectAsState()
    val uiMode by uiModeViewModel.uiMode.collectAsState()
    // Pressing back always sends a navigate-to-home event rather than letting the system pop this
    // destination.
    BackHandler {
        coreNavigationViewModel.onEvent(CoreNavigationState.NavigateToHome)
    }
    TV2AppTheme(
        appIdentifier = appIdentifier,
        mode = uiMode,
    ) {
        // The top bar is empty. The surface keeps the scaffold's start, top and end insets but
        // forces the bottom padding to zero, so content can reach the bottom edge.
        Scaffold(
            modifier = Modifier
                .fillMaxSize(),
            topBar = {},
        ) { scaffoldPadding: PaddingValues ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = scaffoldPadding.calculateStartPadding(LocalLayoutDirection.current),
                        top = scaffoldPadding.calculateTopPadding(),
                        end = scaffoldPadding.calculateEndPadding(LocalLayoutDirection.current),
                        bottom = 0.dp,
                    ),
                color = MaterialTheme.TV2ColorScheme.elevationsBackground,
            ) {
                // List actions go to the list view model, while play-button actions go straight to
                // the bridge view model, which tracks the current episode.
                CorePodcastListScreenContent(
                    state = podcastListState,
                    onPodcastListAction = podcastListViewModel::onAction,
                    onPodcastEpisodeAction = podcastBridgeViewModel::onPodcastEpisodeAction,
                )
            }
        }
    }
    // Opening a podcast is handled by navigation. Opening an episode does not navigate here; it is
    // handed to the bridge view model as an episode-item click.
    podcastListViewModel.navEvent.observeWithLifecycle { event ->
        when (event) {
            is CorePodcastListNavEvent.OpenPodcast ->
                coreNavigationViewModel.onEvent(
                    CoreNavigationState.PodcastListNavigateToPodcast(event.podcast),
                )
            is CorePodcastListNavEvent.OpenEpisode ->
                podcastBridgeViewModel.onClickPodcastEpisodeItem(event.podcastEpisode)
        }
    }
    // Keyed on the bridge's current episode, this effect restarts each time that value changes and
    // copies it into the list state. That copy is what makes the row-level playing-state override
    // in the content react to playback.
    LaunchedEffect(podcastBridgeState.currentEpisode) {
        podcastListViewModel.onCurrentEpisodeUpdate(podcastBridgeState.currentEpisode)
    }
}

/**
 * Stateless body of the screen: it renders the given state and reports user input only through the
 * two callbacks.
 */
@Composable
private fun CorePodcastListScreenContent(
    state: CorePodcastListState,
    onPodcastListAction: (CorePodcastListAction) -> Unit,
    onPodcastEpisodeAction: (CorePodcastEpisodeAction) -> Unit,
) {
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The cover row and the "latest episodes" header share one lazy item, so they scroll away
        // together and are spaced from the first episode by the 12dp list spacing.
        item {
            PodcastsDisplay(
                podcasts = state.podcasts,
                onPodcastCoverClick = { onPodcastListAction(CorePodcastListAction.OnPodcastCoverClick(it)) },
            )
            LatestPodcastEpisodeHeader()
        }
        // Rows are addressed by index into latestPodcastEpisodes, with no stable keys, so
        // inserting an episode shifts the identity of every row after it.
        items(state.latestPodcastEpisodes.size) { index ->
            val playingState = if (state.currentEpisode.referenceId == state.latestPodcastEpisodes[index].referenceId) {
                state.currentEpisode.playingState
            } else {
                state.latestPodcastEpisodes[index].playingState
            }

            // The row receives a copy carrying the resolved state, and both click callbacks
            // capture that copy. Actions therefore see the state the user saw, not the stored one.
            val podcastEpisode = state.latestPodcastEpisodes[index].copy(playingState = playingState)
            LatestPodcastEpisodeView(
                podcastEpisode,
                onEpisodeClick = {
                    onPodcastListAction(CorePodcastListAction.OnPodcastEpisodeClick(podcastEpisode))
                },
                onPlayButtonClick = {
                    onPodcastEpisodeAction(CorePodcastEpisodeAction.OnPlayButtonClick(podcastEpisode))
                },
            )
        }
    }
}

/**
 * Header text and cover row for all podcasts; a click reports the podcast whose cover was tapped.
 */
@Composable
private fun PodcastsDisplay(
    podcasts: List<Podcast>,
    onPodcastCoverClick: (podcast: Podcast) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.tv_2_podcasts),
            modifier = Modifier
                .padding(top = 24.dp, bottom = 8.dp)
                .padding(horizontal = 16.dp),
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            fontSize = FontSizes.xxSmall,
            fontFamily = tv2Medium,
        )
        // This row scrolls horizontally inside the vertically scrolling lazy list. Its scroll
        // position is remembered within the item's composition.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(space = 12.dp, alignment = Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // All covers are composed eagerly, not lazily. An empty list leaves only the header
            // text above an empty row.
            podcasts.forEach { podcast ->
                PodcastCover(
                    podcast = podcast,
                    onClick = { onPodcastCoverClick(podcast) },
                )
            }
        }
    }
}

/**
 * Loads the cover from imageURL with Coil. A transparent image shows while the cover loads, and
 * the square fallback shows if loading fails.
 */
@Composable
private fun PodcastCover(
    podcast: Podcast,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(podcast.imageURL)
            .error(FallbackImage.PLACEHOLDER_SQUARE)
            .placeholder(FallbackImage.TRANSPARENT)
            .build(),
        contentDescription = "Podcast cover",
        modifier = Modifier
            .size(120.dp)
            .clickable(onClick = onClick),
        contentScale = ContentScale.FillBounds,
    )
}

/**
 * Section title shown above the episode rows, with 24dp of space above it.
 */
@Composable
private fun LatestPodcastEpisodeHeader() {
    Text(
        text = stringResource(id = R.string.podcast_latest_episodes),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp),
        color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
        fontSize = FontSizes.xxSmall,
        fontFamily = tv2Medium,
    )
}

//region Composable preview
@Preview
@Composable
private fun CompletedPreview() {
    TV2NewsTheme {
    }
}

/**
 * Sized to one episode row at a typical phone width, with a fully transparent background colour.
 */
@Preview(
    widthDp = 375,
    heightDp = 58,
    backgroundColor = 0x00ffffff,
    showBackground = true,
)
@Composable
private fun PodcastEpisodePreview() {
    // Sample episode in the PLAYING state with an empty title and an HTML description, for
    // checking how the row renders those fields.
    val podcastEpisodeItem = PodcastEpisode(
        date = 1689642019000,
        description = "<p>Den 19. februar 2000 vinder Brødrene Olsen det danske Melodi Grand Prix med sangen ‘Smuk som et stjerneskud’. Senere på året går sangen hele vejen og vinder også Eurovision Song Contest.</p><br><p>For journalist og TV-vært Mette Lund bliver den 19. februar en dato, hun aldrig glemmer. Den 29-årige sportsvært bliver hyret ind som vært på showet, selvom hun aldrig har stået på en scene før. Opgaven ændrer Mettes arbejdsliv.</p><br><p>I dagens sommerafsnit fortæller hun om følelsen af at blive kastet ud på dybt vand for rullende kameraer.</p><p>&nbsp;</p><p>Medvirkende: Mette Lund</p><p>Vært: Anders Holm Vestergaard</p><p>Produceret af Podads for TV 2</p><p>Lyddesign: Søren Kjær</p><p>Tilrettelæggere: Line Bak Andersen og Maja Friis</p><p>Redaktør: Maja Friis</p><br /><hr><p style='color:grey; font-size:0.75em;'> Hosted on Acast. See <a style='color:grey;' target='_blank' rel='noopener noreferrer' href='https://acast.com/privacy'>acast.com/privacy</a> for more information.</p>",
        duration = 1754,
        fileLength = 70200423,
        imageURL = "https://assets.pippa.io/shows/63fc70ee188c3600117f9aab/1680072767389-d44057343c63717c42ee2190447c4457.jpeg",
        mediaURL = "https://sphinx.acast.com/p/open/s/63fc70ee188c3600117f9aab/e/64a51bd70b502b0011e6468d/media.mp3",
        playingState = PodcastEpisodePlayingState.PLAYING,
        title = "",
        podcastName = "Dato - TV 2s nyhedspodcast",
        podcastId = "64a51bd70b502b0011e6468d",
        referenceId = "DATOen jeg aldrig glemmer - Mette Lund",
        viewType = EditorialViewItemType.PodcastEpisode,
    )

    TV2NewsTheme {
        Surface {
            LatestPodcastEpisodeView(
                episode = podcastEpisodeItem,
                onEpisodeClick = {},
                onPlayButtonClick = {},
            )
        }
    }
}

@Preview
@Composable
private fun PodcastsDisplayPreview() {
    // Two identical podcasts with empty referenceIds, enough to show the spacing between covers.
    val mockedPodcasts = listOf(
        Podcast(
            title = "title",
            description = "description",
            imageURL = "imageURL",
            referenceId = "",
            viewType = EditorialViewItemType.Podcast,
            episodes = emptyList(),
        ),
        Podcast(title = "title",
            description = "description",
            imageURL = "imageURL",
            referenceId = "",
            viewType = EditorialViewItemType.Podcast,
            episodes = emptyList(),
        )
    )
    TV2NewsTheme {
        Surface {
            PodcastsDisplay(podcasts = mockedPodcasts, onPodcastCoverClick = {})
        }
    }
}

@Preview
@Composable
private fun PodcastCoverPreview() {
    // A single podcast whose imageURL is not a real address, so the preview exercises the cover's
    // error fallback.
    val mockedPodcast = Podcast(title = "title",
        description = "description",
        imageURL = "imageURL",
        referenceId = "",
        viewType = EditorialViewItemType.Podcast,
        episodes = emptyList(),
    )
    TV2NewsTheme {
        Surface {
            PodcastCover(podcast = mockedPodcast, onClick = {})
        }
    }
}
//endregion
