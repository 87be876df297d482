/*
 * Maps each FontStyle value to one of the tv2 Compose font families. The when has no else branch,
 * so adding a FontStyle constant fails to compile until it is mapped here.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import androidx.compose.ui.text.font.FontFamily
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.designsystem.custom.tv2BoldItalic
import dk.tv2.android.core.designsystem.custom.tv2Light
import dk.tv2.android.core.designsystem.custom.tv2LightItalic
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.designsystem.custom.tv2RegularItalic

fun FontStyle.getFont(): FontFamily = when (this) {
    FontStyle.REGULAR -> tv2Regular
    FontStyle.BOLD -> tv2Bold
    // BLACK reuses the bold family because no separate black family is imported; ITALIC_BLACK
    // likewise reuses bold italic.
    FontStyle.BLACK -> tv2Bold
    FontStyle.LIGHT -> tv2Light
    FontStyle.ITALIC_LIGHT -> tv2LightItalic
    FontStyle.ITALIC_REGULAR -> tv2RegularItalic
    FontStyle.ITALIC_BOLD -> tv2BoldItalic
    FontStyle.ITALIC_BLACK -> tv2BoldItalic
    FontStyle.MEDIUM -> tv2Medium
}
