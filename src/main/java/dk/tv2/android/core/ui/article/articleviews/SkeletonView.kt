/*
 * Draws a placeholder article layout made of grey bars that shimmer. One infinite transition
 * drives a float, and a linear gradient brush is rebuilt from its current value. That single brush
 * paints every bar, so all bars shimmer in step. Bar sizes and gaps come only from each bar's
 * modifier chain inside a top-aligned column. A preview renders the view inside the app theme.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.coreCustomColorScheme

@Composable
fun SkeletonView() {
    // Three stops of one color at alpha 0.5, 0.2 and 0.5 give a lighter band between darker edges.
    // The ends match, so each restart of the sweep has no visible seam at the gradient's start.
    val colorList: List<Color> = listOf(
        colorResource(id = R.color.neutral_scale_500).copy(alpha = 0.5f),
        colorResource(id = R.color.neutral_scale_500).copy(alpha = 0.2f),
        colorResource(id = R.color.neutral_scale_500).copy(alpha = 0.5f))

    // Fills the parent with the theme background, and the bars are drawn on top of it from the
    // top-left corner.
    Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.coreCustomColorScheme.background), contentAlignment = Alignment.TopStart) {
        val infiniteTransition = rememberInfiniteTransition(label = "")
        // Climbs linearly from 0 to 2000 in 1000 ms, then Restart jumps it back to 0, so the sweep
        // always moves one way. At 500 ms the value is 1000, and the gradient end sits at (1000,
        // 1000) px.
        val animatedOffset = infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 2000f,
            animationSpec = infiniteRepeatable(
                tween(durationMillis = 1000, easing = LinearEasing),
                RepeatMode.Restart
            ), label = ""
        )
        // Shimmer: the gradient's end point moves diagonally as the animation runs
        val brush = Brush.linearGradient(
            colors = colorList,
            start = Offset(0f, 0f),
            end = Offset(animatedOffset.value, animatedOffset.value)
        )

        // Vertical gaps between bars come only from each bar's own top padding, not from the
        // arrangement.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // Padding is applied after the size, so the 12dp start inset eats into the 100dp
            // width. The painted bar is 88dp by 20dp.
            Box(modifier = Modifier.height(20.dp).width(100.dp).padding(start = 12.dp).background(brush))

            // Padding comes before the height here, so the slot is 19 + 19 = 38dp tall. The
            // painted bar is 19dp tall, inset 12dp on each side.
            Box(modifier = Modifier.padding(start = 12.dp, end =12.dp, top = 19.dp).height(19.dp).fillMaxWidth().background(brush))

            Box(modifier = Modifier.padding(start = 12.dp, end =12.dp, top = 11.dp).height(19.dp).width(186.dp).background(brush))

            // The image-sized block has no horizontal padding, so it spans the full width at 221dp
            // tall.
            Box(modifier = Modifier.padding(top = 42.dp).height(221.dp).fillMaxWidth().background(brush))

            Box(modifier = Modifier.padding(start = 12.dp, end =12.dp, top = 10.dp).height(19.dp).fillMaxWidth().background(brush))
            Box(modifier = Modifier.padding(start = 12.dp, end =12.dp, top = 10.dp).height(19.dp).fillMaxWidth().background(brush))
            // The 186dp width applies inside the padding, so the short closing line starts 12dp
            // in.
            Box(modifier = Modifier.padding(start = 12.dp, end =12.dp, top = 10.dp).height(19.dp).width(186.dp).background(brush))
            // From here the bars have no start or end padding, so they run edge to edge.
            Box(modifier = Modifier.padding(top = 24.dp).height(19.dp).fillMaxWidth().background(brush))
            Box(modifier = Modifier.padding(top = 11.dp).height(19.dp).fillMaxWidth().background(brush))
            Box(modifier = Modifier.padding(top = 11.dp).height(19.dp).width(186.dp).background(brush))
            Box(modifier = Modifier.padding(top = 44.dp).height(19.dp).fillMaxWidth().background(brush))
            Box(modifier = Modifier.padding(top = 11.dp).height(19.dp).fillMaxWidth().background(brush))
            Box(modifier = Modifier.padding(top = 11.dp).height(19.dp).fillMaxWidth().background(brush))
            Box(modifier = Modifier.padding(top = 11.dp).height(19.dp).fillMaxWidth().background(brush))
            Box(modifier = Modifier.padding(top = 11.dp).height(19.dp).width(186.dp).background(brush))
        }
    }
}

/**
 * Renders the skeleton inside CorelibrariesTheme with the preview background shown.
 */
@Preview(showBackground = true)
@Composable
fun SkeletonPreview() {
    CorelibrariesTheme {
        SkeletonView()
    }
}
