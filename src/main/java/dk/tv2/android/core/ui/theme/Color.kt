/*
 * Adds brand, status and neutral-scale colors to Material's Colors as extension properties, each
 * read from an Android color resource. Because every getter is composable, the value is looked up
 * during composition rather than stored.
 */
package dk.tv2.android.core.ui.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import dk.tv2.android.core.ui.R

/**
 * The receiver is never read, so every Colors instance returns the same resource; any light or
 * dark difference must come from resource qualifiers.
 */
val Colors.LinkBlue: Color
    /**
     * A composable getter can only be read from composable code, since colorResource needs the
     * composition's context.
     */
    @Composable
    get() = colorResource(R.color.link_blue)

val Colors.Success: Color
    @Composable
    get() = colorResource(R.color.success)

val Colors.Warning: Color
    @Composable
    get() = colorResource(R.color.warning)

val Colors.Error: Color
    @Composable
    get() = colorResource(R.color.error)

/**
 * Nine neutral steps, 100 to 900, each map to the color resource with the same number.
 */
val Colors.NeutralScale100: Color
    @Composable
    get() = colorResource(R.color.neutral_scale_100)

val Colors.NeutralScale200: Color
    @Composable
    get() = colorResource(R.color.neutral_scale_200)

val Colors.NeutralScale300: Color
    @Composable
    get() = colorResource(R.color.neutral_scale_300)

val Colors.NeutralScale400: Color
    @Composable
    get() = colorResource(R.color.neutral_scale_400)

val Colors.NeutralScale500: Color
    @Composable
    get() = colorResource(R.color.neutral_scale_500)

val Colors.NeutralScale600: Color
    @Composable
    get() = colorResource(R.color.neutral_scale_600)

val Colors.NeutralScale700: Color
    @Composable
    get() = colorResource(R.color.neutral_scale_700)

val Colors.NeutralScale800: Color
    @Composable
    get() = colorResource(R.color.neutral_scale_800)

val Colors.NeutralScale900: Color
    @Composable
    get() = colorResource(R.color.neutral_scale_900)
