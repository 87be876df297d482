/*
 * Fling behavior that caps the fling velocity, then runs a decay animation and passes each frame's
 * change to the scroll as a delta. It stops early once the scroll consumes noticeably less than
 * requested, and returns the velocity left at that point.
 */
package dk.tv2.android.core.ui.util.compose

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Velocity cap in pixels per second; for example, an initial velocity of 12000 becomes 8000, and
 * -9000 becomes -8000.
 */
private const val highScrollThreshold = 8000f
private const val minScrollThreshold = 1f
private const val scrollDistanceThreshold = 0.5f

internal class ScrollSpeedFlingBehavior(
    private val flingDecay: DecayAnimationSpec<Float>,
) : FlingBehavior {
    override suspend fun ScrollScope.performFling(
        initialVelocity: Float
    ): Float {
        // Clamp the fling speed in both directions
        val velocity =
            if (initialVelocity > 0f) min(initialVelocity, highScrollThreshold)
            else max(initialVelocity, -highScrollThreshold)

        // A capped velocity of magnitude 1 or less skips the animation and is returned unchanged.
        if (abs(velocity) > minScrollThreshold) {
            var remainingVelocity = velocity
            var lastValue = 0f

            AnimationState(
                initialValue = 0f,
                initialVelocity = velocity,
            ).animateDecay(
                animationSpec = flingDecay
            ) {
                val delta = value - lastValue
                val consumed = scrollBy(delta)
                lastValue = value
                remainingVelocity = this.velocity
                // Stop once the scroll can no longer consume the delta
                if (abs(delta - consumed) > scrollDistanceThreshold) {
                    cancelAnimation()
                }
            }
            return remainingVelocity
        }
        return velocity
    }
}
