/*
 * Shows a floating mini audio player for podcasts and keeps it in step with a shared bridge view
 * model. CoreMinifiedPlayerBottomSheet reads that model's state, decides whether the sheet is
 * shown, and routes clicks back as episode actions. It also tracks which player owns playback
 * under the "minified" id and posts play and pause analytics. MinifiedPlayerBottomSheetContent
 * draws a non-draggable bottom sheet with a soft shadow band above it. Two helpers size the
 * surrounding layout to the player: a bottom margin for a fragment container and a pixel padding
 * for the navigation area.
 */
package dk.tv2.android.core.ui.podcastlist.podcast

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigationDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentContainerView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.TV2AppTheme
import dk.tv2.android.core.designsystem.custom.compose.noRippleClickable
import dk.tv2.android.core.editorial.R
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisodePlayingState
import dk.tv2.android.core.editorial.ui.podcastlist.episode.CorePodcastEpisodeAction
import dk.tv2.android.core.editorial.ui.podcastlist.minified.MinifiedAudioPlayer
import dk.tv2.android.core.login.ui.UiModeViewModel
import dk.tv2.android.core.ui.bottomnavigation.height
import dk.tv2.android.core.ui.podcastlist.common.CorePodcastBridgeViewModel
import kotlinx.coroutines.launch

// Sets the bottom margin to the minified player height while the player is visible
fun FragmentContainerView.updateMinifiedPlayerLayoutParams(
    isVisible: Boolean
) {
    // The cast assumes the parent layout gives this view margin layout params; any other params
    // type throws ClassCastException.
    val layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
        if (isVisible) {
            // The dimension is read in pixels and truncated, and it is the same resource used as
            // the sheet's peek height, so content ends exactly where the player begins.
            val height = resources.getDimension(R.dimen.miniPlayerHeight).toInt()
            setMargins(0, 0, 0, height)
        } else {
            setMargins(0, 0, 0, 0)
        }
    }
    // Assigning the mutated params back is what requests a new layout; changing the object in
    // place alone does not re-measure the view.
    this.layoutParams = layoutParams
}

@Composable
fun AppCompatActivity.findPodcastMinifiedPlayerBottomSheetPadding(): Int {
    val density = LocalDensity.current
    // The dp sum is turned into pixels and rounded by adding 0.5 before truncating, e.g. 80dp at
    // density 2.75 gives 220.0 + 0.5 = 220.5, which becomes 220.
    return ((WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() +
            BottomNavigationDefaults.height).value * density.density + 0.5f).toInt()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CoreMinifiedPlayerBottomSheet(
    appIdentifier: AppIdentifier,
    onStopAudioService: () -> Unit,
    onVisibilityChange: (Boolean) -> Unit = {},
    uiModeViewModel: UiModeViewModel = hiltViewModel(LocalContext.current.findActivity()),
    podcastBridgeViewModel: CorePodcastBridgeViewModel =
        hiltViewModel(LocalContext.current.findActivity())
) {
    val uiMode by uiModeViewModel.uiMode.collectAsState()
    val podcastBridgeState by podcastBridgeViewModel.state.collectAsState()
    val playerState by podcastBridgeViewModel.audioPlayerState.collectAsState()
    // The same sheet state is handed to the scaffold below, so show() and hide() on it move the
    // scaffold's sheet.
    val minifiedPlayerBottomSheetState = rememberModalBottomSheetState()
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = minifiedPlayerBottomSheetState)

    val coroutineScope = rememberCoroutineScope()

    // show() and hide() suspend while the sheet animates, so each is launched in a coroutine; the
    // callback runs before the animation starts so the host can adjust its layout at once.
    val showMinifiedPlayerBottomSheet = remember(coroutineScope, onVisibilityChange, minifiedPlayerBottomSheetState) {{
        coroutineScope.launch {
            onVisibilityChange(true)
            minifiedPlayerBottomSheetState.show()
        }
    }}
    val hideMinifiedPlayerBottomSheet = remember(coroutineScope, onVisibilityChange, minifiedPlayerBottomSheetState) {{
        coroutineScope.launch {
            onVisibilityChange(false)
            minifiedPlayerBottomSheetState.hide()
        }
    }}

    // The sheet content is composed only while the bridge reports the player as shown.
    if (podcastBridgeState.isMinifiedPlayerShown) {
        TV2AppTheme(appIdentifier = appIdentifier, mode = uiMode) {
            MinifiedPlayerBottomSheetContent(
                bottomSheetScaffoldState = scaffoldState,
                episode = podcastBridgeState.currentEpisode,
                onPlayerClick = {
                    podcastBridgeViewModel.onPodcastEpisodeAction(
                        CorePodcastEpisodeAction.OnMinifiedPlayerClick(podcastBridgeState.currentEpisode)
                    )
                },
                onPlayButtonClick = {
                    podcastBridgeViewModel.onPodcastEpisodeAction(
                        CorePodcastEpisodeAction.OnPlayButtonClick(
                            podcastBridgeState.currentEpisode
                        )
                    )
                },
                onCloseButtonClick = remember(podcastBridgeViewModel, onStopAudioService) {{
                    // The close action goes to the view model before the audio service is stopped.
                    podcastBridgeViewModel.onPodcastEpisodeAction(
                        CorePodcastEpisodeAction.OnMinifiedPlayerCloseButtonClick
                    )
                    onStopAudioService()
                }},
            )
        }
    }

    // Runs again each time the shown flag flips, so callers always get the matching visibility
    // callback along with the show or hide animation.
    LaunchedEffect(key1 = podcastBridgeState.isMinifiedPlayerShown) {
        // shown minified player
        if (podcastBridgeState.isMinifiedPlayerShown) {
            showMinifiedPlayerBottomSheet()
        } else {
            // hidden minified player
            hideMinifiedPlayerBottomSheet()
        }
    }

    // When another player id takes over while audio is playing, a play-button action is sent for
    // the current episode; the effect below sets the id to "minified", which this check skips, so
    // the effects do not trigger each other.
    LaunchedEffect(podcastBridgeState.currentPlayerId) {
        if(
            podcastBridgeState.isAudioPlaying && podcastBridgeState.currentPlayerId != "minified"
        ) {
            podcastBridgeViewModel.onPodcastEpisodeAction(CorePodcastEpisodeAction.OnPlayButtonClick(podcastBridgeState.currentEpisode))
        }
    }

    // Starting playback claims the "minified" id and logs a resume; a pause is logged only when
    // the mini player was the last owner.
    LaunchedEffect(podcastBridgeState.isAudioPlaying) {
        if (podcastBridgeState.isAudioPlaying) {
            podcastBridgeViewModel.updateCurrentPlayerId("minified")
            Analytics.shared?.post(Analytic.resumePlayingPodcast)
        } else if(podcastBridgeState.currentPlayerId == "minified") {
            Analytics.shared?.post(Analytic.pausePlayingPodcast)
        }
    }

    // Each change in playback progress pushes the current episode to updateLocalEpisode.
    LaunchedEffect(playerState.progressRatio) {
        podcastBridgeViewModel.updateLocalEpisode(podcastBridgeState.currentEpisode)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MinifiedPlayerBottomSheetContent(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    episode: PodcastEpisode,
    onPlayerClick: () -> Unit,
    onPlayButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Written only by the effect at the end of this function, which ties the shadow to the sheet's
    // target value.
    val shouldShowShadow = remember { mutableStateOf(false) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        if (shouldShowShadow.value) {
            // A 24dp blurred band sits 56dp above the bottom and is capped at 640dp wide, so it
            // falls just above the sheet's top edge.
            Box(
                modifier = Modifier
                    .padding(bottom = 56.dp)
                    .widthIn(max = 640.dp)
                    .fillMaxWidth()
                    .height(24.dp)
                    .background(
                        brush = createMinifiedPlayerBottomSheetShadow(),
                        RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                    )
                    .blur(16.dp)
            )
        }
        // With swiping off and no drag handle, the sheet moves only through the show and hide
        // calls. The peek height is the mini player height, and the scaffold body is empty.
        BottomSheetScaffold(
            sheetContent = {
                MinifiedAudioPlayer(
                    episode.playingState == PodcastEpisodePlayingState.PLAYING,
                    imageUrl = episode.imageURL,
                    title = episode.title,
                    progressRatio = episode.progressRatio,
                    onPlayButtonClick = onPlayButtonClick,
                    onCloseButtonClick = onCloseButtonClick,
                    modifier = Modifier.noRippleClickable(onPlayerClick)
                )
            },
            scaffoldState = bottomSheetScaffoldState,
            sheetPeekHeight = dimensionResource(id = R.dimen.miniPlayerHeight),
            sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            sheetContainerColor = MaterialTheme.TV2ColorScheme.background,
            sheetTonalElevation = 0.dp,
            sheetShadowElevation = 0.dp,
            sheetDragHandle = null,
            sheetSwipeEnabled = false,
            containerColor = MaterialTheme.TV2ColorScheme.background,
            contentColor = Color.Transparent,
            content = {},
        )
    }
    // The shadow is on only while the sheet is heading to PartiallyExpanded, the peek position; it
    // is removed as soon as a hide or an expand is targeted, before that animation ends.
    LaunchedEffect(bottomSheetScaffoldState.bottomSheetState.targetValue) {
        shouldShowShadow.value =
            bottomSheetScaffoldState.bottomSheetState.targetValue == SheetValue.PartiallyExpanded
    }
}

@Composable
private fun createMinifiedPlayerBottomSheetShadow(): Brush {
    // Vertical gradient from transparent to 15% black at the midpoint and back to transparent, so
    // the band is darkest in its middle.
    return Brush.verticalGradient(
        colorStops =
        arrayOf(
            0f to Color.Transparent,
            0.5f to Color.Black.copy(alpha = 0.15f),
            1f to Color.Transparent
        )
    )
}


@Composable
private fun MinifiedSheetPreview() {
    TV2NewsTheme {
    }
}
