/*
 * Turns raw pointer input on one composable into transform callbacks and taps. Each gesture begins
 * at the first down and runs a loop that adds up zoom and pan until either passes the touch slop.
 * After that, every change goes to onGesture and is consumed only when onGesture accepts it, and
 * onGestureStart and onGestureEnd always bracket the loop. When the last finger lifts, a gesture
 * that never crossed the slop and was never consumed elsewhere waits for a second press to choose
 * between tap and double tap.
 */
package dk.tv2.android.core.designsystem.custom.zoomable

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged
import kotlin.math.abs

/**
 * Pinch, pan, tap and double tap on one element. [onGesture] gets each change past the touch
 * slop (centroid, pan, zoom factor, event time) and returns whether it used it; only used
 * changes are consumed, so an unused drag reaches the parent. A press that never moved counts as
 * a tap, or as a double tap when a second press follows within the double-tap timeout.
 * [enableOneFingerZoom] is accepted for callers that pass it; one-finger zoom is not offered.
 */
suspend fun PointerInputScope.detectTransformGestures(
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, timeMillis: Long) -> Boolean,
    onGestureStart: () -> Unit = {},
    onGestureEnd: () -> Unit = {},
    onTap: () -> Unit = {},
    onDoubleTap: (position: Offset) -> Unit = {},
    enableOneFingerZoom: Boolean = true,
) = awaitEachGesture {
    // requireUnconsumed = false lets the gesture start even when a child has already consumed the
    // down.
    awaitFirstDown(requireUnconsumed = false)
    onGestureStart()
    val touchSlop = viewConfiguration.touchSlop
    var pastTouchSlop = false
    var zoom = 1f
    var pan = Offset.Zero
    var canceled: Boolean
    do {
        val event = awaitPointerEvent()
        // A change consumed by another handler ends the gesture at once and rules out a tap or
        // double tap afterwards.
        canceled = event.changes.any { it.isConsumed }
        if (!canceled) {
            val zoomChange = event.calculateZoom()
            val panChange = event.calculatePan()
            if (!pastTouchSlop) {
                zoom *= zoomChange
                pan += panChange
                // Zoom becomes pixels by scaling with the previous finger spread, so it can be
                // compared with touchSlop like the pan distance: a total zoom of 1.1 over a
                // centroid size of 200 px counts as 20 px of motion.
                val zoomMotion = abs(1 - zoom) * event.calculateCentroidSize(useCurrent = false)
                pastTouchSlop = zoomMotion > touchSlop || pan.getDistance() > touchSlop
            }
            // Only changes after the slop reach onGesture, and events that neither zoom nor pan
            // are skipped.
            if (pastTouchSlop && (zoomChange != 1f || panChange != Offset.Zero)) {
                val centroid = event.calculateCentroid(useCurrent = false)
                if (onGesture(centroid, panChange, zoomChange, event.changes[0].uptimeMillis)) {
                    event.changes.forEach { if (it.positionChanged()) it.consume() }
                }
            }
        }
    } while (!canceled && event.changes.any { it.pressed })
    onGestureEnd()

    // A tap needs a gesture that stayed inside the slop and was not consumed by anyone else.
    if (!pastTouchSlop && !canceled) {
        // null means no second press came within the double-tap timeout, which makes it a single
        // tap.
        val secondDown = withTimeoutOrNull(viewConfiguration.doubleTapTimeoutMillis) {
            awaitFirstDown(requireUnconsumed = false)
        }
        if (secondDown == null) {
            onTap()
        } else {
            onDoubleTap(secondDown.position)
            // Holds the double tap until the second press lifts or is canceled.
            waitForUpOrCancellation()
        }
    }
}
