/*
 * Animates the scale back to 1f and suspends until the animation ends.
 */
package dk.tv2.android.core.designsystem.custom.zoomable

private suspend fun ZoomState.endGesture2_3() {
	_scale.animateTo(1f)
}
