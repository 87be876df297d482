/*
 * Shows a full-screen modal sheet for one podcast episode, with a blurred backdrop that fades in,
 * a close button, cover art, playback controls, a progress slider, and the episode title and HTML
 * description. The isShown flag drives visibility: a LaunchedEffect keyed on it calls
 * showBottomSheet or dismissBottomSheet on one shared sheet state. The same dismiss lambda is
 * handed to both the sheet and the close button. User input leaves only as
 * CorePodcastEpisodeAction values passed to onAction. The episode's playingState selects which
 * control row and which progress view are drawn, and the slider keeps its own thumb position,
 * reporting a seek ratio only when the gesture ends.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package dk.tv2.android.core.editorial.ui.podcastlist.episode

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.ButtonDefaults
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
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.FallbackImage
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.designsystem.primary
import dk.tv2.android.core.editorial.R
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.FontSize
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisodePlayingState
import dk.tv2.android.core.editorial.ui.article.util.font.getHeadlineLineHeight
import dk.tv2.android.core.ui.podcasts.composables.LargePlayButton
import dk.tv2.android.core.editorial.ui.podcastlist.util.PodcastUtil
import kotlinx.coroutines.launch

/**
 * The sheet is composed only while isShown is true, and the caller owns that flag. Showing and
 * hiding go through showBottomSheet and dismissBottomSheet on the remembered sheet state, and
 * onAction is passed to the dismiss path as well.
 */
@Composable
fun CorePodcastEpisodeBottomSheet(
    isShown: Boolean,
    shownEpisode: PodcastEpisode,
    currentEpisode: PodcastEpisode,
    onAction: (CorePodcastEpisodeAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping at a half-expanded step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Showing and hiding suspend while the sheet animates, so each request is launched in the
    // composition's scope, which is cancelled when this composable leaves composition.
    val onShowRequest: () -> Unit = { coroutineScope.launch { showBottomSheet(sheetState) } }
    val onDismissRequest: () -> Unit = { coroutineScope.launch { dismissBottomSheet(sheetState, onAction) } }

    if (isShown) {
        // The transparent scrim, rectangle shape and missing drag handle make the sheet look like
        // a full page. safeDrawing insets keep its content clear of the system bars, and the
        // caller's modifier is applied after fillMaxSize.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = Modifier
                .fillMaxSize()
                .then(modifier),
            sheetState = sheetState,
            shape = RectangleShape,
            scrimColor = Color.Transparent,
            dragHandle = null,
            contentWindowInsets = { WindowInsets.safeDrawing },
        ) {
            PodcastEpisodeBottomSheetContent(
                shownEpisode = shownEpisode,
                currentEpisode = currentEpisode,
                onAction = onAction,
                onDismissRequest = onDismissRequest,
            )
        }
    }

    // Runs on the first composition and again on every change of isShown. If isShown starts false,
    // onDismissRequest therefore fires once at startup, which reaches dismissBottomSheet and
    // onAction.
    LaunchedEffect(isShown) {
        if (isShown) onShowRequest() else onDismissRequest()
    }
}

/**
 * Picks the episode to render, then layers the backdrop under a column made of the close bar, the
 * header and the scrolling body. Play clicks wrap that chosen episode in OnPlayButtonClick.
 */
@Composable
private fun PodcastEpisodeBottomSheetContent(
    shownEpisode: PodcastEpisode,
    currentEpisode: PodcastEpisode,
    onAction: (CorePodcastEpisodeAction) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Prefer the current episode when both refer to the same one
    val shouldDisplayShown = shownEpisode.referenceId != currentEpisode.referenceId
    // Example: shown id "a" and current id "b" render shownEpisode, while ids "a" and "a" render
    // currentEpisode.
    val podcastEpisode = if (shouldDisplayShown) shownEpisode else currentEpisode

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Drawn first inside the Box, so the Column that follows paints over it.
        PodcastEpisodeBottomSheetBackground(podcastEpisode.imageURL)
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            TopMenuBar(
                onCloseClick = onDismissRequest,
            )
            PodcastEpisodeHeader(
                episode = podcastEpisode,
                onBackwardButtonClick = { onAction(CorePodcastEpisodeAction.OnBackwardButtonClick) },
                onPlayButtonClick = { onAction(CorePodcastEpisodeAction.OnPlayButtonClick(podcastEpisode)) },
                onForwardButtonClick = { onAction(CorePodcastEpisodeAction.OnForwardButtonClick) },
                onProgressChange = { onAction(CorePodcastEpisodeAction.OnProgressBarSliderChange(it)) },
            )
            PodcastEpisodeBody(
                podcastEpisode.title,
                podcastEpisode.description,
            )
        }
    }
}

/**
 * Fades a stretched, heavily blurred copy of the cover from invisible to fully opaque, linearly
 * over 3200 ms. Unlike HeaderImage, this request sets no placeholder or error image.
 */
@Composable
private fun PodcastEpisodeBottomSheetBackground(imageUrl: String?) {
    val context = LocalContext.current

    // Starts at 0 so the first frame shows nothing, and remember keeps the value across
    // recompositions so the fade does not restart.
    val animatedAlpha = remember { Animatable(0f) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .alpha(animatedAlpha.value),
    ) {
        Box(
            modifier = Modifier
                .zIndex(2f)
                .fillMaxSize(),
        )

        // The zIndex of 1 keeps the image below the empty zIndex 2 box. graphicsLayer enlarges the
        // blurred image 2.5 times around its centre, so most of it extends past the sheet's
        // bounds, and FillBounds stretches the cover without keeping its aspect ratio.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(imageUrl)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .zIndex(1f)
                .graphicsLayer(
                    scaleX = 2.5f,
                    scaleY = 2.5f,
                )
                .blur(radius = 100.dp)
                .fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
    }

    // Keyed on Unit, so the fade runs once each time this composable enters composition.
    LaunchedEffect(Unit) {
        animatedAlpha.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 3200,
                delayMillis = 0,
                easing = LinearEasing,
            ),
        )
    }
}

/**
 * Holds only the close chevron, whose click goes to the shared dismiss lambda.
 */
@Composable
private fun TopMenuBar(onCloseClick: () -> Unit) {
    TopMenuBarChevronButton(onClick = onCloseClick)
}

@Composable
private fun TopMenuBarChevronButton(onClick: () -> Unit) {
    // A 40dp circle with 12dp of outer padding and no border. Its 10dp inner padding leaves 40 − 2
    // × 10 = 20dp for the icon, on a fill of baseAbsolutesPrimary at 48% alpha.
    OutlinedButton(
        onClick = { onClick() },
        modifier = Modifier
            .padding(12.dp)
            .size(40.dp),
        shape = CircleShape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = MaterialTheme.TV2ColorScheme.baseAbsolutesPrimary.copy(alpha = 0.48f),
        ),
        border = null,
        contentPadding = PaddingValues(10.dp),
    ) {
        ComposableSingletonsCorePodcastEpisodeBottomSheetKt.closeIcon(this)
    }
}

/**
 * The same 40dp round shape as the close button, but with a solid neutral500 fill and no outer
 * padding. Its 8dp inner padding leaves 24dp for the icon.
 */
@Composable
private fun TopMenuBarBluetoothButton(onClick: () -> Unit) {
    OutlinedButton(
        onClick = { onClick() },
        modifier = Modifier
            .size(40.dp),
        shape = CircleShape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = MaterialTheme.TV2ColorScheme.neutral500,
        ),
        border = null,
        contentPadding = PaddingValues(8.dp),
    ) {
        ComposableSingletonsCorePodcastEpisodeBottomSheetKt.bluetoothIcon(this)
    }
}

/**
 * Cover art sits above a control area of fixed 198dp height. Because that height is fixed, the
 * body below stays in the same place whichever control row and progress view the current state
 * selects.
 */
@Composable
private fun PodcastEpisodeHeader(
    episode: PodcastEpisode,
    onBackwardButtonClick: () -> Unit,
    onPlayButtonClick: () -> Unit,
    onForwardButtonClick: () -> Unit,
    onProgressChange: (Float) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HeaderImage(imageUrl = episode.imageURL)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(198.dp),
        ) {
            // INACTIVE shows only a play button. LOADING shows no row, because the spinner comes
            // from the progress view. The else branch covers PLAYING, PAUSED and COMPLETED, and
            // the button shows as playing only for PLAYING.
            when (episode.playingState) {
                PodcastEpisodePlayingState.INACTIVE ->
                    InactiveInteractionRow(
                        onPlayButtonClick = onPlayButtonClick,
                    )

                PodcastEpisodePlayingState.LOADING -> {}
                else ->
                    ActiveInteractionRow(
                        isPlaying = episode.playingState ==
                            PodcastEpisodePlayingState.PLAYING,
                        onBackwardButtonClick = onBackwardButtonClick,
                        onPlayButtonClick = onPlayButtonClick,
                        onForwardButtonClick = onForwardButtonClick,
                    )
            }
            // The ColumnScope is passed in so the progress views run inside this column's scope.
            PodcastEpisodeProgressBar(
                this,
                episode.playingState,
                episode.duration,
                episode.progressRatio,
                onProgressChange,
            )
        }
    }
}

/**
 * Shows a transparent image while loading and the square fallback on error. Padding is applied
 * before size, so the cover stays 192dp square and takes 84 + 192 + 84 = 360dp of width.
 * FillBounds stretches covers that are not square.
 */
@Composable
private fun HeaderImage(imageUrl: String?) {
    val context = LocalContext.current

    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(imageUrl)
            .error(FallbackImage.PLACEHOLDER_SQUARE)
            .placeholder(FallbackImage.TRANSPARENT)
            .build(),
        contentDescription = "Podcast cover",
        modifier = Modifier
            .padding(horizontal = 84.dp)
            .padding(top = 35.dp)
            .size(192.dp),
        contentScale = ContentScale.FillBounds,
    )
}

/**
 * Centres the back, play and forward controls with 24dp gaps and 48dp of top padding. The play
 * button's look follows isPlaying.
 */
@Composable
private fun ActiveInteractionRow(
    isPlaying: Boolean,
    onBackwardButtonClick: () -> Unit,
    onPlayButtonClick: () -> Unit,
    onForwardButtonClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 48.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BackwardButton(this, onBackwardButtonClick)
        Spacer(modifier = Modifier.width(24.dp))
        LargePlayButton(
            isPlaying = isPlaying,
            onClick = onPlayButtonClick,
        )
        Spacer(modifier = Modifier.width(24.dp))
        ForwardButton(this, onForwardButtonClick)
    }
}

/**
 * Takes the RowScope so the RowScope overload of AnimatedVisibility is used. The icon is a 32dp
 * clickable image, not a button.
 */
@Composable
private fun BackwardButton(
    scope: RowScope,
    onClick: () -> Unit,
) {
    // Starting at false with a target of true makes AnimatedVisibility run the enter animation on
    // first composition instead of drawing the icon already in place. remember ensures this
    // happens only once per entry into composition.
    val transitionState = remember { MutableTransitionState(false).apply { targetState = true } }
    with(scope) {
        AnimatedVisibility(
            visibleState = transitionState,
            enter = slideInHorizontally(
                initialOffsetX = { it + it },
                animationSpec = tween(
                    durationMillis = 400,
                    delayMillis = 0,
                    easing = LinearOutSlowInEasing,
                ),
            ),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_back_10),
                contentDescription = "content description",
                modifier = Modifier
                    .size(32.dp)
                    .clickable(onClick = onClick),
                tint = MaterialTheme.TV2ColorScheme.neutralMidnight,
            )
        }
    }
}

/**
 * Mirrors BackwardButton with the offset negated, so this icon starts on the left. The two side
 * icons therefore slide outward from the centre at the same time.
 */
@Composable
private fun ForwardButton(
    scope: RowScope,
    onClick: () -> Unit,
) {
    val transitionState = remember { MutableTransitionState(false).apply { targetState = true } }
    with(scope) {
        AnimatedVisibility(
            visibleState = transitionState,
            enter = slideInHorizontally(
                initialOffsetX = { -(it + it) },
                animationSpec = tween(
                    durationMillis = 400,
                    delayMillis = 0,
                    easing = LinearOutSlowInEasing,
                ),
            ),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_forward_10),
                contentDescription = "content description",
                modifier = Modifier
                    .size(32.dp)
                    .clickable(onClick = onClick),
                tint = MaterialTheme.TV2ColorScheme.neutralMidnight,
            )
        }
    }
}

/**
 * Uses the same 48dp top padding and centring as the active row, so the play button keeps its
 * position when the state changes. The click handler is passed positionally as LargePlayButton's
 * second argument.
 */
@Composable
private fun InactiveInteractionRow(onPlayButtonClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 48.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LargePlayButton(isPlaying = false, onPlayButtonClick)
    }
}

/**
 * Only this block scrolls. The parent Column gives it whatever height remains below the fixed
 * header, so long descriptions scroll there while the controls stay put.
 */
@Composable
private fun PodcastEpisodeBody(
    title: String,
    description: String,
) {
    Column(
        modifier = Modifier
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
private fun PodcastEpisodeBodyTitle(title: String) {
    Text(
        text = title,
        style = TextStyle(
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            fontSize = FontSizes.medium,
            fontFamily = tv2Bold,
        ),
    )
}

/**
 * Converts the HTML description to plain text. Tags are dropped and entities decoded, and because
 * toString discards spans, links and styling are lost. In compact mode, block elements are
 * separated by a single newline, so "<p>A</p><p>B</p>" comes out roughly as "A\nB".
 */
@Composable
private fun PodcastEpisodeBodyDescription(description: String) {
    val htmlToPlainText =
        HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
    Text(
        text = htmlToPlainText,
        style = TextStyle(
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Regular,
            lineHeight = getHeadlineLineHeight(FontSize.XXSMALL),
        ),
    )
}

/**
 * The when lists all five states with no else branch. Adding a new PodcastEpisodePlayingState
 * therefore stops this from compiling until the new state is handled.
 */
@Composable
private fun PodcastEpisodeProgressBar(
    scope: ColumnScope,
    state: PodcastEpisodePlayingState,
    duration: Int,
    progressRatio: Float,
    onProgressChange: (Float) -> Unit,
) {
    with(scope) {
        when (state) {
            PodcastEpisodePlayingState.INACTIVE -> ProgressBarInactiveView()
            PodcastEpisodePlayingState.LOADING -> ProgressBarLoadingView()
            PodcastEpisodePlayingState.PLAYING,
            PodcastEpisodePlayingState.PAUSED,
            PodcastEpisodePlayingState.COMPLETED,
            ->
                ProgressBarActiveView(
                    this,
                    duration,
                    progressRatio,
                    onProgressChange,
                )
        }
    }
}

/**
 * Shows elapsed and total time above the slider. Elapsed is the duration times the ratio,
 * truncated toward zero: a duration of 1754 and a ratio of 0.11 give 192.94, which is shown as
 * 192.
 */
@Composable
private fun ProgressBarActiveView(
    scope: ColumnScope,
    duration: Int,
    progressRatio: Float,
    onProgressChange: (Float) -> Unit,
) {
    with(scope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            Spacer(modifier = Modifier.height(24.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Elapsed time follows progressRatio, not the slider's local position, so during a
                // drag this label keeps the last value reported from outside.
                DurationText(input = (duration * progressRatio).toInt())
                DurationText(input = duration)
            }

            ProgressBarSlider(
                progressRatio = progressRatio,
                onProgressChange = onProgressChange,
            )
        }

        // This 24dp spacer sits outside the padded column, so it adds full-width space below the
        // slider.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Fills the control area during LOADING, when the header draws no button row. Its spacers and
 * spinner add up to 48 + 48 + 36 + 48 = 180dp, plus one line of text.
 */
@Composable
private fun ProgressBarLoadingView() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(48.dp))

        // This is the older material indicator, which takes a backgroundColor for its track.
        // Setting that colour to transparent leaves only the moving arc visible.
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = MaterialTheme.TV2ColorScheme.neutralMidnight,
            strokeWidth = 6.dp,
            backgroundColor = Color.Transparent,
        )

        Spacer(modifier = Modifier.height(36.dp))

        Text(
            text = stringResource(R.string.progress_bar_loading),
            style = TextStyle(
                color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                fontSize = FontSizes.small,
                fontFamily = tv2Medium,
                textAlign = TextAlign.Center,
            ),
        )

        Spacer(modifier = Modifier.height(48.dp))
    }
}

/**
 * Sits under the play-only row in the INACTIVE state, showing the prompt string with 12dp above it
 * and 48dp below.
 */
@Composable
private fun ProgressBarInactiveView() {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = stringResource(R.string.progress_bar_play_episode),
            style = TextStyle(
                color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                fontSize = FontSizes.small,
                fontFamily = tv2Medium,
                textAlign = TextAlign.Center,
            ),
        )

        Spacer(modifier = Modifier.height(48.dp))
    }
}

/**
 * The thumb follows the finger through local state. Only onValueChangeFinished reports to
 * onProgressChange, so a drag ending at 0.4 sends OnProgressBarSliderChange(0.4f) once, at
 * release. The Slider's default range is 0 to 1, so its value is already a ratio.
 */
@Composable
private fun ProgressBarSlider(
    progressRatio: Float,
    onProgressChange: (Float) -> Unit,
) {
    // Seeded from progressRatio only on first composition. Later outside updates arrive through
    // the LaunchedEffect below.
    var sliderPosition by remember { mutableStateOf(progressRatio) }
    val interactionSource = remember { MutableInteractionSource() }
    val isDragged by interactionSource.collectIsDraggedAsState()

    Slider(
        value = sliderPosition,
        onValueChange = { sliderPosition = it },
        modifier = Modifier.height(18.dp),
        onValueChangeFinished = { onProgressChange(sliderPosition) },
        colors = SliderDefaults.colors(
            thumbColor = TV2Colors.WHITE,
            activeTrackColor = MaterialTheme.primary,
            inactiveTrackColor = MaterialTheme.TV2ColorScheme.neutral400,
        ),
        interactionSource = interactionSource,
    )
    // Restarts on every new progressRatio but skips the update while the thumb is being dragged,
    // so playback progress does not pull the thumb away from the finger. The next change after
    // release brings the two back into line.
    LaunchedEffect(progressRatio) {
        if (!isDragged) {
            sliderPosition = progressRatio
        }
    }
}

/**
 * Formatting is delegated to PodcastUtil.getDurationDisplay, and the input uses the same unit as
 * the episode's duration.
 */
@Composable
private fun DurationText(input: Int) {
    val durationDisplay = PodcastUtil.getDurationDisplay(input)
    Text(
        text = durationDisplay,
        style = TextStyle(
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            fontSize = FontSizes.xxSmall,
            fontFamily = tv2Medium,
            lineHeight = 12.sp,
        ),
    )
}

/**
 * Renders the sheet content in the PLAYING state, which shows the active row and slider. The same
 * episode is passed as both shown and current, so the id check picks currentEpisode. The trailing
 * empty lambda fills onDismissRequest. With a duration of 1754 and a ratio of 0.11, the left label
 * receives 192.
 */
@Preview
@Composable
private fun PodcastEpisodeBottomSheetPreview() {
    // Changing this state previews the INACTIVE, LOADING, PAUSED or COMPLETED layouts.
    val state = PodcastEpisodePlayingState.PLAYING
    val episode = PodcastEpisode(
        date = 1689642019000,
        description =
        "<p>Den 19. februar 2000 vinder Brødrene Olsen det danske Melodi Grand Prix med sangen ‘Smuk som et stjerneskud’. Senere på året går sangen hele vejen og vinder også Eurovision Song Contest.</p><br><p>For journalist og TV-vært Mette Holm bliver den 19. februar en dato, hun aldrig glemmer. Den 29-årige sportsvært bliver hyret ind som vært på showet, selvom hun aldrig har stået på en scene før. Opgaven ændrer Mettes arbejdsliv.</p><br><p>I dagens sommerafsnit fortæller hun om følelsen af at blive kastet ud på dybt vand for rullende kameraer.</p><p>&nbsp;</p><p>Medvirkende: Mette Holm</p><p>Vært: Anders Kjær Lund</p><p>Produceret af Podads for TV 2</p><p>Lyddesign: Peter Vang</p><p>Tilrettelæggere: Lise Berg Dahl og Sofie Kragh</p><p>Redaktør: Sofie Kragh</p><br /><hr><p style='color:grey; font-size:0.75em;'> Hosted on Acast. See <a style='color:grey;' target='_blank' rel='noopener noreferrer' href='https://acast.com/privacy'>acast.com/privacy</a> for more information.</p>",
        duration = 1754,
        fileLength = 0,
        imageURL = "https://assets.pippa.io/shows/63fc70ee188c3600117f9aab/1680072767389-d44057343c63717c42ee2190447c4457.jpeg",
        mediaURL = "https://sphinx.acast.com/p/open/s/63fc70ee188c3600117f9aab/e/64a51bd70b502b0011e6468d/media.mp3",
        playingState = state,
        podcastName = "Dato - TV 2s nyhedspodcast",
        progressRatio = 0.11f,
        referenceId = "64a51bd70b502b0011e6468d",
        title = "DATOen jeg aldrig glemmer - Mette Holm",
        viewType = EditorialViewItemType.PodcastEpisode,
    )
    TV2NewsTheme {
        PodcastEpisodeBottomSheetContent(
            shownEpisode = episode,
            currentEpisode = episode,
            onAction = {},
        ) {}
    }
}
