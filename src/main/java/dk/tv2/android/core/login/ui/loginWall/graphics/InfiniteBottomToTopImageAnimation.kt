/*
 * Draws one drawable resource scrolling upward forever over a light green background. A remembered
 * Animatable holds the vertical offset. A coroutine started once by LaunchedEffect moves it
 * linearly from 0 to minus the adjusted image height over 60 seconds, then snaps it back to 0 and
 * repeats. Two stacked copies of the same image read that offset while composing, so each
 * animation frame recomposes them at new translations.
 */
package dk.tv2.android.core.login.ui.loginWall.graphics

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.TV2ColorScheme
import kotlinx.coroutines.launch

@Composable
fun InfiniteBottomToTopImageAnimation(modifier: Modifier = Modifier) {
    // Remembered so the offset survives recomposition; the loop below and both images share this
    // one instance.
    val offsetY = remember { Animatable(0f) }
    val context = LocalContext.current
    val resources = context.resources
    // Decoded only to read the pixel width and height; the images themselves are drawn through a
    // painter for the same resource.
    val imageBitmap = ImageBitmap.imageResource(resources, R.drawable.img_weather_straight_collection)

    // Serves as both the scroll distance and the height of each image box; 390 is taken off the
    // bitmap height, so a 2000 px tall bitmap gives 1610.
    val imageHeightPx = imageBitmap.height.toFloat() - 390f

    // Keyed on Unit, so the loop starts on first composition and is cancelled only when this
    // composable leaves composition.
    LaunchedEffect(Unit) {
        launch {
            // At the end of each pass the second copy sits at offset 0, where the first began, so
            // the instant snap back to 0 is not visible.
            while (true) {
                offsetY.animateTo(
                    targetValue = -imageHeightPx,
                    animationSpec = tween(durationMillis = 60000, easing = LinearEasing)
                )

                offsetY.snapTo(0f)
            }
        }
    }

    // Unbounded wrapping lets the content measure larger than the incoming constraints, aligned to
    // the bottom centre.
    Box(
        contentAlignment = Alignment.BottomCenter,
        modifier = modifier
            .background(MaterialTheme.TV2ColorScheme.lightGreen)
            .graphicsLayer()
            .wrapContentHeight(unbounded = true)
            .wrapContentWidth(unbounded = true)
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxSize()
        ) {
            // Scaling by 0.8 applies after layout, and ContentScale.None draws the painter at its
            // intrinsic size inside the sized box.
            Image(
                painter = painterResource(R.drawable.img_weather_straight_collection),
                contentDescription = null,
                modifier = Modifier
                    .scale(0.8f)
                    .graphicsLayer(translationY = offsetY.value)
                    .width(imageBitmap.width.dp)
                    .height(imageHeightPx.dp),
                contentScale = ContentScale.None
            )
            // Second copy sits one image height below the first so the scroll loops seamlessly
            Image(
                painter = painterResource(R.drawable.img_weather_straight_collection),
                contentDescription = null,
                modifier = Modifier
                    .scale(0.8f)
                    .graphicsLayer(translationY = offsetY.value + imageHeightPx)
                    .width(imageBitmap.width.dp)
                    .height(imageHeightPx.dp),
                contentScale = ContentScale.None
            )
        }
    }
}

/**
 * Renders with the default modifier so the animation can be viewed in the IDE preview.
 */
@Preview(showBackground = true)
@Composable
fun PreviewInfiniteBottomToTopImageAnimation() {
    InfiniteBottomToTopImageAnimation()
}
