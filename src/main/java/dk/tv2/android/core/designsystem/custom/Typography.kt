/*
 * Adds design-system text styles and a text shadow to Material 3 Typography as composable
 * extension properties, reading sizes and colours from shared resources. Each body style uses the
 * regular family and each heading style the bold one, with sizes taken from the typography
 * dimension resources through fontDimensionResource. Every getter builds a fresh value on each
 * read, so it must be read from within composition.
 */
package dk.tv2.android.core.designsystem.custom

import androidx.annotation.DimenRes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import dk.tv2.android.core.common.R

val Typography.body2XS: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = fontDimensionResource(R.dimen.typography_2xs),
        fontFamily = tv2Regular,
    )

val Typography.boldBody2XS: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = fontDimensionResource(R.dimen.typography_2xs),
        fontFamily = tv2Bold,
    )

val Typography.bodyXS: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = fontDimensionResource(R.dimen.typography_xs),
        fontFamily = tv2Regular,
    )

val Typography.bodyS: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = fontDimensionResource(R.dimen.typography_s),
        fontFamily = tv2Regular,
    )

val Typography.bodyM: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = fontDimensionResource(R.dimen.typography_m),
        fontFamily = tv2Regular,
    )

/**
 * This uses the same size resource as bodyM, so only the bold family sets it apart.
 */
val Typography.headingM: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = fontDimensionResource(R.dimen.typography_m),
        fontFamily = tv2Bold,
    )

val Typography.headingL: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = fontDimensionResource(R.dimen.typography_l),
        fontFamily = tv2Bold,
    )

val Typography.headingXL: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = fontDimensionResource(R.dimen.typography_xl),
        fontFamily = tv2Bold,
    )

val Typography.heading2XL: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = fontDimensionResource(R.dimen.typography_2xl),
        fontFamily = tv2Bold,
    )

val Typography.heading3XL: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = fontDimensionResource(R.dimen.typography_3xl),
        fontFamily = tv2Bold,
    )

/**
 * With no offset given, the shadow sits directly under the glyphs and shows only as a 4-pixel blur
 * in the midnight colour.
 */
val Typography.textShadow: Shadow
    @Composable
    get() = Shadow(
        color = colorResource(R.color.neutral_midnight),
        blurRadius = 4f
    )

// Reads a dimension resource and uses its numeric value as an sp font size.
@Composable
fun fontDimensionResource(@DimenRes id: Int): TextUnit {
    // The dp number is reused as sp, so a 14dp resource becomes 14.sp and then scales with the
    // user's font size setting.
    return dimensionResource(id).value.sp
}
