/*
 * Shows a full-screen, vertically swiped list of short videos ("reels") in a dark theme, backed by
 * a reel-list view model and a shared navigation view model. The entry composable collects the
 * view model state, routes back presses and lifecycle events to the view model's player controls,
 * and releases the player when it leaves composition. The content composable builds a pager over
 * state.reels and reports page changes back to the view model. Each pager page lays out the shared
 * player view, an ad progress bar, a bottom progress bar, an info box and share/mute buttons. Two
 * transition states per page let the info box and ad bar slide in and out while ads play.
 */
package dk.tv2.android.core.ui.reellist

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.sebaslogen.resaca.hilt.hiltViewModelScoped
import dk.tv2.android.core.analytics.util.NavigationSource
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.common.datetime.getTeaserTimestamp
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.configureSystemUi
import dk.tv2.android.core.designsystem.custom.TV2AppTheme
import dk.tv2.android.core.designsystem.custom.compose.ComposableLifecycle
import dk.tv2.android.core.designsystem.custom.compose.conditional
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.editorial.ui.reellist.CoreReelListState
import dk.tv2.android.core.editorial.ui.reellist.CoreReelListViewModel
import dk.tv2.android.core.editorial.ui.reellist.composables.AnimatableButtonState
import dk.tv2.android.core.editorial.ui.reellist.composables.CoreReelListIconButton
import dk.tv2.android.core.editorial.ui.reellist.composables.CoreReelListInfoBox
import dk.tv2.android.core.editorial.ui.reellist.composables.CoreReelListInfoBoxTokens
import dk.tv2.android.core.editorial.ui.reellist.composables.CoreReelListPlayPauseButton
import dk.tv2.android.core.editorial.ui.reellist.composables.CoreReelListPosterView
import dk.tv2.android.core.editorial.ui.reellist.composables.CoreReelListVideoPlayerView
import dk.tv2.android.core.player.entity.CoreVideo
import dk.tv2.android.core.player.ui.composables.CoreVideoProgressBar
import dk.tv2.android.core.ui.navigation.CoreNavigationState
import dk.tv2.android.core.ui.navigation.CoreNavigationViewModel
import kotlin.time.Duration
import kotlinx.coroutines.launch
import dk.tv2.android.core.common.R as CoreCommonR
import dk.tv2.android.core.ui.R as CoreUiR

/**
 * The view model is scoped with reelId as its key, so a different reelId produces a separate view
 * model built by the factory from reel, reelId and dataContext.
 */
@Composable
internal fun CoreReelListScreen(
    appIdentifier: AppIdentifier,
    navigationSource: String,
    popBackStack: () -> Unit,
    modifier: Modifier = Modifier,
    reelId: String? = null,
    reel: CoreVideo? = null,
    dataContext: String? = null,
    coreNavigationViewModel: CoreNavigationViewModel = hiltViewModel(LocalContext.current.findActivity()),
    viewModel: CoreReelListViewModel = hiltViewModelScoped(
        key = reelId
    ) { factory: CoreReelListViewModel.Companion.CoreReelListViewModelFactory ->
        factory.create(reel, reelId, dataContext)
    }
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Kept for the lifecycle handler below, which hands this activity's window to
    // configureSystemUi on every resume.
    val activity = LocalContext.current.findActivity()

    // Shared by the system back handler and the on-screen back button, so both take the same route
    // out of the screen.
    fun onBack() {
        when (navigationSource) {
            // The with block evaluates to NavigationSource.Video.source, so this branch matches
            // only that source string. It sends NavigateToHome through the activity-scoped
            // navigation view model instead of popping the back stack.
            with(NavigationSource.Undefined) { NavigationSource.Video.source } -> {
                coreNavigationViewModel.onEvent(CoreNavigationState.NavigateToHome)
            }

            else -> {
                popBackStack()
            }
        }
    }

    // Intercepts the system back press while this screen is composed, so the default back
    // behaviour never runs here.
    BackHandler(onBack = ::onBack)

    // The dark UI mode is fixed for this screen whatever the app's own setting is.
    TV2AppTheme(appIdentifier, UiMode.DARK) {

        Surface(
            modifier = modifier,
            color = TV2Colors.MIDNIGHT
        ) {

            CoreReelListScreenContent(
                state = state,
                onPageSelected = viewModel::onPageSelected,
                onShowMoreButtonClick = viewModel::onExpandInfoBox,
                onBackButtonClick = ::onBack,
                onShareClick = viewModel::onShareClick,
                onCTAButtonClick = viewModel::onCTAButtonClick,
                onMinimizeInfoBox = viewModel::onMinimizeInfoBox,
                onProgressBarValueChangeFinished = viewModel::onProgressBarValueChangeFinished,
                onToggleMute = viewModel::onPlayerToggleMute,
                onPlayerSingleTap = viewModel::onPlayerSingleTap,
                onPlayerWithAdsLoaderCreated = viewModel::onPlayerWithAdsLoaderCreated,
                onAdEvent = viewModel::onAdEvent
            )
        }
    }

    // The first argument is a flag derived from the app identifier. Lifecycle events drive the
    // player: resume reapplies system UI settings before resuming playback, pause pauses it and
    // stop stops it. Other events are ignored.
    ComposableLifecycle(
        appIdentifier != AppIdentifier.WEATHER
    ) { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                configureSystemUi(activity.window, true)
                viewModel.onPlayerResume()
            }

            Lifecycle.Event.ON_PAUSE -> {
                viewModel.onPlayerPause()
            }

            Lifecycle.Event.ON_STOP -> {
                viewModel.onPlayerStop()
            }

            else -> Unit
        }
    }

    // The Unit key means this effect is set up once. Its onDispose runs only when the screen
    // leaves composition, so the player is released then and not on every recomposition.
    DisposableEffect(key1 = Unit) {
        onDispose {
            viewModel.onPlayerRelease()
        }
    }
}

@Composable
private fun CoreReelListScreenContent(
    state: CoreReelListState,
    onPageSelected: (Int, String) -> Unit,
    onProgressBarValueChangeFinished: (Float) -> Unit,
    onShowMoreButtonClick: () -> Unit,
    onBackButtonClick: () -> Unit,
    onToggleMute: () -> Unit,
    onShareClick: () -> Unit,
    onPlayerSingleTap: suspend () -> Boolean,
    onPlayerWithAdsLoaderCreated: (
        player: ExoPlayer,
        adsLoader: ImaAdsLoader,
        mediaSourceFactory: DefaultMediaSourceFactory
    ) -> Unit,
    onCTAButtonClick: () -> Unit,
    onMinimizeInfoBox: () -> Unit,
    onAdEvent: (AdEvent) -> Unit
) {
    val configuration = LocalConfiguration.current

    val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    // A width of 600dp or more counts as a tablet. For example, a 411dp-wide phone gets
    // full-screen pages, while an 800dp-wide tablet gets fixed-height, spaced pages.
    val isTablet = configuration.screenWidthDp >= 600

    val screenHeight = configuration.screenHeightDp.dp

    // The tap handler below calls a suspend function, so it needs a scope tied to this composable.
    val coroutineScope = rememberCoroutineScope()

    // One remembered instance is shared by the centered play/pause button and the tap handler, so
    // a tap can trigger that button's animation.
    val animatableButtonState = remember { AnimatableButtonState() }

    // The page count is read through a lambda, so the pager picks up a changed reels list without
    // being recreated.
    val pagerState = rememberPagerState(pageCount = { state.reels.size })

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The zIndex of 2 keeps the back button above the pager, which is declared later and would
        // otherwise draw on top of it.
        CoreReelListIconButton(
            drawableResId = CoreCommonR.drawable.chevron_left,
            onClick = onBackButtonClick,
            modifier = Modifier
                .zIndex(2f)
                .padding(start = 12.dp, top = 16.dp)
                .windowInsetsPadding(WindowInsets.statusBars.only(WindowInsetsSides.Top)),
            contentDescription = "Back"
        )

        CoreReelListPlayPauseButton(
            isPlaying = state.isPlaying,
            state = animatableButtonState,
            modifier = Modifier
                .zIndex(2f)
                .align(Alignment.Center)
        )

        // The poster is declared before the pager, so it draws underneath the pages and crossfades
        // whenever currentPoster changes.
        Crossfade(
            targetState = state.currentPoster
        ) { poster ->
            CoreReelListPosterView(
                isShown = true,
                isBlurred = isTablet,
                url = poster,
                modifier = Modifier
                    .align(Alignment.Center)
            )
        }

        // Pages are keyed by videoId, so the ids in state.reels must be unique. Lazy layouts
        // reject duplicate keys, and keys let a page keep its remembered state when the list
        // changes.
        VerticalPager(
            state = pagerState,
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize(),
            pageSize = when {
                // On a portrait tablet each page takes 87.5% of the screen height, for example
                // 1120dp out of 1280dp. This leaves part of the neighbouring pages visible.
                isTablet && isPortrait -> PageSize.Fixed(screenHeight * 0.875f)
                // On a landscape tablet each page takes 75% of the height, for example 600dp out
                // of 800dp.
                isTablet -> PageSize.Fixed(screenHeight * 0.75f)
                else -> PageSize.Fill
            },
            pageSpacing = if (isTablet) {
                // Tablets separate the fixed-size pages with a 32dp gap.
                32.dp
            } else {
                // Phone pages fill the viewport edge to edge, with no gap.
                0.dp
            },
            userScrollEnabled = state.userScrollEnabled,
            key = { index -> state.reels[index].videoId }
        ) { index ->
            ReelListVerticalPagerItem(
                index = index,
                state = state,
                onAdEvent = onAdEvent,
                onCTAButtonClick = onCTAButtonClick,
                onMuteClick = onToggleMute,
                onPlayerSingleTap = {
                    coroutineScope.launch {
                        // The view model decides whether the tap changed playback. The play/pause
                        // animation runs only when it returns true.
                        if (onPlayerSingleTap()) {
                            animatableButtonState.play()
                        }
                    }
                },
                onPlayerWithAdsLoaderCreated = onPlayerWithAdsLoaderCreated,
                onProgressBarValueChangeFinished = onProgressBarValueChangeFinished,
                onShareClick = onShareClick,
                onShowLessButtonClick = onMinimizeInfoBox,
                onShowMoreButtonClick = onShowMoreButtonClick
            )
        }
    }
    // Keyed on pagerState, so a single collector runs for the life of this pager. snapshotFlow
    // emits the current page at start and again on each distinct change, and each value is
    // forwarded to the view model.
    LaunchedEffect(key1 = pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { pageIndex ->
                onPageSelected(pageIndex, "")
            }
    }
}

@Composable
@Suppress("LongMethod")
private fun ReelListVerticalPagerItem(
    index: Int,
    state: CoreReelListState,
    onAdEvent: (AdEvent) -> Unit,
    onCTAButtonClick: () -> Unit,
    onMuteClick: () -> Unit,
    onPlayerSingleTap: () -> Unit,
    onPlayerWithAdsLoaderCreated: (
        player: ExoPlayer,
        adsLoader: ImaAdsLoader,
        mediaSourceFactory: DefaultMediaSourceFactory
    ) -> Unit,
    onProgressBarValueChangeFinished: (Float) -> Unit,
    onShareClick: () -> Unit,
    onShowLessButtonClick: () -> Unit,
    onShowMoreButtonClick: () -> Unit
) {
    val configuration = LocalConfiguration.current

    val isTablet = configuration.screenWidthDp >= 600

    // The index comes from the pager, so it stays within state.reels as long as pageCount and the
    // list agree.
    val video = state.reels[index]

    // Starts visible, and every page hides its info box while any ad plays. Setting targetState on
    // each recomposition makes AnimatedVisibility slide toward the new value.
    val isInfoBoxShownAnimationState = remember { MutableTransitionState(initialState = true) }
    isInfoBoxShownAnimationState.targetState = !state.isPlayingAd

    val isInfoBoxHiddenAnimationState =
        remember { MutableTransitionState(initialState = false) }
    // Only the current page shows the ad bar, and only while an ad plays. Other pages keep it
    // hidden even during ads.
    isInfoBoxHiddenAnimationState.targetState = state.isPlayingAd && index == state.currentIndex

    ConstraintLayout(
        modifier = Modifier
            .fillMaxHeight()
            .conditional(!isTablet) { fillMaxWidth() }
            .conditional(isTablet) { width(575.dp) }
    ) {
        // Five constraint references: one for the ad bar, the player, the info box, the progress
        // bar and the button column.
        val (
            videoPlayerAdPadding, videoPlayerContainer, infoBoxContainer,
            reelListVideoProgressBar, reelListButtonViewContainer
        ) =
            createRefs()

        // Takes the full width only during ads, and sits at the top of the page above the player.
        Box(
            modifier = Modifier
                .zIndex(1f)
                .conditional(state.isPlayingAd) {
                    fillMaxWidth()
                }
                .constrainAs(videoPlayerAdPadding) {
                    top.linkTo(parent.top)
                }
        ) {
            AnimatedVisibility(
                visibleState = isInfoBoxHiddenAnimationState,
                modifier = Modifier
                    .zIndex(3f)
                    .height(24.dp),
                enter = slideInVertically { it },
                exit = slideOutVertically { it }
            ) {
                // Slides up into a 24dp strip while visible.
                CoreReelListAdProgressBar(
                    durationUntilAdEnd = state.durationUntilAdEnd,
                    progressRatio = state.progressRatio
                )
            }
        }

        // The player object comes from the shared state for every page. isCurrentPage tells the
        // view which page is active, and error and poster come from this page's own video.
        CoreReelListVideoPlayerView(
            error = video.error,
            isCurrentPage = index == state.currentIndex,
            isLoading = state.isLoading,
            isPlayingAd = state.isPlayingAd,
            isPosterShown = video.isPosterShown,
            player = state.player,
            poster = video.poster,
            onAdEvent = onAdEvent,
            onPlayerSingleTap = onPlayerSingleTap,
            onPlayerWithAdsLoaderCreated = onPlayerWithAdsLoaderCreated,
            modifier = Modifier
                .constrainAs(videoPlayerContainer) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .conditional(state.isPlayingAd) {
                    // Pushes the player down by the same 24dp as the ad bar, so the bar does not
                    // cover the video during ads.
                    this.padding(top = 24.dp)
                }
        )

        CoreVideoProgressBarWithGradientView(
            progressRatio = state.progressRatio,
            onProgressBarValueChangeFinished = onProgressBarValueChangeFinished,
            modifier = Modifier
                .zIndex(2f)
                .constrainAs(reelListVideoProgressBar) {
                    // Anchored directly above the info box container, so it moves with that
                    // container's height.
                    bottom.linkTo(infoBoxContainer.top)
                },
            isShown = isInfoBoxShownAnimationState.targetState &&
                    isInfoBoxShownAnimationState.currentState &&
                    video.error == null,
        )

        // Pinned to the bottom of the page. Other elements anchor to its top edge.
        Box(
            modifier = Modifier
                .constrainAs(infoBoxContainer) {
                    bottom.linkTo(parent.bottom)
                }
        ) {
            AnimatedVisibility(
                visibleState = isInfoBoxShownAnimationState,
                enter = slideInVertically { it },
                exit = slideOutVertically { it }
            ) {
                // The info box is drawn only when the video has a label. The CTA text appears only
                // for a non-blank deeplink, and a fixed fallback text is used when buttonTitle is
                // null.
                video.label?.let { label -> CoreReelListInfoBox(
                    isExpanded = video.isInfoBoxExpanded,
                    label = label,
                    timestamp = video.date?.getTeaserTimestamp(),
                    description = video.description,
                    ctaButtonText = if (!video.deeplink.isNullOrBlank()) video.buttonTitle ?: "Læs mere her" else null,
                    onCTAButtonClick = onCTAButtonClick,
                    onShowMoreClick = onShowMoreButtonClick,
                    onShowLessClick = onShowLessButtonClick
                ) }
            }
            // A Box sizes to its largest child, so this spacer keeps the container at least
            // MinHeight tall. That holds when the info box is hidden or has no label, so the
            // buttons and progress bar stay anchored above it.
            Spacer(
                modifier = Modifier
                    .height(CoreReelListInfoBoxTokens.MinHeight)
            )
        }

        // The buttons stack above the info box and line up with the player's end edge. A zIndex of
        // 2 keeps them over the video.
        Column(
            modifier = Modifier
                .zIndex(2f)
                .constrainAs(reelListButtonViewContainer) {
                    bottom.linkTo(infoBoxContainer.top)
                    end.linkTo(videoPlayerContainer.end)
                },
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CoreReelListIconButton(
                drawableResId = CoreUiR.drawable.paper_plane,
                onClick = onShareClick,
                subtitle = stringResource(
                    id = CoreUiR.string.reel_list_share_button_subtitle
                ).takeIf {
                    // The subtitle is dropped (null) unless the info box is fully shown, so the
                    // label hides together with the info box during ads.
                    isInfoBoxShownAnimationState.targetState && isInfoBoxShownAnimationState.currentState
                }
            )
            CoreReelListIconButton(
                drawableResId = if (state.isMuted) {
                    CoreUiR.drawable.sound_x
                } else {
                    CoreUiR.drawable.sound_3
                },
                onClick = onMuteClick,
                subtitle = stringResource(
                    id = CoreUiR.string.reel_list_sound_button_subtitle
                )
            )
        }
    }
}

/**
 * Draws a 24dp grey strip whose darker fill covers progressRatio of the width while time remains.
 * The caller's modifier is applied after the built-in size and background.
 */
@Composable
@Suppress("MagicNumber")
private fun CoreReelListAdProgressBar(
    durationUntilAdEnd: Duration,
    progressRatio: Float,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(24f.dp)
            .background(TV2Colors.NEUTRAL_500)
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // The fill is drawn only while durationUntilAdEnd is above zero. At zero or below, only
        // the title text is shown.
        if (durationUntilAdEnd.isPositive()) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .height(24f.dp)
                    .fillMaxWidth(progressRatio)
                    .background(TV2Colors.NEUTRAL_800)
            )
        }

        // The text is the title, and while time remains, the skip text followed by the whole
        // seconds left. For example, 7.8s remaining appends "7", because inWholeSeconds truncates.
        val text = buildString {
            append(stringResource(id = CoreCommonR.string.reel_list_ad_progress_bar_title))
            if (durationUntilAdEnd.isPositive()) {
                append(
                    stringResource(id = CoreCommonR.string.reel_list_ad_progress_bar_skip_text)
                )
                append(durationUntilAdEnd.inWholeSeconds.toString())
            }
        }
        // A zIndex of 3 keeps the text above the fill box, centered in the strip.
        TV2Text(
            text = text,
            style = TV2TextStyle.Body(fontSize = FontSize.SmallX),
            modifier = Modifier
                .zIndex(3f)
                .align(Alignment.Center)
        )
    }
}

/**
 * Wraps the shared video progress bar in a 64dp backdrop that fades from transparent to a dark
 * tint, so the bar stays readable over bright video.
 */
@Composable
private fun CoreVideoProgressBarWithGradientView(
    progressRatio: Float,
    onProgressBarValueChangeFinished: (Float) -> Unit,
    modifier: Modifier = Modifier,
    isShown: Boolean = true
) {
    // Returns before emitting anything, so while hidden the bar takes no space and receives no
    // input.
    if (!isShown) return

    Box(
        modifier = Modifier
            .height(64.dp)
            .background(
                brush = Brush.verticalGradient(
                    0f to TV2Colors.TRANSPARENT,
                    1f to TV2Colors.MIDNIGHT_OPACITY_800
                )
            )
            .then(modifier),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Aligned to the bottom center of the gradient. The final value is passed up only once a
        // drag finishes.
        CoreVideoProgressBar(
            progressRatio = progressRatio,
            onValueChangeFinished = onProgressBarValueChangeFinished,
        )
    }
}
