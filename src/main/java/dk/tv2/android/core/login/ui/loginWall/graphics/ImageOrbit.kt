/*
 * Draws an animated login-wall graphic: a hosts image fixed at the centre of a background-coloured
 * box, with a clouds image and an icons image circling it. A single infinite transition supplies
 * one angle that drives both orbits. The clouds always sit half a turn (180 degrees) away from the
 * icons. Children are drawn in declaration order, so the clouds pass behind the hosts and the
 * icons pass in front.
 */
package dk.tv2.android.core.login.ui.loginWall.graphics

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.TV2ColorScheme
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun ImageOrbit(modifier: Modifier = Modifier) {
    val infiniteTransition = rememberInfiniteTransition()
    // Sweeps linearly from 0 to 360 every 60000 ms, then jumps back to 0, which looks seamless
    // because 0 and 360 degrees are the same position.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(60000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
    )

    // Each orbiting child is first centred and then shifted by graphicsLayer, so its offset is
    // measured from the middle of the box.
    Box(
        modifier = modifier
            .background(MaterialTheme.TV2ColorScheme.background),
        contentAlignment = Alignment.TopStart,
    ) {
        // Inner cloud orbit, opposite the icons
        Image(
            painter = painterResource(id = R.drawable.img_clouds_orbit),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(0.3f)
                .graphicsLayer {
                    // size here is the clouds layer's own size, so the radius is its smaller side;
                    // at angle 0 it sits one minDimension left of centre.
                    translationX = cos(Math.toRadians((angle + 180.0f).toDouble())).toFloat() * (size.minDimension * 1.0f)
                    translationY = sin(Math.toRadians((angle + 180.0f).toDouble())).toFloat() * (size.minDimension * 1.0f)
                }
                .align(Alignment.Center),
        )

        // Hosts image, centered in the box
        Image(
            painter = painterResource(id = R.drawable.img_weather_hosts),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(0.5f)
                .align(Alignment.Center),
        )

        // Icons orbit
        Image(
            painter = painterResource(id = R.drawable.img_icons_orbit),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(0.2f)
                .graphicsLayer {
                    // The radius is 1.6 times the icon's own smaller side; at angle 90 it is
                    // straight below centre, so rising angles move it clockwise on screen.
                    translationX = cos(Math.toRadians(angle.toDouble())).toFloat() * (size.minDimension * 1.6f)
                    translationY = sin(Math.toRadians(angle.toDouble())).toFloat() * (size.minDimension * 1.6f)
                }
                .align(Alignment.Center),
        )
    }
}

/**
 * Renders ImageOrbit with its default Modifier.
 */
@Composable
private fun ImageOrbitPreview() {
    ImageOrbit()
}
