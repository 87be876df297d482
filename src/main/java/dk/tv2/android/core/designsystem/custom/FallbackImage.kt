/*
 * Drawable resource IDs used as placeholder images in landscape, square, portrait, filled portrait
 * and transparent forms.
 */
package dk.tv2.android.core.designsystem.custom

import dk.tv2.android.core.common.R

object FallbackImage {
    val PLACEHOLDER_LANDSCAPE = R.drawable.ic_placeholder_landscape
    val PLACEHOLDER_SQUARE = R.drawable.ic_placeholder_square
    val PLACEHOLDER_PORTRAIT = R.drawable.ic_placeholder_portrait
    val PLACEHOLDER_PORTRAIT_FILLED = R.drawable.ic_placeholder_portrait_filled
    val TRANSPARENT = R.drawable.ic_placeholder_transparent
}
