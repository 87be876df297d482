/*
 * Fills a light green column with horizontal bands of one repeated drawable that scroll slowly and
 * endlessly, with neighbouring bands moving in opposite directions. AlternatingIconRows reads the
 * drawable's pixel height, works out from the screen height how many bands to show, and creates
 * one InfiniteImageAnimation per band with direction 1f or -1f. Each band owns its own Animatable
 * offset and draws three side-by-side copies shifted by it, so the loop can restart without a
 * visible jump.
 */
package dk.tv2.android.core.login.ui.loginWall.graphics

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.TV2ColorScheme
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

@Composable
fun AlternatingIconRows(
    modifier: Modifier = Modifier,
    maxRows: Int = 5
) {
    val icons = persistentListOf(
        R.drawable.img_weather_icon_row
    )

    val context = LocalContext.current
    // The bitmap is decoded only to read its pixel height, which is then reused as a dp value.
    val firstIcon = ImageBitmap.imageResource(res = context.resources, id = icons[0])
    val iconHeightDp = firstIcon.height.dp

    Column(
        modifier = modifier
            .background(MaterialTheme.TV2ColorScheme.lightGreen),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Screen height in pixels is taken as dp, halved, divided by three icon heights and
        // truncated. For example, 2400 px and a 100 px icon give 1200 / 300 = 4 rows. The result
        // is kept within 3..maxRows, so a maxRows below 3 makes coerceIn throw.
        val firstScreenRows =
            ((context.resources.displayMetrics.heightPixels.dp / 2) / (iconHeightDp * 3))
                .toInt()
                .coerceIn(3, maxRows)

        // Even indices move right and odd ones move left, and weight(1f) splits the column height
        // evenly among the rows.
        repeat(firstScreenRows) { index ->
            InfiniteImageAnimation(
                imageRes = icons[0],
                direction = if (index % 2 == 0) 1f else -1f,
                modifier = Modifier
                    .weight(1f),
            )
        }
    }
}

@Composable
private fun InfiniteImageAnimation(
    @DrawableRes imageRes: Int,
    direction: Float,  // 1f for right, -1f for left
    modifier: Modifier = Modifier,
) {
    // remember keeps the offset across recompositions, so a running animation is not restarted
    // from zero.
    val xOffset = remember { Animatable(0f) }

    val context = LocalContext.current
    val imageBitmap = ImageBitmap.imageResource(res = context.resources, id = imageRes)
    // Calculate the width of the image
    val imageWidth = imageBitmap.width.toFloat()

    // Infinite smooth scrolling animation
    LaunchedEffect(Unit) {
        launch {
            while (true) {
                // Each pass moves the offset by exactly one image width over 60 seconds at
                // constant speed. The loop runs until LaunchedEffect cancels it when the band
                // leaves composition.
                xOffset.animateTo(
                    targetValue = direction * imageWidth,
                    animationSpec = tween(durationMillis = 60000, easing = LinearEasing)
                )
                // After one full width the three copies line up as they did at the start, so
                // snapping back looks continuous.
                xOffset.snapTo(0f) // Reset position for continuous loop
            }
        }
    }

    Box(
        modifier = modifier
            .wrapContentSize()
            .graphicsLayer(clip = false),
        contentAlignment = Alignment.Center
    ) {
        // One copy on each side of the centre image so the row stays filled while scrolling
        for (i in -1..1) {
            // With i = -1, 0 and 1, each copy sits one width before, on or after the shared offset
            // along the direction of travel.
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier
                    .scale(3f)
                    .graphicsLayer(
                        translationX = xOffset.value + (i * direction * imageWidth)  // Position each image based on direction
                    )
                    .width(imageWidth.dp)
                    .height(imageBitmap.height.dp),
                contentScale = ContentScale.None // Ensures no scaling
            )
        }
    }
}

@Preview
@Composable
fun PreviewInfiniteColumnImageAnimation() {
    // Renders with the default of at most 5 rows.
    AlternatingIconRows()
}
