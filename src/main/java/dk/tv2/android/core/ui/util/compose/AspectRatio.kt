/*
 * Holds ratio constants as Floats, each the first named number over the second; the float divisor
 * makes 16 / 9f about 1.78 rather than integer 1.
 */
package dk.tv2.android.core.ui.util.compose

object AspectRatio {
    const val ratio16x9: Float = 16 / 9f
    const val ratio7x4: Float = 7 / 4f
    const val ratio7x6: Float = 7 / 6f
    const val ratio3x4: Float = 3 / 4f
    const val ratio9x16: Float = 9 / 16f
    const val ratio8x12: Float = 8 / 12f
    const val ratio21x9: Float = 21 / 9f
    const val ratio42x9: Float = 42 / 9f
}
