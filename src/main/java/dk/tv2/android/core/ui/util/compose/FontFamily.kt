/*
 * Wraps nine font resources in single-font Compose FontFamily values and maps the article
 * FontStyle values onto them for text rendering.
 */
package dk.tv2.android.core.ui.util.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import dk.tv2.android.core.domain.entity.article.FontStyle
import dk.tv2.android.core.ui.R

val tv2BlackItalic = FontFamily(
    Font(R.font.tv2_black_italic)
)

val tv2Bold = FontFamily(
    Font(R.font.tv2_bold)
)

val tv2BoldItalic = FontFamily(
    Font(R.font.tv2_bold_italic)
)

val tv2Light = FontFamily(
    Font(R.font.tv2_light)
)

val tv2LightItalic = FontFamily(
    Font(R.font.tv2_light_italic)
)

val tv2Medium = FontFamily(
    Font(R.font.tv2_medium)
)

val tv2MediumItalic = FontFamily(
    Font(R.font.tv2_medium_italic)
)

val tv2Regular = FontFamily(
    Font(R.font.tv2_regular)
)

val tv2RegularItalic = FontFamily(
    Font(R.font.tv2_regular_italic)
)

/**
 * The when has no else branch, so every FontStyle value must be mapped here. BLACK and
 * ITALIC_BLACK reuse the bold families, so they render the same as BOLD and ITALIC_BOLD.
 */
fun FontStyle.getFont() = when (this) {
    FontStyle.REGULAR -> tv2Regular
    FontStyle.BOLD -> tv2Bold
    FontStyle.BLACK -> tv2Bold
    FontStyle.LIGHT -> tv2Light
    FontStyle.ITALIC_LIGHT -> tv2LightItalic
    FontStyle.ITALIC_REGULAR -> tv2RegularItalic
    FontStyle.ITALIC_BOLD -> tv2BoldItalic
    FontStyle.ITALIC_BLACK -> tv2BoldItalic
    FontStyle.MEDIUM -> tv2Medium
}
