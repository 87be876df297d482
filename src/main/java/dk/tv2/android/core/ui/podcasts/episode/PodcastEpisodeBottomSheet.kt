/*
 * Shows a full-screen modal bottom sheet for one podcast episode. It is driven by a
 * PodcastEpisodeState and reports each user interaction back as a PodcastEpisodeAction.
 * PodcastEpisodeBottomSheet owns the sheet state and opens or closes the sheet whenever
 * state.isShown changes. The content first picks which episode object to display, then stacks an
 * animated blurred background, a close button, a header with cover art, playback controls and
 * progress, and a scrolling title and description. The header and the progress bar each branch on
 * the episode's playingState, and the slider reports a position only when a drag ends.
 */
package dk.tv2.android.core.ui.podcasts.episode

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.text.HtmlCompat
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.FontSize
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisodePlayingState
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.article.getHeadlineLineheight
import dk.tv2.android.core.ui.podcasts.composables.LargePlayButton
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.FallbackImage
import dk.tv2.android.core.ui.util.compose.tv2Bold
import dk.tv2.android.core.ui.util.compose.tv2Medium
import dk.tv2.android.core.ui.util.compose.tv2Regular
import dk.tv2.android.core.ui.util.podcast.PodcastUtils
import kotlinx.coroutines.launch

/**
 * The caller holds the state and handles the actions. This composable turns isShown into show and
 * dismiss calls on the sheet and passes the content's actions straight through.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PodcastEpisodeBottomSheet(
    state: PodcastEpisodeState,
    onAction: (PodcastEpisodeAction) -> Unit
) {

    // The scope is tied to this composition, so showSheet and dismissSheet can run in coroutines
    // launched from plain callbacks.
    val coroutineScope = rememberCoroutineScope()
    // With skipPartiallyExpanded set to true, the sheet goes straight from hidden to fully
    // expanded and has no half-open resting state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Both callbacks launch a coroutine and return at once, so they fit anywhere a plain () ->
    // Unit is expected.
    val onShowRequest: () -> Unit = {
        coroutineScope.launch {
            showSheet(sheetState)
        }
    }
    // This callback also handles a swipe down or an outside tap on the ModalBottomSheet, and it is
    // wired to the close chevron in the content.
    val onDismissRequest: () -> Unit = {
        coroutineScope.launch {
            dismissSheet(sheetState, onAction)
        }
    }

    // The ModalBottomSheet is only composed while isShown is true, and it leaves composition as
    // soon as the flag turns false.
    if (state.isShown) {
        // fillMaxSize, RectangleShape and a null dragHandle together make the sheet cover the
        // whole screen with square corners and no grip.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = Modifier.fillMaxSize(),
            sheetState = sheetState,
            shape = RectangleShape,
            dragHandle = null
        ) {
            PodcastEpisodeBottomSheetContent(
                state = state,
                onAction = onAction,
                onDismissRequest = onDismissRequest
            )
        }
    }

    // The effect is keyed on isShown, so it runs once on first composition and again each time the
    // flag flips. When true it opens the sheet through onShowRequest; when false it passes
    // sheetState and onAction to dismissSheet.
    LaunchedEffect(state.isShown) {
        if (state.isShown) {
            onShowRequest()
        } else {
            onDismissRequest()
        }
    }
}

@Composable
private fun PodcastEpisodeBottomSheetContent(
    state: PodcastEpisodeState,
    onAction: (PodcastEpisodeAction) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // If the shown episode has the same referenceId as currentEpisode, the currentEpisode object
    // is displayed instead, so its playingState and progressRatio drive the view. Any other
    // episode is displayed from shownEpisode unchanged.
    val podcastForViewing = if (state.shownEpisode.referenceId == state.currentEpisode.referenceId)
        state.currentEpisode else state.shownEpisode

    Box(Modifier.fillMaxSize()) {
        PodcastEpisodeBottomSheetBackground(podcastForViewing.imageURL)

        // The Column is drawn over the animated background and paints its own
        // baseNavigationBackground colour across the full size.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.coreCustomColorScheme.baseNavigationBackground)
        ) {
            TopMenuBar(onDismissRequest)

            // Each callback wraps one PodcastEpisodeAction. Only the play action carries an
            // episode (podcastForViewing); the backward, forward and slider actions do not.
            PodcastEpisodeHeader(
                episode = podcastForViewing,
                onBackwardButtonClick = { onAction.invoke(PodcastEpisodeAction.OnBackwardButtonClick) },
                onPlayButtonClick = { onAction.invoke(PodcastEpisodeAction.OnPlayButtonClick(podcastForViewing)) },
                onForwardButtonClick = { onAction.invoke(PodcastEpisodeAction.OnForwardButtonClick) },
                onProgressChange = { onAction.invoke(PodcastEpisodeAction.OnProgressBarSliderChange(it)) }
            )

            PodcastEpisodeBody(
                title = podcastForViewing.title,
                description = podcastForViewing.description
            )
        }
    }
}

/**
 * Two animations start once when this background enters composition: a rotation and a fade-in.
 * Both Animatables are remembered, so recomposition neither restarts nor resets them.
 */
@Composable
private fun PodcastEpisodeBottomSheetBackground(imageUrl: String) {
    val rotation = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        // infiniteRepeatable restarts from 0 after each full turn. At 60,000 ms per 360° the image
        // turns 6 degrees per second, at a constant speed because of LinearEasing.
        rotation.animateTo(
            360f,
            animationSpec = infiniteRepeatable(
                tween(60_000, 0, LinearEasing)
            )
        )
    }
    val fadeIn = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        // The whole background, veil included, fades from invisible to fully opaque over 3.2
        // seconds, and only once.
        fadeIn.animateTo(1f, animationSpec = tween(3200, 0, LinearEasing))
    }

    Box(Modifier
        .fillMaxSize()
        .alpha(fadeIn.value)) {
        // This white veil at 60% opacity has zIndex 1, so it draws above the image at zIndex 0
        // whatever the declaration order.
        Box(
            modifier = Modifier
                .zIndex(1f)
                .fillMaxSize()
                .background(Color.White.copy(alpha = 0.6f))
        )

        // The request is rebuilt on every recomposition. It loads the same imageURL that the
        // header shows as the cover.
        val imageRequest = ImageRequest
            .Builder(LocalContext.current)
            .data(imageUrl)
            .build()
        val painter = rememberAsyncImagePainter(model = imageRequest, contentScale = ContentScale.FillBounds)

        // The image is enlarged 2.5 times around its centre, turned by the current animated angle
        // and then blurred with a 100 dp radius.
        Image(
            modifier = Modifier
                .zIndex(0f)
                .graphicsLayer(
                    scaleX = 2.5f,
                    scaleY = 2.5f,
                    rotationZ = rotation.value
                )
                .blur(100.dp)
                .fillMaxSize(),
            painter = painter,
            contentDescription = "Background image",
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * This bar holds only the chevron button, and a click on it runs the sheet's dismiss request.
 */
@Composable
private fun TopMenuBar(
    onCloseClick: () -> Unit
) {
    TopMenuBarChevronButton(onCloseClick)
}

@Composable
private fun TopMenuBarChevronButton(
    onClick: () -> Unit
) {
    // The button is a round 40 dp circle with 10 dp inner padding, which leaves a 20 dp icon area
    // (40 - 2 × 10). Its fill is the midnight colour at 48% opacity, with no border.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .padding(12.dp)
            .size(40.dp),
        shape = CircleShape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = MaterialTheme.coreCustomColorScheme.baseAbsolutesMidnight.copy(alpha = 0.48f)
        ),
        border = null,
        contentPadding = PaddingValues(10.dp)
    ) {
        Icon(
            painter = painterResource(dk.tv2.android.core.ui.R.drawable.ic_chevron_down),
            tint = MaterialTheme.coreCustomColorScheme.neutralWhite,
            contentDescription = "Close"
        )
    }
}

@Composable
private fun TopMenuBarBluetoothButton(onClick: () -> Unit) {
    // This button uses the same round 40 dp style, but its 8 dp padding leaves a 24 dp icon area,
    // its fill is solid neutral500, and it has no outer padding.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.size(40.dp),
        shape = CircleShape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = MaterialTheme.coreCustomColorScheme.neutral500
        ),
        border = null,
        contentPadding = PaddingValues(8.dp)
    ) {
        Icon(
            painter = painterResource(id = dk.tv2.android.core.ui.R.drawable.ic_bluetooth),
            tint = MaterialTheme.coreCustomColorScheme.neutralWhite,
            contentDescription = "Bluetooth"
        )
    }
}

/**
 * Lays out the cover art first, then a fixed-height area whose control row and progress view are
 * both chosen from episode.playingState.
 */
@Composable
private fun PodcastEpisodeHeader(
    episode: PodcastEpisode,
    onBackwardButtonClick: () -> Unit,
    onPlayButtonClick: () -> Unit,
    onForwardButtonClick: () -> Unit,
    onProgressChange: (Float) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val logoUrl = episode.imageURL
        HeaderImage(logoUrl)

        // The area is fixed at 198 dp, so switching between the inactive, loading and active
        // branches does not move the body text below it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(198.dp),
        ) {
            // INACTIVE shows only a play button. LOADING shows no controls, because the progress
            // view shows a spinner in that case. Every other state shows the skip and play row,
            // and the play button takes its playing look only for PLAYING.
            when (episode.playingState) {
                PodcastEpisodePlayingState.INACTIVE -> {
                    InactiveInteractionRow(
                        onPlayButtonClick
                    )
                }

                PodcastEpisodePlayingState.LOADING -> { }

                else -> {
                    ActiveInteractionRow(
                        isPlaying = episode.playingState == PodcastEpisodePlayingState.PLAYING,
                        onBackwardButtonClick = onBackwardButtonClick,
                        onPlayButtonClick = onPlayButtonClick,
                        onForwardButtonClick = onForwardButtonClick
                    )
                }
            }
            // The progress view branches on the same playingState independently of the control row
            // above it.
            PodcastEpisodeProgressBar(
                state = episode.playingState,
                duration = episode.duration,
                progressRatio = episode.progressRatio,
                onProgressChange = onProgressChange
            )
        }
    }
}

@Composable
private fun HeaderImage(imageUrl: String) {
    // While the image loads, a transparent placeholder keeps the 192 dp square empty. If the
    // request fails, the square fallback image is drawn instead.
    Image(
        painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .error(FallbackImage.PLACEHOLDER_SQUARE)
                .placeholder(FallbackImage.TRANSPARENT)
                .build(),
            contentScale = ContentScale.FillBounds
        ),
        contentDescription = "Podcast cover image",
        modifier = Modifier
            .padding(horizontal = 84.dp)
            .padding(top = 35.dp)
            .size(192.dp)
    )
}

/**
 * The backward and forward buttons sit 24 dp on either side of the large play button. isPlaying
 * only changes the play button's look; each of the three clicks goes straight to its callback.
 */
@Composable
private fun ActiveInteractionRow(
    isPlaying: Boolean,
    onBackwardButtonClick: () -> Unit,
    onPlayButtonClick: () -> Unit,
    onForwardButtonClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 48.dp), //top
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BackwardButton(onBackwardButtonClick)

        Spacer(modifier = Modifier.width(24.dp))

        LargePlayButton(
            isPlaying = isPlaying,
            onClick = onPlayButtonClick
        )

        Spacer(modifier = Modifier.width(24.dp))

        ForwardButton(onForwardButtonClick)
    }
}

@Composable
private fun RowScope.BackwardButton(
    onClick: () -> Unit
) {
    // The state starts at false with a target of true, so AnimatedVisibility plays its enter
    // animation on first composition. Because it is remembered, the animation does not replay on
    // recomposition.
    val state = remember { MutableTransitionState(false).apply { targetState = true } }
    // The button slides in over 400 ms with LinearOutSlowInEasing. Its starting offset comes from
    // backwardButtonInitialOffset applied to the content's full width.
    AnimatedVisibility(
        visibleState = state,
        enter = slideInHorizontally(
            animationSpec = tween(
                durationMillis = 400,
                easing = LinearOutSlowInEasing
            ),
            initialOffsetX = { backwardButtonInitialOffset(it) }
        )
    ) {
        // The 32 dp icon is made clickable directly, with no button around it, so the touch area
        // is the icon's own bounds.
        Icon(
            painter = painterResource(dk.tv2.android.core.ui.R.drawable.ic_back_10),
            contentDescription = "content description",
            modifier = Modifier
                .size(32.dp)
                .clickable { onClick.invoke() },
            tint = MaterialTheme.coreCustomColorScheme.neutralMidnight
        )
    }
}

@Composable
private fun RowScope.ForwardButton(
    onClick: () -> Unit
) {
    // Like the backward button, this state makes the slide-in play once, on first composition.
    val state = remember { MutableTransitionState(false).apply { targetState = true } }
    // The button slides in with the same 400 ms timing as the backward one, but its starting
    // offset comes from forwardButtonInitialOffset.
    AnimatedVisibility(
        visibleState = state,
        enter = slideInHorizontally(
            animationSpec = tween(
                durationMillis = 400,
                easing = LinearOutSlowInEasing
            ),
            initialOffsetX = { forwardButtonInitialOffset(it) }
        )
    ) {
        Icon(
            painter = painterResource(dk.tv2.android.core.ui.R.drawable.ic_forward_10),
            contentDescription = "content description",
            modifier = Modifier
                .size(32.dp)
                .clickable { onClick.invoke() },
            tint = MaterialTheme.coreCustomColorScheme.neutralMidnight
        )
    }
}

@Composable
private fun InactiveInteractionRow(
    onPlayButtonClick: () -> Unit
) {
    // The play button appears alone, always in its not-playing look, at the same 48 dp top offset
    // as the active row, so it stays level with the active play button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 48.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LargePlayButton(
            isPlaying = false,
            onClick = onPlayButtonClick
        )
    }
}

@Composable
private fun PodcastEpisodeBody(
    title: String,
    description: String
) {
    // Only this column scrolls. The header above keeps its place while a long description is
    // scrolled.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        PodcastEpisodeBodyTitle(title)
        Spacer(modifier = Modifier.height(8.dp))
        PodcastEpisodeBodyDescription(description)
    }
}

@Composable
private fun PodcastEpisodeBodyTitle(
    title: String,
) {
    Text(
        text = title,
        style = TextStyle(
            color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
            fontSize = FontSizes.medium,
            fontFamily = tv2Bold
        )
    )

}

@Composable
private fun PodcastEpisodeBodyDescription(
    description: String,
) {
    Text(
        text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT).toString(),
        style = TextStyle(
            color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Regular,
            lineHeight = FontSize.XXSMALL.getHeadlineLineheight(),
        )
    )
}

@Composable
private fun PodcastEpisodeProgressBar(
    state: PodcastEpisodePlayingState,
    duration: Int,
    progressRatio: Float,
    onProgressChange: (Float) -> Unit
) {
    // INACTIVE shows a prompt text, and LOADING shows a spinner with a label. PLAYING, PAUSED and
    // COMPLETED show the time labels and the slider; any other state renders nothing here.
    when (state) {
        PodcastEpisodePlayingState.INACTIVE -> {
            ProgressBarInactiveView()
        }

        PodcastEpisodePlayingState.LOADING -> {
            ProgressBarLoadingView()
        }

        PodcastEpisodePlayingState.PLAYING, PodcastEpisodePlayingState.PAUSED, PodcastEpisodePlayingState.COMPLETED -> {
            ProgressBarActiveView(
                duration = duration,
                progressRatio = progressRatio,
                onProgressChange = onProgressChange
            )
        }

        else -> { }
    }
}

@Composable
private fun ProgressBarActiveView(
    duration: Int,
    progressRatio: Float,
    onProgressChange: (Float) -> Unit
) {
    // The elapsed and total times sit at opposite ends of one row, above the slider, with 8 dp
    // more inset than the slider itself.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(24.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The elapsed value is derived from the ratio and truncated. For example, a duration
            // of 1754 with progressRatio 0.11 gives 192.94, which is passed on as 192.
            DurationText((duration * progressRatio).toInt())
            DurationText(duration)
        }

        ProgressBarSlider(
            progressRatio = progressRatio,
            onProgressChange = onProgressChange
        )
    }

    // This spacer comes after the inner Column, so it is added to the caller's layout rather than
    // inside the padded column.
    Spacer(modifier = Modifier.height(24.dp))
}

/**
 * This view is previewed in both light and dark mode at 390 dp width. It takes no parameters, so
 * it renders exactly as composed here.
 */
@Preview(
    name = "Light theme",
    widthDp = 390,
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Preview(
    name = "Dark theme",
    widthDp = 390,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun ProgressBarInactiveView() {
    // Shows a centred prompt in place of the slider, with 12 dp above it and 48 dp below it.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = stringResource(R.string.progress_bar_play_episode),
            style = TextStyle(
                color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                fontSize = FontSizes.small,
                fontFamily = tv2Medium,
                textAlign = TextAlign.Center,
            )
        )

        Spacer(modifier = Modifier.height(48.dp))
    }
}

/**
 * This view is previewed in both light and dark mode at 390 dp width, like the inactive view.
 */
@Preview(
    name = "Light theme",
    widthDp = 390,
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Preview(
    name = "Dark theme",
    widthDp = 390,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun ProgressBarLoadingView() {
    Column(
        Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(48.dp))

        // The 48 dp spinner uses a 6 dp stroke on a transparent track. With no progress value
        // passed, it spins indefinitely.
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = MaterialTheme.coreCustomColorScheme.neutralMidnight,
            strokeWidth = 6.dp,
            backgroundColor = Color.Transparent
        )

        Spacer(modifier = Modifier.height(36.dp))

        Text(
            text = stringResource(R.string.progress_bar_loading),
            style = TextStyle(
                color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                fontSize = FontSizes.small,
                fontFamily = tv2Medium,
                textAlign = TextAlign.Center,
            )
        )

        Spacer(modifier = Modifier.height(48.dp))
    }
}

@Composable
private fun ProgressBarSlider(
    progressRatio: Float,
    onProgressChange: (Float) -> Unit
) {
    // The slider keeps its own value, so the thumb follows the finger at once. This value is
    // remembered once and does not take new ratios on its own.
    var sliderValue by remember { mutableStateOf(progressRatio) }
    val interactionSource = remember { MutableInteractionSource() }
    // This tracks whether the thumb is currently being dragged, read from drag interactions on the
    // slider's interaction source.
    val isPressed by interactionSource.collectIsDraggedAsState()
    // The slider uses its default range of 0 to 1, so the ratio maps onto it directly. A new
    // position is reported only when the drag or tap ends, and the value sent is the last local
    // one.
    Slider(
        value = sliderValue,
        onValueChange = { sliderValue = it },
        modifier = Modifier.height(18.dp),
        onValueChangeFinished = { onProgressChange.invoke(sliderValue) },
        colors = SliderDefaults.colors(
            thumbColor = MaterialTheme.coreCustomColorScheme.neutralWhite,
            activeTrackColor = MaterialTheme.coreCustomColorScheme.brandNewsPrimary,
            inactiveTrackColor = MaterialTheme.coreCustomColorScheme.neutral400
        ),
        interactionSource = interactionSource
    )

    // The effect is keyed on progressRatio, so each new ratio from outside moves the thumb unless
    // a drag is under way. If one is, that update is skipped, and the next ratio change brings the
    // thumb back in sync.
    LaunchedEffect(progressRatio) {
        if (!isPressed) {
            sliderValue = progressRatio
        }
    }
}

@Composable
private fun DurationText(duration: Int) {
    // Formatting of the raw Int is left to PodcastUtils.getDurationDisplay. The text uses the
    // xxSmall size with a fixed 12 sp line height, so both time labels line up.
    Text(
        text = PodcastUtils.getDurationDisplay(duration),
        style = TextStyle(
            color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
            fontSize = FontSizes.xxSmall,
            fontFamily = tv2Medium,
            lineHeight = 12.sp
        )
    )
}

@Preview(
    name = "Light theme",
    widthDp = 390,
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Preview(
    name = "Dark theme",
    widthDp = 390,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
/**
 * Renders only the sheet content, not the modal sheet, inside the app theme. The state comes from
 * PodcastEpisodeState.EMPTY with only isShown and shownEpisode replaced, and the action and
 * dismiss callbacks do nothing.
 */
@Composable
fun PodcastEpisodeBottomSheetPreview() {
    // The episode is PLAYING with duration 1754 and progressRatio 0.11, so the preview shows the
    // active control row and a slider with 192 elapsed. Its HTML description runs through the
    // fromHtml path.
    val episode = PodcastEpisode(
        id = 1689642019000,
        description = "<p>Den 19. februar 2000 vinder Brødrene Olsen det danske Melodi Grand Prix med sangen ‘Smuk som et stjerneskud’. Senere på året går sangen hele vejen og vinder også Eurovision Song Contest.</p><br><p>For journalist og TV-vært Mette Lund bliver den 19. februar en dato, hun aldrig glemmer. Den 29-årige sportsvært bliver hyret ind som vært på showet, selvom hun aldrig har stået på en scene før. Opgaven ændrer Mettes arbejdsliv.</p><br><p>I dagens sommerafsnit fortæller hun om følelsen af at blive kastet ud på dybt vand for rullende kameraer.</p><p>&nbsp;</p><p>Medvirkende: Mette Lund</p><p>Vært: Peter Holm</p><p>Produceret af Podads for TV 2</p><p>Lyddesign: Søren Berg</p><p>Tilrettelæggere: Line Dahl og Karen Vang</p><p>Redaktør: Karen Vang</p><br /><hr><p style=\'color:grey; font-size:0.75em;\'> Hosted on Acast. See <a style=\'color:grey;\' target=\'_blank\' rel=\'noopener noreferrer\' href=\'https://acast.com/privacy\'>acast.com/privacy</a> for more information.</p>",
        duration = 1754,
        fileSize = 70200423,
        imageURL = "https://assets.pippa.io/shows/63fc70ee188c3600117f9aab/1680072767389-d44057343c63717c42ee2190447c4457.jpeg",
        mediaURL = "https://sphinx.acast.com/p/open/s/63fc70ee188c3600117f9aab/e/64a51bd70b502b0011e6468d/media.mp3",
        playingState = PodcastEpisodePlayingState.PLAYING,
        playbackPosition = null,
        podcastTitle = "Dato - TV 2s nyhedspodcast",
        progressRatio = 0.11f,
        referenceId = "64a51bd70b502b0011e6468d",
        title = "DATOen jeg aldrig glemmer - Mette Lund",
        viewType = ViewItemType.PodcastEpisode
    )
    CorelibrariesTheme {
        PodcastEpisodeBottomSheetContent(
            state = PodcastEpisodeState.EMPTY.copy(
                isShown = true,
                shownEpisode = episode
            ),
            onAction = {},
            onDismissRequest = {},
        )
    }
}
