/*
 * Timing values in milliseconds and scale and alpha bounds shared by the live indicator's ripple
 * and dot animations, whose keyframes are built from them.
 */
package dk.tv2.android.core.designsystem.custom.animations

object LiveIndicatorTokens {
    const val RippleDuration = 650
    const val DotThrobDuration = 150
    const val DelayDuration = 400
    const val TotalCycleDuration = 2400
    const val RippleMinScale = 0.3f
    const val RippleMaxScale = 1.3f
    const val RippleMaxAlpha = 0.5f
    const val DotMinScale = 0.3f
    const val DotMaxScale = 0.5f
}
