/*
 * Width-to-height ratios stored as float constants for sizing layouts.
 */
package dk.tv2.android.core.designsystem.custom

object AspectRatio {
    const val RATIO_1X1 = 1f
    const val RATIO_3X4 = 3f / 4f
    /**
     * 8/12 reduces to 2/3, about 0.667, below 1 like other portrait shapes.
     */
    const val RATIO_8X12 = 2f / 3f
    const val RATIO_7X4 = 7f / 4f
    const val RATIO_7X6 = 7f / 6f
    const val RATIO_9X16 = 9f / 16f
    const val RATIO_16X9 = 16f / 9f
    const val RATIO_21X9 = 21f / 9f
    const val RATIO_42X9 = 42f / 9f
}
