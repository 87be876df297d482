/*
 * Adds named text styles and a text shadow as extension properties on Material 3 Typography, each
 * built fresh from resources whenever it is read. Font sizes come from dimen resources, converted
 * to sp by fontDimensionResource. Body styles use tv2Regular and heading styles use tv2Bold. The
 * getters are composable, so they can only be read during composition. They never change the
 * Typography they extend, and they ignore its own styles, so any receiver yields the same result.
 */
package dk.tv2.android.core.ui.theme

import androidx.annotation.DimenRes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.util.compose.tv2Bold
import dk.tv2.android.core.ui.util.compose.tv2Regular

/**
 * Custom typography
 * [Typography] with custom properties
 */
val Typography.body2XS: TextStyle
    /**
     * Only fontSize and fontFamily are set, and every other TextStyle attribute stays unspecified,
     * so the surrounding text or theme decides it.
     */
    @Composable
    get() = TextStyle(
        fontSize = fontDimensionResource(id = R.dimen.typography_2xs),
        fontFamily = tv2Regular,
    )

val Typography.bodyXS: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = fontDimensionResource(id = R.dimen.typography_xs),
        fontFamily = tv2Regular,
    )

val Typography.bodyS: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = fontDimensionResource(id = R.dimen.typography_s),
        fontFamily = tv2Regular,
    )

val Typography.bodyM: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = fontDimensionResource(id = R.dimen.typography_m),
        fontFamily = tv2Regular,
    )

/**
 * Uses the same size resource as bodyM, so the two styles differ only in font family.
 */
val Typography.headingM: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = fontDimensionResource(id = R.dimen.typography_m),
        fontFamily = tv2Bold,
    )

val Typography.headingL: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = fontDimensionResource(id = R.dimen.typography_l),
        fontFamily = tv2Bold,
    )

val Typography.headingXL: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = fontDimensionResource(id = R.dimen.typography_xl),
        fontFamily = tv2Bold,
    )

val Typography.heading2XL: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = fontDimensionResource(id = R.dimen.typography_2xl),
        fontFamily = tv2Bold,
    )

val Typography.heading3XL: TextStyle
    @Composable
    get() = TextStyle(
        fontSize = fontDimensionResource(id = R.dimen.typography_3xl),
        fontFamily = tv2Bold,
    )

/**
 * Only color and blur radius are set, so the offset keeps the Shadow default.
 */
val Typography.textShadow: Shadow
    @Composable
    get() = Shadow(
        color = colorResource(id = R.color.neutral_midnight),
        blurRadius = 4f,
    )

/**
 * Reads the dimen as a Dp and reuses its number as sp, so a 16dp resource gives 16.sp, and the
 * text then scales with the user's font size setting.
 */
@Composable
fun fontDimensionResource(@DimenRes id: Int): TextUnit = dimensionResource(id).value.sp
