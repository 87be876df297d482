/*
 * Draws a video control overlay on a translucent black layer, with an optional title at the top,
 * skip-back, play/pause and skip-forward buttons in the centre, and a time row, seek bar and mute
 * and full-screen toggles at the bottom. Every value comes in as a parameter and every user action
 * goes out through a callback, so the caller owns the playback state. The one exception is the
 * seek bar, which keeps its own copy of the progress. A drag changes only that copy, and the final
 * value is reported once the drag ends. Outside progress is copied in through ProgressCollector
 * only while the bar is not pressed.
 */
package dk.tv2.android.core.player.ui.composables.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.github.krottv.compose.sliders.ListenOnPressed
import com.github.krottv.compose.sliders.SliderValueHorizontal

import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.player.ui.composables.overlay.composables.VideoFullScreenToggleButton
import dk.tv2.android.core.player.ui.composables.overlay.composables.VideoMuteToggleButton
import dk.tv2.android.core.player.ui.composables.overlay.composables.VideoPlayPauseButton
import dk.tv2.android.core.player.ui.composables.overlay.composables.VideoSkipButton

import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * progressRatio seeds and updates the seek bar, and onProgressValueChangeFinished gets the bar's
 * value back on the same scale when a drag ends.
 */
@Composable
internal fun VideoVodControlOverlay(
    durationText: String?,
    isFullScreen: Boolean,
    isMuted: Boolean,
    isPlaying: Boolean,
    progressRatio: Float,
    progressText: String?,
    title: String?,
    onPlayPause: () -> Unit,
    onProgressValueChangeFinished: (Float) -> Unit,
    onProgressBarPressedChange: (Boolean) -> Unit,
    onSkipBack: () -> Unit,
    onSkipForward: () -> Unit,
    onToggleFullScreen: () -> Unit,
    onToggleMute: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background comes before the caller's modifier, so any padding the caller adds falls
    // inside the dimmed area.
    Box(
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.6F))
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // Nothing is composed here when the title is null or blank, so the centre and bottom
        // layout do not shift.
        VideoTitleText(title, Modifier.align(Alignment.TopStart))

        // This row fills the whole Box, so the three buttons stay centred in the overlay whatever
        // the title and bottom row contain.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            VideoSkipButton(
                isForward = false,
                onClick = onSkipBack
            )
            // The two equal 42 dp gaps keep play/pause exactly midway between the skip buttons.
            Spacer(modifier = Modifier.width(42.dp))
            VideoPlayPauseButton(
                isPlaying = isPlaying,
                size = 48.dp,
                onToggleClick = onPlayPause
            )
            Spacer(modifier = Modifier.width(42.dp))
            VideoSkipButton(
                isForward = true,
                onClick = onSkipForward
            )
        }

        // BottomRow is the last child of the Box, so it is drawn above the centred row and gets
        // touches first where the two overlap.
        BottomRow(
            durationText = durationText,
            isFullScreen = isFullScreen,
            isMuted = isMuted,
            progressRatio = progressRatio,
            progressText = progressText,
            onFullScreenClick = onToggleFullScreen,
            onMuteClick = onToggleMute,
            onProgressBarPressedChange = onProgressBarPressedChange,
            onProgressValueChangeFinished = onProgressValueChangeFinished,
            modifier = Modifier.align(Alignment.BottomEnd)
        )
    }
}

@Composable
private fun VideoTitleText(text: String?, modifier: Modifier = Modifier) {
    // Returning early emits no text and no padding.
    if (text.isNullOrBlank()) return
    TV2Text(
        text = text,
        style = TV2TextStyle.Body(FontSize.Small),
        modifier = Modifier
            .padding(
                start = 14.dp,
                top = 18.dp
            )
            .then(modifier),
        color = TV2Colors.WHITE
    )
}

@Composable
private fun BottomRow(
    durationText: String?,
    isFullScreen: Boolean,
    isMuted: Boolean,
    progressRatio: Float,
    progressText: String?,
    onFullScreenClick: () -> Unit,
    onMuteClick: () -> Unit,
    onProgressBarPressedChange: (Boolean) -> Unit,
    onProgressValueChangeFinished: (Float) -> Unit,
    modifier: Modifier = Modifier
) {
    // From top to bottom the column holds the times, the seek bar and the toggles.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The time row is inset 12 dp, while the bar below is inset only 6 dp.
        ProgressDurationRow(
            progress = progressText,
            duration = durationText,
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(bottom = 4.dp)

        )
        VideoProgressBar(
            progress = progressRatio,
            onPressedChange = onProgressBarPressedChange,
            onValueChange = onProgressValueChangeFinished,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp)
                .padding(bottom = 12.dp)
                .selectable(
                    selected = false,
                    onClick = {},
                    enabled = true
                )
        )

        BottomActionRow(
            isMuted = isMuted,
            isFullScreen = isFullScreen,
            onMuteToggleClick = onMuteClick,
            onFullScreenToggleClick = onFullScreenClick,
            modifier = Modifier.padding(
                start = 16.dp,
                end = 12.dp,
                bottom = 12.dp,
            )
        )
    }
}

@Composable
private fun ProgressDurationRow(
    progress: String?,
    duration: String?,
    modifier: Modifier = Modifier
) {
    // Both strings are required: if either is null or blank, the whole row and its padding are
    // dropped and the bar moves up.
    if (progress.isNullOrBlank() || duration.isNullOrBlank()) return
    Row(
        modifier = Modifier.fillMaxWidth().then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        TV2Text(
            text = progress,
            style = TV2TextStyle.Body(FontSize.Small),
            color = TV2Colors.WHITE
        )
        TV2Text(
            text = duration,
            style = TV2TextStyle.Body(FontSize.Small),
            color = TV2Colors.WHITE
        )
    }
}

@Composable
private fun VideoProgressBar(
    progress: Float,
    onPressedChange: (Boolean) -> Unit,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The initial progress is taken only once. Later values of progress reach this state only
    // through the LaunchedEffect below.
    val localProgress = remember { mutableFloatStateOf(progress) }

    val interactionSource = remember { MutableInteractionSource() }
    // Only the LaunchedEffect reads this flag, to decide whether to accept outside progress.
    val isPressed = remember { mutableStateOf(false) }

    // The remember is keyed on the callback so that a new onPressedChange is used. The flag is set
    // before the call is forwarded, so the effect sees the pressed state first.
    val onPressedChangeOuter: (Boolean) -> Unit = remember(onPressedChange) {
        { pressed: Boolean ->
            isPressed.value = pressed
            onPressedChange(pressed)
        }
    }
    interactionSource.ListenOnPressed(onPressedChangeOuter)

    // Each drag step updates only the local copy, so the caller is not called on every move.
    val onSliderValueChange: (Float) -> Unit = remember {
        {
            localProgress.floatValue = it
        }
    }
    // The caller gets a single value when the drag ends. For example, a drag from 0.33 to 0.5
    // reports 0.5 once.
    val onSliderValueChangeFinished: () -> Unit = remember(onValueChange) {
        {
            onValueChange(localProgress.floatValue)
        }
    }

    // The thumb slot is empty, so the bar shows only the track with no visible handle.
    SliderValueHorizontal(
        value = localProgress.floatValue,
        onValueChange = onSliderValueChange,
        modifier = Modifier.fillMaxWidth().then(modifier),
        onValueChangeFinished = onSliderValueChangeFinished,
        interactionSource = interactionSource,
        thumbSizeInDp = DpSize(8.dp, 8.dp),
        thumb = { _, _, _, _, _ -> },
    )

    // While the user drags the slider, external progress updates are ignored
    LaunchedEffect(progress) {
        // The effect restarts whenever progress changes. If the bar is pressed at that moment the
        // new value is dropped and is not applied after release, so the thumb keeps the user's
        // value. For example, if progress moves from 0.40 to 0.41 mid-drag, the bar still shows
        // the dragged value.
        if (isPressed.value) return@LaunchedEffect

        // progress is a plain parameter here, so the flow yields the current value and the
        // collector copies it into localProgress. Each later value arrives through the effect
        // restarting.
        snapshotFlow { progress }
            .distinctUntilChanged()
            .collect(ProgressCollector(localProgress))
    }
}

@Composable
private fun BottomActionRow(
    isMuted: Boolean,
    isFullScreen: Boolean,
    onMuteToggleClick: () -> Unit,
    onFullScreenToggleClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The mute toggle sits at the start of the row.
        VideoMuteToggleButton(
            isMuted = isMuted,
            onMuteToggleClick = onMuteToggleClick
        )
        // The weighted spacer takes whatever width the row has left, which pushes the full-screen
        // toggle to the far end.
        Spacer(modifier = Modifier.weight(1F))
        VideoFullScreenToggleButton(
            isFullScreen = isFullScreen,
            onToggleClick = onFullScreenToggleClick,
        )
    }
}

@Composable
private fun VodControlPreview() {
    // Renders the overlay with fixed sample texts, a 0.33 progress ratio and no-op callbacks.
    VideoVodControlOverlay(
        durationText = "00:30",
        isFullScreen = false,
        isMuted = false,
        isPlaying = false,
        progressRatio = 0.33F,
        progressText = "00:10",
        title = "Svensk pressemøde i NATO",
        onPlayPause = { },
        onProgressValueChangeFinished = {},
        onSkipBack = {},
        onSkipForward = {},
        onToggleFullScreen = {},
        onToggleMute = {},
        onProgressBarPressedChange = {},
    )
}
