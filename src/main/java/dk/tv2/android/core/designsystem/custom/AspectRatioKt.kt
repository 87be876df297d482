/*
 * Converts between dp and pixels, through the composition's LocalDensity or through an explicit
 * Density where no composition is available.
 */
package dk.tv2.android.core.designsystem.custom

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Multiplies by the screen density: 10.dp at density 2.0 gives 20f.
 */
@Composable
fun dpToPx(dp: Dp): Float = with(LocalDensity.current) {
    dp.toPx()
}

@Composable
fun pxToDp(px: Int): Float = with(LocalDensity.current) {
    px.toDp().value
}

// Non-composable variants taking an explicit density
fun Dp.dpToPx(density: Density): Float = with(density) {
    this@dpToPx.toPx()
}

fun Int.pxToDp(density: Density): Float = with(density) {
    this@pxToDp.toDp().value
}
