/*
 * Function object for the tertiary button background; it always returns the fully transparent
 * TV2Colors.TRANSPARENT.
 */
package dk.tv2.android.core.designsystem

import androidx.compose.ui.graphics.Color

internal object ButtonTertiaryBackgroundColor : () -> Color {
    override fun invoke(): Color = TV2Colors.TRANSPARENT
}
