/*
 * Shows a landscape picture that starts at twice its size and shrinks linearly to normal size once
 * after first entering composition. A remembered Animatable holds the scale, the LaunchedEffect
 * drives it, and graphicsLayer reads each frame's value to redraw the image scaled around its
 * centre.
 */
package dk.tv2.android.core.login.ui.loginWall.graphics

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import dk.tv2.android.core.common.R

@Composable
fun ZoomWeatherLandscape(modifier: Modifier = Modifier) {
    // Remembered so that recomposition keeps the current scale instead of starting again at 2.
    val scale = remember { Animatable(2f) }

    // Slowly zoom out from 2x to 1x over 30 seconds
    LaunchedEffect(key1 = Unit) {
        scale.animateTo(targetValue = 1f, animationSpec = tween(
            durationMillis = 30000, easing = LinearEasing))
    }

    Image(
        painter = painterResource(id = R.drawable.img_static_weather_landscape),
        contentDescription = "",
        modifier = Modifier
            .graphicsLayer(
                scaleX = scale.value,
                scaleY = scale.value
            )
            .then(modifier),
        contentScale = ContentScale.Crop
    )
}

@PreviewLightDark
@Composable
fun ZoomAnimationPreview() {
    ZoomWeatherLandscape()
}
