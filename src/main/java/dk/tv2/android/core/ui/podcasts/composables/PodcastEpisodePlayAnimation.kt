/*
 * Draws a small playback indicator of three thin red bars. Each bar grows and shrinks by animating
 * its vertical padding toward a new target. Each bar runs its own loop: an effect keyed on a
 * boolean flag picks a target and clears the flag, then a coroutine waits and sets the flag again,
 * which restarts the effect. When not playing, every pick is the same fixed padding, so the bars
 * settle at equal height.
 */
package dk.tv2.android.core.ui.podcasts.composables

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.ui.R
import kotlin.math.abs
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun PodcastEpisodePlayAnimation(
    isPlaying: Boolean,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val rectangleCount = 3
        repeat(rectangleCount) {
            // Each bar remembers its own state, so the three bars pick random targets
            // independently and move out of step.
            PodcastEpisodePlayAnimationRectangle(
                isPlaying = isPlaying,
            )
            Spacer(Modifier.size(2.dp))
        }
    }
}

@Composable
private fun PodcastEpisodePlayAnimationRectangle(
    isPlaying: Boolean,
    animationDuration: Long = 150,
    maxPadding: Float = 10f,
    label: String = "Padding",
) {
    val coroutineScope = rememberCoroutineScope()
    val initializeRecomposition = remember { mutableStateOf(true) }
    val baseValue = remember { mutableFloatStateOf(0f) }
    // The tween lasts twice animationDuration, 300 ms by default. A new target comes after a 150
    // ms delay, so a bar often turns before reaching its target.
    val animatedPadding by animateFloatAsState(
        targetValue = baseValue.floatValue,
        animationSpec = tween(
            durationMillis = (animationDuration * 2).toInt(),
            delayMillis = 0,
            easing = EaseInOut
        ),
        label = label
    )
    // Padding is applied above and below a fixed 14dp height, so a padding of 5 leaves a 4dp
    // visible bar.
    Box(
        modifier = Modifier
            .size(width = 2.dp, height = 14.dp)
            .padding(
                vertical = abs(animatedPadding).dp
            )
            .background(color = colorResource(id = R.color.primary_tv2_red))
    )
    // Alternates between picking a new padding target and waiting before the next pick
    LaunchedEffect(initializeRecomposition.value) {
        if (initializeRecomposition.value) {
            // nextFloat returns a value in [0, 1), so with the default maxPadding the target falls
            // in [0, 10).
            baseValue.floatValue = if (isPlaying) Random.nextFloat() * maxPadding else 5f
            initializeRecomposition.value = false
        } else {
            // The delay runs in the composable's scope, which lasts until the bar leaves
            // composition.
            coroutineScope.launch {
                delay(animationDuration)
                initializeRecomposition.value = true
            }
        }
    }
}
