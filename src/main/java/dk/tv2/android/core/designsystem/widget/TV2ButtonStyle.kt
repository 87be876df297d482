/*
 * A closed set of button looks: four fixed presets as singleton objects, plus Custom, which
 * carries caller-supplied Material3 button colors and a separate text color.
 */
package dk.tv2.android.core.designsystem.widget

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
sealed class TV2ButtonStyle {
    @Stable
    data object Primary : TV2ButtonStyle()

    @Stable
    data object Secondary : TV2ButtonStyle()

    @Stable
    data object Tertiary : TV2ButtonStyle()

    @Stable
    data object Branded : TV2ButtonStyle()

    @Stable
    data class Custom(
        val buttonColors: ButtonColors,
        val textColor: Color,
    ) : TV2ButtonStyle()
}
