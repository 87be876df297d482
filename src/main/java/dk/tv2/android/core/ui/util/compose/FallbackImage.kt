/*
 * Resource ids of the drawables used as placeholder images, one per aspect ratio plus a
 * transparent one.
 */
package dk.tv2.android.core.ui.util.compose

import dk.tv2.android.core.ui.R

object FallbackImage {
    val PLACEHOLDER_LANDSCAPE = R.drawable.ic_placeholder_landscape
    val PLACEHOLDER_SQUARE = R.drawable.ic_placeholder_square
    val PLACEHOLDER_PORTRAIT = R.drawable.ic_placeholder_portrait
    val TRANSPARENT = R.drawable.ic_placeholder_transparent
}
