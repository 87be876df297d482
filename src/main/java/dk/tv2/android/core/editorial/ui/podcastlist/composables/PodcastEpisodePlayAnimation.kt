/*
 * Draws three thin vertical bars that move up and down to show whether an episode is playing. Each
 * bar runs its own loop: a flag switches between picking a new padding target and waiting before
 * picking the next. animateFloatAsState eases the bar toward each target. While not playing, the
 * target is always 5, so the bars settle at one height.
 */
package dk.tv2.android.core.editorial.ui.podcastlist.composables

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
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.custom.getPrimaryColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.random.Random

@Composable
fun PodcastEpisodePlayAnimation(isPlaying: Boolean) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        repeat(3) {
            PodcastEpisodePlayAnimationRectangle(isPlaying = isPlaying)
            Spacer(modifier = Modifier.size(2.dp))
        }
    }
}

@Composable
private fun PodcastEpisodePlayAnimationRectangle(
    isPlaying: Boolean,
    durationMillis: Long = 150L,
    maxPadding: Float = 10f,
    label: String = "Padding",
) {
    // The delay runs in this composition scope rather than inside the effect's own coroutine.
    val scope = rememberCoroutineScope()
    val resetAnimation = remember { mutableStateOf(true) }
    val paddingTarget = remember { mutableFloatStateOf(0f) }
    // The tween lasts 2 × 150 = 300 ms, but a new target is set about every 150 ms, so each
    // animation is retargeted about halfway through.
    val padding = animateFloatAsState(
        targetValue = paddingTarget.floatValue,
        animationSpec = tween(
            durationMillis = (2 * durationMillis).toInt(),
            easing = EaseInOut,
        ),
        label = label
    )

    Box(
        modifier = Modifier
            .size(2.dp, 14.dp)
            .padding(horizontal = 0.dp, vertical = abs(padding.value).dp)
            .background(getPrimaryColor())
    )

    // Alternates between picking a new padding target and, after a delay, requesting the next one.
    LaunchedEffect(resetAnimation.value) {
        if (resetAnimation.value) {
            paddingTarget.floatValue = if (isPlaying) {
                // For example, a random value of 0.4 gives a target of 0.4 × 10 = 4.
                Random.nextFloat() * maxPadding
            } else {
                5f
            }
            resetAnimation.value = false
        } else {
            scope.launch {
                delay(durationMillis)
                resetAnimation.value = true
            }
        }
    }
}
