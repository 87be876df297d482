package dk.tv2.android.core.designsystem.widget

import androidx.compose.ui.graphics.Color

/**
 * Equal only when color, alpha and bounded all match.
 */
data class RippleValues(
    val color: Color,
    val alpha: Float,
    val bounded: Boolean
)
