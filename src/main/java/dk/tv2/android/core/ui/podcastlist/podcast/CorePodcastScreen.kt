/*
 * Shows one podcast's page: a header with cover, title and HTML description, an episode count,
 * then one card per episode with a play button, progress bar and playing animation.
 * CorePodcastScreen collects state from the screen ViewModel and the UI mode from an
 * activity-scoped ViewModel, then wraps the content and an event handler in the app theme. Taps
 * never navigate directly: the content reports them through state.onEvent as NavigateBack or
 * OpenEpisode, and PodcastScreenEventHandler turns the resulting state.event into a callback
 * before acknowledging it. Play taps skip that path and go straight to the shared bridge ViewModel
 * as CorePodcastEpisodeAction values.
 */
package dk.tv2.android.core.ui.podcastlist.podcast

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Scaffold
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import com.sebaslogen.resaca.hilt.hiltViewModelScoped
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.common.datetime.getDateString
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.FallbackImage
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.TV2AppTheme
import dk.tv2.android.core.designsystem.custom.compose.noRippleClickable
import dk.tv2.android.core.designsystem.custom.getPrimaryColor
import dk.tv2.android.core.designsystem.custom.toolbar.CenterTitleAppToolBar
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.editorial.R
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.FontSize
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisodePlayingState
import dk.tv2.android.core.editorial.ui.article.util.font.getHeadlineLineHeight
import dk.tv2.android.core.editorial.ui.podcastlist.composables.PodcastEpisodeCompletedText
import dk.tv2.android.core.editorial.ui.podcastlist.composables.PodcastEpisodePlayAnimation
import dk.tv2.android.core.ui.podcasts.composables.SmallPlayButton
import dk.tv2.android.core.editorial.ui.podcastlist.episode.CorePodcastEpisodeAction
import dk.tv2.android.core.editorial.ui.podcastlist.util.PodcastUtil
import dk.tv2.android.core.login.ui.UiModeViewModel
import dk.tv2.android.core.ui.navigation.CoreNavigationState
import dk.tv2.android.core.ui.navigation.CoreNavigationViewModel
import dk.tv2.android.core.ui.podcastlist.common.CorePodcastBridgeViewModel

/**
 * The three extra ViewModels are requested with the activity as ViewModelStoreOwner, so this
 * screen shares one instance of each with other screens in the same activity, while the podcast
 * ViewModel comes from hiltViewModelScoped. The system back gesture and the toolbar back arrow
 * both end up calling the same onBack lambda.
 */
@Composable
fun CorePodcastScreen(
    viewModel: CorePodcastViewModel = hiltViewModelScoped(),
    uiModeViewModel: UiModeViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
    coreNavigationViewModel: CoreNavigationViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
    podcastBridgeViewModel: CorePodcastBridgeViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below started, so state
    // only updates while the screen is visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val uiMode by uiModeViewModel.uiMode.collectAsStateWithLifecycle()

    // Navigation handlers
    val onBack = remember(coreNavigationViewModel) {
        { coreNavigationViewModel.onEvent(CoreNavigationState.PodcastNavigateBack) }
    }

    // Registers onBack for the system back press while this composable is in composition; the
    // remembered lambda stays the same instance as long as the navigation ViewModel does.
    BackHandler(onBack = onBack)

    // The app identifier from state and the collected uiMode together pick the theme, so both must
    // be present before any colours below resolve.
    TV2AppTheme(appIdentifier = state.appEnvironment.appIdentifier, mode = uiMode) {
        // Play button taps bypass the event round trip and go straight to the bridge ViewModel,
        // unlike row taps and the back arrow.
        PodcastScreenContent(
            state = state,
            onMainAction = podcastBridgeViewModel::onPodcastEpisodeAction,
        )
        // Composed alongside the content inside the theme; it emits no UI and only reacts when
        // state.event is non-null.
        PodcastScreenEventHandler(
            event = state.event,
            onEventHandled = state.onEventHandled,
            onNavigateBack = onBack,
            onOpenPodcastEpisode = podcastBridgeViewModel::onClickPodcastEpisodeItem,
        )
    }
}

/**
 * Runs a pending one-shot event exactly once per event value and then tells the state it was
 * handled, so the same event is not replayed after recomposition.
 */
@Composable
private fun PodcastScreenEventHandler(
    event: CorePodcastState.Event?,
    onEventHandled: () -> Unit,
    onNavigateBack: () -> Unit,
    onOpenPodcastEpisode: (PodcastEpisode) -> Unit,
) {
    // With no pending event nothing is launched, and any running effect from an earlier event
    // leaves composition.
    event ?: return

    // Keyed on the event, so a new event value restarts the effect, while a recomposition carrying
    // an equal event does not repeat the navigation.
    LaunchedEffect(event) {
        // The when has no else branch, so adding a new Event subtype forces a new branch here.
        when (event) {
            CorePodcastState.NavigateBack -> onNavigateBack()
            is CorePodcastState.OpenEpisode -> onOpenPodcastEpisode(event.podcastEpisode)
        }
        // Acknowledged only after the callback returns; if navigation throws, onEventHandled is
        // never reached and the event stays pending.
        onEventHandled()
    }
}

/**
 * Builds the scaffold with the toolbar, the header item, the episode count item and one item per
 * episode. Each episode's playing state is overlaid from state.currentEpisode before it is drawn.
 */
@Composable
private fun PodcastScreenContent(
    state: CorePodcastState,
    onMainAction: (CorePodcastEpisodeAction) -> Unit,
) {
    // Only ever switched from false to true, so the scroll effect at the end fires at most once
    // for the lifetime of this composition.
    var shouldScrollToItems by remember { mutableStateOf(false) }

    val listState = rememberLazyListState()
    // A null podcast is treated as an empty list, so the header and a count of 0 still render.
    val episodes = state.podcast?.episodes ?: emptyList()

    // Set during composition as soon as any episode arrives. For example, the first state with 3
    // episodes flips the flag, and the effect below then scrolls once.
    if (episodes.isNotEmpty()) {
        shouldScrollToItems = true
    }

    // The toolbar back arrow does not call onBack directly; it posts NavigateBack through
    // state.onEvent, and the event handler maps that event to onBack.
    Scaffold(
        topBar = {
            CenterTitleAppToolBar(
                title = state.title,
                backNavigation = { state.onEvent(CorePodcastState.NavigateBack) },
                backgroundColor = MaterialTheme.TV2ColorScheme.elevationsBackground,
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
            color = MaterialTheme.TV2ColorScheme.neutral100,
        ) {
            // The bottom scaffold inset is not applied to the Surface above; instead the list's
            // 96.dp bottom content padding leaves empty space under the last card.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp)
                    .padding(top = 12.dp),
                state = listState,
                contentPadding = PaddingValues(bottom = 96.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Item index 0 is the header, index 1 is the episode count and episodes start at
                // index 2. The scroll effect depends on this order.
                item {
                    PodcastDetails(
                        title = state.title,
                        description = state.description,
                        imageUrl = state.imageUrl,
                    )
                }
                // The count text and its trailing spacer share one item, so together they are
                // index 1.
                item {
                    Text(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .padding(horizontal = 4.dp),
                        text = stringResource(R.string.podcast_episoder, episodes.size),
                        color = MaterialTheme.TV2ColorScheme.neutral600,
                        fontSize = FontSizes.xxSmall,
                        fontFamily = tv2Medium,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // Each episode is copied so that only the row matching currentEpisode by
                // referenceId takes the live playing state. For example, with episodes a and b and
                // currentEpisode b PLAYING, b's copy becomes PLAYING and a keeps its own stored
                // state.
                items(episodes.size) { index ->
                    val sameEpisode =
                        state.currentEpisode.referenceId == episodes[index].referenceId
                    val podcastEpisodeCopy = episodes[index].copy(
                        playingState = if (sameEpisode) {
                            state.currentEpisode.playingState
                        } else {
                            episodes[index].playingState
                        },
                    )
                    // The copy is a data-class copy, so an equal copy on the next recomposition
                    // keeps the same remembered lambda. A new state object creates a new one.
                    val onClick = remember(state, podcastEpisodeCopy) {
                        { state.onEvent(CorePodcastState.OpenEpisode(podcastEpisodeCopy)) }
                    }
                    // Keyed on onMainAction and the copy, so a change in the episode's playing
                    // state rebuilds the lambda and the action carries the current state.
                    val onPlayButtonClick = remember(onMainAction, podcastEpisodeCopy) {
                        {
                            onMainAction(
                                CorePodcastEpisodeAction.OnPlayButtonClick(
                                    podcastEpisode = podcastEpisodeCopy,
                                ),
                            )
                        }
                    }
                    PodcastEpisodeView(
                        episode = podcastEpisodeCopy,
                        onClick = onClick,
                        onPlayButtonClick = onPlayButtonClick,
                    )
                }
            }
        }
    }

    // Scrolls so that index 1, the episode count, sits at the top, which moves the header out of
    // view once episodes exist. Because the key only changes from false to true, later list
    // updates do not scroll again.
    LaunchedEffect(shouldScrollToItems) {
        if (shouldScrollToItems) {
            listState.animateScrollToItem(1)
        }
    }
}

/**
 * Internal rather than private, so other code in the module can reuse the header block. The cover
 * and title sit side by side, with the description 24.dp below them.
 */
@Composable
internal fun PodcastDetails(
    title: String,
    description: String,
    imageUrl: String,
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.TV2ColorScheme.baseNavigationBackground),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PodcastDetailsImage(imageUrl = imageUrl)
            PodcastDetailsTitle(title = title)
        }
        Spacer(modifier = Modifier.height(24.dp))
        PodcastDetailsDescription(description = description)
    }
}

/**
 * The placeholder is transparent while the image loads, and the square fallback appears only if
 * the request fails. A blank URL makes the request fail, so the fallback is shown.
 */
@Composable
private fun PodcastDetailsImage(imageUrl: String) {
    val context = LocalContext.current
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(imageUrl)
            .error(FallbackImage.PLACEHOLDER_SQUARE)
            .placeholder(FallbackImage.TRANSPARENT)
            .build(),
        contentDescription = "Podcast cover",
        modifier = Modifier
            .size(96.dp),
        contentScale = ContentScale.FillBounds,
    )
}

/**
 * Long titles are cut to three lines with an ellipsis.
 */
@Composable
private fun PodcastDetailsTitle(title: String) {
    Text(
        text = title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = TextStyle(
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            fontSize = FontSizes.medium,
            fontFamily = tv2Bold,
        ),
    )
}

/**
 * The HTML is parsed to a Spanned and then flattened with toString, so tags and links are dropped
 * and only the text and line breaks are kept.
 */
@Composable
private fun PodcastDetailsDescription(description: String) {
    val parsedDescription = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT)

    Text(
        text = parsedDescription.toString(),
        style = TextStyle(
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Regular,
            lineHeight = getHeadlineLineHeight(FontSize.XXSMALL),
        ),
    )
}

/**
 * One card per episode. A tap anywhere on the card without ripple calls onClick, while the play
 * button in the footer row calls onPlayButtonClick instead.
 */
@Composable
private fun PodcastEpisodeView(
    episode: PodcastEpisode,
    onClick: () -> Unit,
    onPlayButtonClick: () -> Unit,
) {
    // The background and 12.dp padding are applied before noRippleClickable, so the padded area is
    // part of the tap target.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(MaterialTheme.TV2ColorScheme.baseNavigationBackground)
            .padding(12.dp)
            .noRippleClickable(onClick),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title column sits beside a 48.dp thumbnail.
            PodcastEpisodeViewImage(imageUrl = episode.imageURL)
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
            ) {
                PodcastEpisodeViewTitle(episode.playingState, episode.title)
            }
        }

        // The description sits below the image and title row, spanning the card width.
        PodcastEpisodeViewDescription(episode.description)

        // The footer has a fixed 40.dp height so the date text, progress bar and play button line
        // up vertically on every card.
        Row(
            modifier = Modifier.fillMaxWidth().height(40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The date string and the time-left text are joined with a spaced bullet. Time left is
            // computed from duration and progressRatio.
            Text(
                text = episode.date.getDateString() + " " + "•" + " " + PodcastUtil.getTimeLeftDisplay(
                    episode.duration,
                    episode.progressRatio,
                ),
                style = TextStyle(
                    color = MaterialTheme.TV2ColorScheme.baseTextSecondary,
                    fontSize = FontSizes.xSmall,
                    fontFamily = tv2Medium,
                    lineHeight = 15.4.sp,
                ),
            )
            // progressRatio is passed as is. A value of 0.5 fills half of the 48.dp bar.
            LinearProgressIndicator(
                progress = episode.progressRatio,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .width(48.dp)
                    .height(2.dp),
                color = getPrimaryColor(),
                trackColor = MaterialTheme.TV2ColorScheme.neutral300,
            )
            // The weighted spacer takes the remaining width, pushing the completed label and the
            // play button to the end of the row.
            Spacer(Modifier.weight(1f))
            // The completed label shows only when progressRatio reaches 1 or more; any lower value
            // shows nothing here.
            if (episode.progressRatio >= 1f) {
                PodcastEpisodeCompletedText()
            }
            Spacer(Modifier.width(12.dp))
            // The button looks like it is playing only for PLAYING; PAUSED and all other states
            // show the idle look.
            SmallPlayButton(
                isPlaying = episode.playingState == PodcastEpisodePlayingState.PLAYING,
                onClick = {
                    onPlayButtonClick()
                },
            )
        }
    }
}

/**
 * The description area always takes 80.dp whatever the text length, so cards with short and long
 * descriptions get the same height. Longer text is cut to four lines with an ellipsis.
 */
@Composable
private fun PodcastEpisodeViewDescription(description: String) {
    val parsedDescription = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT)

    Text(
        text = parsedDescription.toString(),
        modifier = Modifier.height(80.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 4,
        style = TextStyle(
            color = MaterialTheme.TV2ColorScheme.neutral500,
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Regular,
            lineHeight = getHeadlineLineHeight(FontSize.XXSMALL),
        ),
    )
}

/**
 * PLAYING and PAUSED both put an animated icon in front of the title, while every other state
 * shows a plain bold title. animationId links appendInlineContent to the inlineContent map; if the
 * two keys differ, the icon is not drawn.
 */
@Composable
private fun PodcastEpisodeViewTitle(
    state: PodcastEpisodePlayingState,
    title: String,
    animationId: String = "title",
) {
    when (state) {
        PodcastEpisodePlayingState.PLAYING,
        PodcastEpisodePlayingState.PAUSED,
        -> {
            // The style goes on a span rather than on Text's style, because the annotated string
            // also holds the inline placeholder.
            val annotatedString = buildAnnotatedString {
                appendInlineContent(animationId)
                append(
                    AnnotatedString(
                        text = title,
                        spanStyle = SpanStyle(
                            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                            fontSize = FontSizes.small,
                            fontFamily = tv2Bold,
                        ),
                    ),
                )
            }

            // The placeholder is FontSizes.small wide and high, so the icon scales with the
            // title's font size rather than with a fixed dp size.
            val inlineContent = mapOf(
                animationId to InlineTextContent(
                    placeholder = Placeholder(
                        width = FontSizes.small,
                        height = FontSizes.small,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                    ),
                ) {
                    // PAUSED still shows the animation slot, but isPlaying is false, so only
                    // PLAYING passes true.
                    PodcastEpisodePlayAnimation(isPlaying = state == PodcastEpisodePlayingState.PLAYING)
                },
            )

            Text(
                text = annotatedString,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                inlineContent = inlineContent,
            )
        }

        else -> {
            // Uses the same font, size and three-line limit as the annotated branch, so switching
            // states changes only the leading icon.
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = TextStyle(
                    color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                    fontSize = FontSizes.small,
                    fontFamily = tv2Bold,
                ),
            )
        }
    }
}

/**
 * Same loading and fallback rules as the header cover, but drawn at 48.dp for the episode row.
 */
@Composable
private fun PodcastEpisodeViewImage(imageUrl: String) {
    val context = LocalContext.current
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(imageUrl)
            .error(FallbackImage.PLACEHOLDER_SQUARE)
            .placeholder(FallbackImage.TRANSPARENT)
            .build(),
        contentDescription = "Podcast episode cover",
        modifier = Modifier
            .size(48.dp),
        contentScale = ContentScale.FillBounds,
    )
}

/**
 * Previews a card in PLAYING state with progressRatio 0, which shows the title animation and an
 * empty bar, and leaves out the completed label.
 */
@Preview
@Composable
private fun PodcastEpisodeViewPreview() {
    TV2NewsTheme {
        Surface {
            // The description holds real HTML so the preview shows how tags are stripped and how
            // the text is cut to four lines.
            PodcastEpisodeView(
                episode = PodcastEpisode(
                    date = 1689642019000,
                    description = """<p>Den 19. februar 2000 vinder Brødrene Olsen det danske Melodi Grand Prix med sangen ‘Smuk som et stjerneskud’. Senere på året går sangen hele vejen og vinder også Eurovision Song Contest.</p><br><p>For journalist og TV-vært Sofie Lind bliver den 19. februar en dato, hun aldrig glemmer. Den 29-årige sportsvært bliver hyret ind som vært på showet, selvom hun aldrig har stået på en scene før. Opgaven ændrer Sofies arbejdsliv.</p><br><p>I dagens sommerafsnit fortæller hun om følelsen af at blive kastet ud på dybt vand for rullende kameraer.</p><p>&nbsp;</p><p>Medvirkende: Sofie Lind</p><p>Vært: Mads Berg Holm</p><p>Produceret af Podads for TV 2</p><p>Lyddesign: Peter Vang</p><p>Tilrettelæggere: Ida Krog Lund og Anne Dahl</p><p>Redaktør: Anne Dahl</p><br /><hr><p style='color:grey; font-size:0.75em;'> Hosted on Acast. See <a style='color:grey;' target='_blank' rel='noopener noreferrer' href='https://acast.com/privacy'>acast.com/privacy</a> for more information.</p>""",
                    duration = 1754,
                    fileLength = 70200423,
                    imageURL = "https://assets.pippa.io/shows/63fc70ee188c3600117f9aab/1680072767389-d44057343c63717c42ee2190447c4457.jpeg",
                    mediaURL = "https://sphinx.acast.com/p/open/s/63fc70ee188c3600117f9aab/e/64a51bd70b502b0011e6468d/media.mp3",
                    playingState = PodcastEpisodePlayingState.PLAYING,
                    podcastName = "Dato - TV 2s nyhedspodcast",
                    progressRatio = 0.0f,
                    referenceId = "64a51bd70b502b0011e6468d",
                    title = "DATOen jeg aldrig glemmer - Sofie Lind",
                    viewType = EditorialViewItemType.PodcastEpisode,
                ),
                onClick = {},
                onPlayButtonClick = {},
            )
        }
    }
}

/**
 * Previews the header alone, with placeholder text for the description.
 */
@Preview
@Composable
private fun PodcastDetailsPreview() = TV2NewsTheme {
    // The image URL is remote, so the static preview may show the transparent placeholder or the
    // fallback instead of a picture.
    PodcastDetails(
        title = "Fake podcast title with two lines",
        description = "peasd pausdpo ias dpisad puasdp auspd sa asdp iosad pasad pioas",
        imageUrl = "https://i.posnews.com.au/exp=1689645681/size=768x768/plain/shutterstock.s3.amazonaws.com/images/224234326/edited.jpg",
    )
}
