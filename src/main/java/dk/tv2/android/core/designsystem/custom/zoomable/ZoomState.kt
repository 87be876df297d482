/*
 * Holds the scale and the x and y offsets of zoomable content as three Animatables, and keeps the
 * offset bounds in step with the scale so the content cannot be dragged past its edges. The layout
 * and content sizes give fitContentSize, the content's size at scale 1, which every offset and
 * bound calculation multiplies. A gesture calls startGesture, then canConsumeGesture and
 * applyGesture for each change, then endGesture, which flings with the tracked velocity unless the
 * gesture pinched. changeScale and reset move the state outside gestures.
 */
package dk.tv2.android.core.designsystem.custom.zoomable

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Scale and offset of zoomable content. The content is fitted into [layoutSize] keeping the
 * aspect ratio of [contentSize]; the offsets are bounded so the zoomed content never leaves an
 * empty edge in the layout.
 */
@Stable
class ZoomState(
    private val minScale: Float = 0.1f,
    private val maxScale: Float = 5f,
    contentSize: Size = Size.Zero,
    private val velocityDecay: DecayAnimationSpec<Float> = exponentialDecay(),
) {
    /**
     * These bounds clamp every snap and animation of the scale to minScale..maxScale.
     */
    internal val _scale = Animatable(1f).apply { updateBounds(minScale, maxScale) }
    val scale: Float get() = _scale.value

    /**
     * Offset bounds are set on each scale change; until the first one they are unbounded.
     */
    internal val _offsetX = Animatable(0f)
    val offsetX: Float get() = _offsetX.value

    internal val _offsetY = Animatable(0f)
    val offsetY: Float get() = _offsetY.value

    var layoutSize: Size = Size.Zero
        set(value) {
            field = value
            updateFitContentSize()
        }

    var contentSize: Size = contentSize
        set(value) {
            field = value
            updateFitContentSize()
        }

    /**
     * The content's size at scale 1 after fitting into the layout; it is Size.Zero until a layout
     * size is known.
     */
    private var fitContentSize = Size.Zero

    private fun updateFitContentSize() {
        fitContentSize = when {
            layoutSize == Size.Zero -> Size.Zero
            contentSize == Size.Zero -> layoutSize
            // Content wider in aspect than the layout fits by width: 200x100 in a 100x100 layout
            // gives 100x50. Otherwise it fits by height.
            contentSize.width / contentSize.height > layoutSize.width / layoutSize.height ->
                contentSize * (layoutSize.width / contentSize.width)
            else -> contentSize * (layoutSize.height / contentSize.height)
        }
    }

    /** Back to scale 1 and no offset, without animation. */
    suspend fun reset() = coroutineScope {
        launch { _scale.snapTo(1f) }
        // Bounds of 0..0 match what calculateNewBounds gives at scale 1 when the fitted content
        // does not overflow the layout.
        _offsetX.updateBounds(0f, 0f)
        launch { _offsetX.snapTo(0f) }
        _offsetY.updateBounds(0f, 0f)
        launch { _offsetY.snapTo(0f) }
    }

    /**
     * Stays null until the first change of a gesture is judged; that answer is then reused for the
     * rest of the gesture.
     */
    private var shouldConsumeEvent: Boolean? = null
    private val velocityTracker = VelocityTracker()
    /**
     * Cleared by a pinch in applyGesture and set back to true by endGesture.
     */
    private var shouldFling = true

    internal fun startGesture() {
        shouldConsumeEvent = null
    }

    /**
     * Decided once per gesture: a one-finger drag is left to the parent (say a pager) when the
     * content is not zoomed or is already at the edge it is dragged towards.
     */
    internal fun canConsumeGesture(pan: Offset, zoom: Float): Boolean {
        return shouldConsumeEvent ?: run {
            var consume = true
            if (zoom == 1f) {
                if (scale == 1f) {
                    consume = false
                } else {
                    // A ratio over 3 is a mostly horizontal drag and under 0.33 a mostly vertical
                    // one; diagonal drags are always consumed. A zero pan.y gives Infinity, which
                    // counts as horizontal, while 0/0 gives NaN, which matches neither branch and
                    // so is consumed.
                    val ratio = abs(pan.x) / abs(pan.y)
                    if (ratio > 3) {
                        // The offset is already at the bound the drag pushes towards, so the
                        // content cannot move further and the parent gets the drag.
                        if (pan.x < 0 && _offsetX.value == _offsetX.lowerBound) consume = false
                        if (pan.x > 0 && _offsetX.value == _offsetX.upperBound) consume = false
                    } else if (ratio < 0.33) {
                        if (pan.y < 0 && _offsetY.value == _offsetY.lowerBound) consume = false
                        if (pan.y > 0 && _offsetY.value == _offsetY.upperBound) consume = false
                    }
                }
            }
            shouldConsumeEvent = consume
            consume
        }
    }

    internal suspend fun applyGesture(pan: Offset, zoom: Float, position: Offset, timeMillis: Long) = coroutineScope {
        // A pinch is clamped only to minScale..maxScale, so it may go below 1 until endGesture
        // springs it back.
        val newScale = (scale * zoom).coerceIn(minScale, maxScale)
        val newOffset = calculateNewOffset(newScale, position, pan)
        val newBounds = calculateNewBounds(newScale)

        // The bounds change before the snaps, so each snap is clamped to the bounds of the new
        // scale.
        _offsetX.updateBounds(newBounds.left, newBounds.right)
        launch { _offsetX.snapTo(newOffset.x) }
        _offsetY.updateBounds(newBounds.top, newBounds.bottom)
        launch { _offsetY.snapTo(newOffset.y) }
        launch { _scale.snapTo(newScale) }

        // Records the finger centroid, so the fling velocity is the speed of the fingers.
        velocityTracker.addPosition(timeMillis, position)
        // A pinch ends without a fling; only a pan keeps its speed.
        if (zoom != 1f) shouldFling = false
    }

    /** Animates to [targetScale] around [position], a point in the layout. */
    suspend fun changeScale(
        targetScale: Float,
        position: Offset,
        animationSpec: AnimationSpec<Float> = spring(),
    ) = coroutineScope {
        // Unlike a pinch, a programmatic change never goes below 1.
        val newScale = targetScale.coerceIn(1f, maxScale)
        val newOffset = calculateNewOffset(newScale, position, Offset.Zero)
        val newBounds = calculateNewBounds(newScale)
        // The targets are clamped here because the bounds are lifted while the animation runs.
        val x = newOffset.x.coerceIn(newBounds.left, newBounds.right)
        val y = newOffset.y.coerceIn(newBounds.top, newBounds.bottom)
        launch {
            // Lifting the bounds first keeps the old bounds from clamping the animation midway;
            // the new bounds apply once it ends.
            _offsetX.updateBounds(null, null)
            _offsetX.animateTo(x, animationSpec)
            _offsetX.updateBounds(newBounds.left, newBounds.right)
        }
        launch {
            _offsetY.updateBounds(null, null)
            _offsetY.animateTo(y, animationSpec)
            _offsetY.updateBounds(newBounds.top, newBounds.bottom)
        }
        launch { _scale.animateTo(newScale, animationSpec) }
    }

    /**
     * Keeps the content point under position fixed while the scale changes, then adds pan.
     * Example: fitContentSize 100x100 in a 100x100 layout at scale 1 and offset 0, zooming to 2 at
     * x = 25. Then xInContent is 25 and deltaWidth is 100, so deltaX = 50 - 100*25/100 = 25 and
     * offsetX becomes 25.
     */
    private fun calculateNewOffset(newScale: Float, position: Offset, pan: Offset): Offset {
        val size = fitContentSize * scale
        val newSize = fitContentSize * newScale
        val deltaWidth = newSize.width - size.width
        val deltaHeight = newSize.height - size.height
        // The position measured from the top left corner of the content.
        val xInContent = position.x - offsetX + (size.width - layoutSize.width) * 0.5f
        val yInContent = position.y - offsetY + (size.height - layoutSize.height) * 0.5f
        // The offset change that keeps the point under the position in place.
        val deltaX = if (size.width == 0f) 0f else deltaWidth * 0.5f - deltaWidth * xInContent / size.width
        val deltaY = if (size.height == 0f) 0f else deltaHeight * 0.5f - deltaHeight * yInContent / size.height
        return Offset(offsetX + pan.x + deltaX, offsetY + pan.y + deltaY)
    }

    /**
     * Allows half the overflow on each side: content 300 wide at the new scale in a 100 wide
     * layout lets offsetX range from -100 to 100. Content no wider than the layout gets 0..0.
     */
    private fun calculateNewBounds(newScale: Float): Rect {
        val newSize = fitContentSize * newScale
        val boundX = max(newSize.width - layoutSize.width, 0f) * 0.5f
        val boundY = max(newSize.height - layoutSize.height, 0f) * 0.5f
        return Rect(-boundX, -boundY, boundX, boundY)
    }

    internal suspend fun endGesture() = coroutineScope {
        // animateDecay stops at the offset bounds set by the last applyGesture.
        if (shouldFling) {
            val velocity = velocityTracker.calculateVelocity()
            launch { _offsetX.animateDecay(velocity.x, velocityDecay) }
            launch { _offsetY.animateDecay(velocity.y, velocityDecay) }
        }
        // Reset here so that the next gesture starts able to fling.
        shouldFling = true
        // A pinch that ended below 1 springs back to 1 after the fingers lift.
        if (_scale.value < 1f) {
            launch { _scale.animateTo(1f) }
        }
    }
}
