/*
 * Draws an animated loading placeholder for an article page. A full-size box takes the navigation
 * background colour. Inside it, a column of fixed-size bars is painted with one shared linear
 * gradient. An infinite transition moves the gradient's end point along the diagonal, so a fainter
 * band sweeps across each bar and then starts again. The preview renders the placeholder inside
 * the app theme.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.getTV2ColorScheme

@Composable
fun SkeletonView(modifier: Modifier = Modifier) {
    // The first and last stops are the same neutral colour at 0.5 alpha, and the middle stop is at
    // 0.2 alpha. The sweeping band is therefore a fainter stripe between two denser edges.
    val colors = listOf(
        colorResource(id = R.color.neutral_scale_500).copy(alpha = 0.5f),
        colorResource(id = R.color.neutral_scale_500).copy(alpha = 0.2f),
        colorResource(id = R.color.neutral_scale_500).copy(alpha = 0.5f),
    )
    // The caller's modifier is chained after fillMaxSize and background. Any padding it adds
    // therefore lies inside the painted background rather than outside it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.getTV2ColorScheme().baseNavigationBackground)
            .then(modifier),
    ) {
        // The empty labels only name the transition and its animation for tooling. They have no
        // effect on behaviour.
        val transition = rememberInfiniteTransition(label = "")
        // The offset runs linearly from 0 to 2000 px in 1000 ms, then jumps back to 0 because of
        // Restart. For example, at 250 ms the offset is 500, so the gradient spans (0,0) to
        // (500,500) and its faint middle sits at (250,250).
        val offset by transition.animateFloat(
            initialValue = 0f,
            targetValue = 2000f,
            animationSpec = infiniteRepeatable(
                animation = tween(1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
            label = "",
        )
        // Gradient end moves diagonally to give a shimmer effect
        val brush = Brush.linearGradient(
            colors,
            start = Offset.Zero,
            end = Offset(offset, offset),
        )
        // All bars share the one brush. Each background draws the gradient in its own box's
        // coordinates, so every bar shows the same sweep relative to its own top-left corner.
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The padding comes after width, so the 12 dp start inset is taken from inside the 100
            // dp. Only 88 dp of the bar is painted.
            Box(
                modifier = Modifier
                    .height(20.dp)
                    .width(100.dp)
                    .padding(start = 12.dp)
                    .background(brush),
            )

            // The padding comes before fillMaxWidth. The bar is inset 12 dp on both sides, and the
            // 19 dp top gap stays unpainted.
            Box(
                modifier = Modifier
                    .padding(start = 12.dp, top = 19.dp, end = 12.dp)
                    .height(19.dp)
                    .fillMaxWidth()
                    .background(brush),
            )

            // At 186 dp wide, this line is shorter than the full-width one above it.
            Box(
                modifier = Modifier
                    .padding(start = 12.dp, top = 11.dp, end = 12.dp)
                    .height(19.dp)
                    .width(186.dp)
                    .background(brush),
            )

            // With no horizontal padding, this 221 dp block spans the full width after a 42 dp
            // gap. It is much taller than any other bar.
            Box(
                modifier = Modifier
                    .padding(top = 42.dp)
                    .height(221.dp)
                    .fillMaxWidth()
                    .background(brush),
            )

            Box(
                modifier = Modifier
                    .padding(start = 12.dp, top = 10.dp, end = 12.dp)
                    .height(19.dp)
                    .fillMaxWidth()
                    .background(brush),
            )

            Box(
                modifier = Modifier
                    .padding(start = 12.dp, top = 10.dp, end = 12.dp)
                    .height(19.dp)
                    .fillMaxWidth()
                    .background(brush),
            )

            Box(
                modifier = Modifier
                    .padding(start = 12.dp, top = 10.dp, end = 12.dp)
                    .height(19.dp)
                    .width(186.dp)
                    .background(brush),
            )

            // From here on the bars have no start or end padding, so they run edge to edge, unlike
            // the inset lines above.
            Box(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .height(19.dp)
                    .fillMaxWidth()
                    .background(brush),
            )

            Box(
                modifier = Modifier
                    .padding(top = 11.dp)
                    .height(19.dp)
                    .fillMaxWidth()
                    .background(brush),
            )

            Box(
                modifier = Modifier
                    .padding(top = 11.dp)
                    .height(19.dp)
                    .width(186.dp)
                    .background(brush),
            )

            // The larger 44 dp gap sets this run of bars apart from the one above it.
            Box(
                modifier = Modifier
                    .padding(top = 44.dp)
                    .height(19.dp)
                    .fillMaxWidth()
                    .background(brush),
            )

            Box(
                modifier = Modifier
                    .padding(top = 11.dp)
                    .height(19.dp)
                    .fillMaxWidth()
                    .background(brush),
            )

            Box(
                modifier = Modifier
                    .padding(top = 11.dp)
                    .height(19.dp)
                    .fillMaxWidth()
                    .background(brush),
            )

            Box(
                modifier = Modifier
                    .padding(top = 11.dp)
                    .height(19.dp)
                    .fillMaxWidth()
                    .background(brush),
            )

            // The short 186 dp bar closes the list, and nothing follows it in the column.
            Box(
                modifier = Modifier
                    .padding(top = 11.dp)
                    .height(19.dp)
                    .width(186.dp)
                    .background(brush),
            )
        }
    }
}

/**
 * This preview renders the placeholder with its default modifier inside TV2NewsTheme.
 */
@Preview
@Composable
fun SkeletonPreview() {
    TV2NewsTheme {
        SkeletonView()
    }
}
