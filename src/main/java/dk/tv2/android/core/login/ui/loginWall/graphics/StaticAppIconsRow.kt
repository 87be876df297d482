/*
 * Draws a row of four app logos on a dark neutral background, and each logo bounces at random.
 * Each logo runs its own endless loop that picks a random index and hops only when the pick
 * matches its own position. The hop up is a plain 500 ms tween and the fall uses the bounce
 * easing. The offset is applied as a vertical translation, so the row's layout never moves.
 */
package dk.tv2.android.core.login.ui.loginWall.graphics

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseOutBounce
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.TV2ColorScheme

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.random.Random

@Composable
fun StaticAppIconsRow(modifier: Modifier = Modifier) {
    val icons = listOf(
        R.drawable.ic_tv2_logo_news to "News",
        R.drawable.ic_tv2_logo_play to "Play",
        R.drawable.ic_tv2_logo_sport to "Sport",
        R.drawable.ic_tv2_logo_weather_app to "Weather",
    )
    // Only the raw number 50 is used below, as a translation in pixels, so the hop is 50 pixels
    // rather than 50 dp.
    val bounceHeight = 50.dp
    val bounceAnimationSpec: TweenSpec<Float> = tween(
        durationMillis = 500,
        easing = EaseOutBounce,
    )

    // The caller's modifier comes after the background, so any padding it adds stays inside the
    // coloured area.
    Box(
        modifier = Modifier
            .background(MaterialTheme.TV2ColorScheme.neutral700)
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        Row {
            icons.forEachIndexed { index, (drawable, contentDescription) ->
                val offsetY = remember { Animatable(0f) }
                // The effect starts once per icon when it enters composition and is cancelled when
                // it leaves, which is the only way the endless loop ends.
                LaunchedEffect(Unit) {
                    launch {
                        // Every two seconds, bounce this icon if it is the randomly picked one
                        while (true) {
                            // With four icons, each draws from 0 to 3 and has a one-in-four
                            // chance, and the draws are separate, so no icon, one icon or several
                            // icons can bounce in the same round.
                            if (Random.nextInt(icons.size) == index) {
                                offsetY.animateTo(-bounceHeight.value, animationSpec = tween(500))
                                offsetY.animateTo(0f, animationSpec = bounceAnimationSpec)
                            }
                            // The wait starts after any animation ends, so a bouncing icon's round
                            // takes about 500 + 500 + 2000 = 3000 ms.
                            delay(2000)
                        }
                    }
                }

                Icon(
                    painter = painterResource(drawable),
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .size(72.dp)
                        .padding(horizontal = 8.dp)
                        .graphicsLayer(translationY = offsetY.value),
                    tint = Color.Unspecified
                )
            }
        }
    }
}

@Preview
@Composable
private fun StaticAppIconsRowPreview() {
    StaticAppIconsRow()
}
