/*
 * Declares one FontFamily for each weight and style of the bundled typeface, each built from a
 * single font resource.
 */
package dk.tv2.android.core.designsystem.custom

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import dk.tv2.android.core.common.R

/**
 * Font(resId) defaults to normal weight and style, so asking a family for bold synthesizes it from
 * that single file. Pick the matching val instead.
 */
val tv2Regular = FontFamily(Font(R.font.tv2_regular))
val tv2RegularItalic = FontFamily(Font(R.font.tv2_regular_italic))
val tv2Light = FontFamily(Font(R.font.tv2_light))
val tv2LightItalic = FontFamily(Font(R.font.tv2_light_italic))
val tv2Medium = FontFamily(Font(R.font.tv2_medium))
val tv2MediumItalic = FontFamily(Font(R.font.tv2_medium_italic))
val tv2Bold = FontFamily(Font(R.font.tv2_bold))
val tv2BoldItalic = FontFamily(Font(R.font.tv2_bold_italic))
val tv2BlackItalic = FontFamily(Font(R.font.tv2_black_italic))
