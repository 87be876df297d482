/*
 * Draws a small coloured news label and, when asked, a live badge in front of it; for breaking
 * news the label blinks between the given text and "Breaking". The ArticleLabel overload turns
 * colour names into Colors and hands off to the text overload. That overload picks the final
 * colours and starts a looping coroutine that flips two state flags. AnimatedVisibility reads
 * those flags to wipe BaseLabel in and out. The Row's keepSize modifier holds its largest measured
 * size, so the wipe does not make the surrounding layout jump.
 */
package dk.tv2.android.core.designsystem.custom.label

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.custom.getColorIntFromName
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Milliseconds for each horizontal expand or shrink animation.
 */
private const val ANIMATION_DURATION = 700
/**
 * Milliseconds the breaking label stays fully shown before the loop hides it again.
 */
private const val HOLD_DURATION = 2500

/**
 * Resolves the label's textColor and backgroundColor names through getColorIntFromName and passes
 * everything else through unchanged.
 */
@Composable
fun NewsLabel(
    label: ArticleLabel?,
    modifier: Modifier = Modifier,
    isBreaking: Boolean = false,
    useBreakingYellow: Boolean = false,
    isLive: Boolean = false
) {
    // A null label draws nothing and resolves no colours.
    if (label == null) return

    NewsLabel(
        text = label.name,
        textColor = Color(getColorIntFromName(label.textColor)),
        backgroundColor = Color(getColorIntFromName(label.backgroundColor)),
        modifier = modifier,
        isBreaking = isBreaking,
        useBreakingYellow = useBreakingYellow,
        isLive = isLive
    )
}

@Composable
fun NewsLabel(
    text: String?,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    isBreaking: Boolean = false,
    useBreakingYellow: Boolean = false,
    isLive: Boolean = false
) {
    // Null or blank text draws nothing, so neither the Row nor the blink effect is created.
    if (text.isNullOrBlank()) return
    // Breaking labels start hidden so the loop's first flip shows them; other labels are shown at
    // once and never toggle, because the loop does not run.
    val showLabel = remember { mutableStateOf(!isBreaking) }
    // Flips only on each show, so the first shown phase reads "Breaking", the next the label text,
    // and so on.
    val showBreaking = remember { mutableStateOf(false) }

    // Breaking with yellow keeps the caller's text colour; breaking without yellow forces white,
    // to sit on the midnight background.
    val labelTextColor = when {
        !isBreaking || useBreakingYellow -> textColor
        else -> TV2Colors.WHITE
    }
    // Breaking overrides the caller's background: yellow breaking colour when requested, otherwise
    // midnight.
    val labelBackground = when {
        isBreaking && useBreakingYellow -> TV2Colors.BREAKING
        isBreaking -> TV2Colors.MIDNIGHT
        else -> backgroundColor
    }

    Row(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .keepSize()
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keyed on Unit, so it starts once and keeps the isBreaking value it first saw; a later
        // change to isBreaking does not restart or stop it.
        LaunchedEffect(Unit) {
            coroutineScope {
                launch {
                    // Blink the label, alternating between the label text and "Breaking" each time it shows
                    while (isBreaking) {
                        // Trace: shown as "Breaking" for 2500 + 800 = 3300 ms, hidden for 800 ms,
                        // shown with the text for 3300 ms, and so on, giving a full cycle of 8200
                        // ms.
                        showLabel.value = !showLabel.value
                        if (showLabel.value) {
                            showBreaking.value = !showBreaking.value
                            delay(HOLD_DURATION.toLong())
                        }
                        // This pause follows both states, so the 700 ms shrink fits inside the 800
                        // ms hidden phase.
                        delay(800)
                    }
                }
            }
        }

        // The live badge sits left of the animated label and is not touched by the blink.
        if (isLive) {
            BaseLabel(
                text = stringResource(R.string.breaking_label_live),
                textColor = TV2Colors.WHITE,
                backgroundColor = TV2Colors.NEWS_PRIMARY
            )
        }

        // Expanding from and shrinking toward the start edge with clipping makes the text appear
        // to wipe in and out, not fade.
        AnimatedVisibility(
            visible = showLabel.value,
            enter = expandHorizontally(
                animationSpec = tween(durationMillis = ANIMATION_DURATION, easing = LinearEasing),
                expandFrom = Alignment.Start,
                clip = true
            ),
            exit = shrinkHorizontally(
                animationSpec = tween(durationMillis = ANIMATION_DURATION, easing = LinearEasing),
                shrinkTowards = Alignment.Start,
                clip = true
            )
        ) {
            BaseLabel(
                text = if (showBreaking.value) "Breaking" else text,
                textColor = labelTextColor,
                backgroundColor = labelBackground
            )
        }
    }
}

@Composable
private fun BaseLabel(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    // With softWrap off and ellipsis overflow the label stays on one line, and a narrow width cuts
    // the text short.
    TV2Text(
        text = text,
        style = TV2TextStyle.Marker(FontSize.SmallX),
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .background(backgroundColor)
            .padding(horizontal = 8.dp, vertical = 2.5.dp)
            .then(modifier),
        color = textColor,
        softWrap = false,
        overflow = TextOverflow.Ellipsis
    )
}

// Keeps the largest size measured so far, so the layout never shrinks while content animates
private fun Modifier.keepSize(): Modifier = composed {
    // Starts at zero, so the first measurement sets the kept size.
    val sizeState = remember { mutableStateOf(IntSize.Zero) }
    layout { measurable, constraints ->
        val placable = measurable.measure(constraints)
        // Example: if the row measures 120×20 showing the text and then 60×20 during the shrink,
        // it still reports 120×20.
        val width = placable.width.coerceAtLeast(sizeState.value.width)
        val height = placable.height.coerceAtLeast(sizeState.value.height)
        // Saving the coerced size makes the maximum carry over to later measurements.
        sizeState.value = IntSize(width, height)
        layout(width, height) {
            // Content is placed at the start corner, so shrinking content hugs the start edge
            // inside the kept box.
            placable.placeRelative(IntOffset.Zero)
        }
    }
}

@Preview
@Composable
private fun USElectionPreview() {
    // Colours are given as names that getColorIntFromName resolves.
    NewsLabel(
        label = ArticleLabel(
            name = "Valg i USA",
            backgroundColor = "Bright/peach",
            textColor = "Editorial/Layout/Label/text"
        )
    )
}

@Preview
@Composable
private fun LivePreview() {
    // Shows the live badge before a plain label.
    NewsLabel(
        label = ArticleLabel(
            name = "Udland",
            backgroundColor = "Bright/sand",
            textColor = "Editorial/Layout/Label/text"
        ),
        isLive = true
    )
}

@Preview
@Composable
private fun BreakingPreview() {
    // Shows the midnight breaking style with white text.
    NewsLabel(
        label = ArticleLabel(
            name = "Udland",
            backgroundColor = "Bright/sand",
            textColor = "Editorial/Layout/Label/text"
        ),
        isBreaking = true
    )
}

@Preview
@Composable
private fun BreakingYellowPreview() {
    // Shows the yellow breaking background with the caller's text colour.
    NewsLabel(
        label = ArticleLabel(
            name = "Udland",
            backgroundColor = "Bright/sand",
            textColor = "Editorial/Layout/Label/text"
        ),
        isBreaking = true,
        useBreakingYellow = true
    )
}

@Preview
@Composable
private fun EllipsisPreview() {
    // The 80 dp width is narrower than the text, so it shows the ellipsis.
    NewsLabel(
        label = ArticleLabel(
            name = "Hvem passer på grisene?",
            backgroundColor = "Bright/sand",
            textColor = "Editorial/Layout/Label/text"
        ),
        modifier = Modifier.width(80.dp),
        isBreaking = false,
        useBreakingYellow = false
    )
}
