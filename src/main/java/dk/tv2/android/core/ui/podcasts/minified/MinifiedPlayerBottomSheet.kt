package dk.tv2.android.core.ui.podcasts.minified

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisodePlayingState
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.noRippleClickable

/**
 * A minified player bottom sheet that appears at the bottom of the screen as a permanent view until it is dismissed by
 * the user.
 * ### This component should not be used in a BottomSheetScaffold with other bottom sheets
 *
 * @param bottomSheetScaffoldState State of the current [BottomSheetScaffold]
 * @param episode Data that will be shown in the player
 * @param onPlayerClick What to do when player body is clicked
 * @param onPlayButtonClick What to do when play button is clicked
 * @param onCloseButtonClick What to do when close button is clicked
 *
 * Simple usage:
 * ```
 *     val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
 *         bottomSheetState = rememberStandardBottomSheetState(
 *             confirmValueChange = {
 *                 it != SheetValue.Hidden
 *             },
 *             skipHiddenState = false,
 *         ),
 *     )
 *
 *     MinifiedPlayerBottomSheet(
 *         bottomSheetScaffoldState = bottomSheetScaffoldState,
 *         ...
 * ```
 *
 * ### Important: `confirmValueChange` must be set in bottomSheetScaffold with a Partially shown bottom sheet.
 * When dragging the player downwards it should become fully hidden, but should not show again
 *
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun MinifiedPlayerBottomSheet(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    episode: PodcastEpisode,
    onPlayerClick: () -> Unit,
    onPlayButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
) {
    // Starts false, so the first frame has no shadow until the effect below has read the sheet
    // state.
    var shouldShowShadow by remember { mutableStateOf(false) }
    // BottomCenter anchors the shadow to the same bottom edge as the sheet. The shadow is 24dp
    // tall with 56dp bottom padding, so it spans 56–80dp from the bottom. Its top 8dp sticks out
    // above the 72dp peek height.
    Box(contentAlignment = Alignment.BottomCenter) {
        if (shouldShowShadow) {
            // Drawn before the scaffold, so the sheet paints over the lower part of this strip and
            // only the upper edge shows as a shadow.
            Box(
                modifier = Modifier
                    .padding(bottom = 56.dp) // Make shadow pop out above mini player
                    .widthIn(max = 640.dp)
                    .fillMaxWidth()
                    .height(24.dp)
                    .background(
                        brush = createMinifiedPlayerBottomSheetShadow(),
                        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                    )
                    .blur(16.dp),
            )
        }
        // Swiping is off and there is no drag handle, so the sheet only changes value through
        // calls on bottomSheetScaffoldState. Both elevations are 0dp, so the only shadow is the
        // custom strip above.
        BottomSheetScaffold(
            sheetContent = {
                MinifiedAudioPlayer(
                    isPlaying = episode.playingState == PodcastEpisodePlayingState.PLAYING,
                    imageUrl = episode.imageURL,
                    title = episode.title,
                    progress = episode.progressRatio,
                    onPlayButtonClick = onPlayButtonClick,
                    onCloseButtonClick = onCloseButtonClick,
                    modifier = Modifier
                        .noRippleClickable(onPlayerClick),
                )
            },
            scaffoldState = bottomSheetScaffoldState,
            sheetPeekHeight = 72.dp,
            sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            sheetContainerColor = MaterialTheme.coreCustomColorScheme.background,
            sheetTonalElevation = 0.dp,
            sheetShadowElevation = 0.dp,
            sheetDragHandle = null,
            sheetSwipeEnabled = false,
            containerColor = MaterialTheme.coreCustomColorScheme.background,
            contentColor = Color.Transparent,
        ) { /* Empty content. Not the responsibility of this components to define content */ }
    }

    // Keyed on targetValue rather than currentValue, so the shadow reacts as soon as the sheet
    // starts moving instead of after the animation settles. It shows only while heading to
    // PartiallyExpanded; Expanded and Hidden both remove it.
    LaunchedEffect(bottomSheetScaffoldState.bottomSheetState.targetValue) {
        shouldShowShadow = bottomSheetScaffoldState.bottomSheetState.targetValue == SheetValue.PartiallyExpanded
    }
}

/**
 * The alpha rises from 0 at the top to 0.15 black at the middle and falls back to 0 at the bottom.
 * Together with the blur, this gives a soft band with no hard edges.
 */
@Composable
private fun createMinifiedPlayerBottomSheetShadow(): Brush = Brush.verticalGradient(
    colorStops = arrayOf(
        0f to Color.Transparent,
        0.5f to Color.Black.copy(0.15f),
        1f to Color.Transparent,
    ),
)

@Suppress("UnusedPrivateMember")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MinifiedSheetPreview() {
    CorelibrariesTheme {
        // Indexing at 1 requires the mock list to hold at least two episodes.
        var episode by remember { mutableStateOf(PodcastEpisode.MockEpisodeList[1]) }
        // skipHiddenState = false keeps Hidden as a defined value, while confirmValueChange
        // rejects any change into Hidden. This matches the setup that the public function's
        // documentation requires.
        val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
            bottomSheetState = rememberStandardBottomSheetState(
                initialValue = SheetValue.PartiallyExpanded,
                confirmValueChange = {
                    it != SheetValue.Hidden
                },
                skipHiddenState = false,
            ),
        )

        // Clicking the body and clicking the play button both toggle between PLAYING and STOPPED,
        // so either control can exercise the isPlaying rendering.
        MinifiedPlayerBottomSheet(
            bottomSheetScaffoldState = bottomSheetScaffoldState,
            episode = episode,
            onPlayerClick = {
                episode = episode.copy(playingState =
                if (episode.playingState == PodcastEpisodePlayingState.PLAYING) {
                    PodcastEpisodePlayingState.STOPPED
                } else {
                    PodcastEpisodePlayingState.PLAYING
                })
            },
            onPlayButtonClick = {
                episode = episode.copy(playingState =
                if (episode.playingState == PodcastEpisodePlayingState.PLAYING) {
                    PodcastEpisodePlayingState.STOPPED
                } else {
                    PodcastEpisodePlayingState.PLAYING
                })
            },
            onCloseButtonClick = {
                episode = episode.copy(playingState = PodcastEpisodePlayingState.STOPPED)
            },
        )
        // Resetting progressRatio to 0 lets the progress display be checked at its lower bound.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = {
                episode = episode.copy(progressRatio = 0f)
            }) {
                Text(text = "Reset progress")
            }
        }
    }
}
