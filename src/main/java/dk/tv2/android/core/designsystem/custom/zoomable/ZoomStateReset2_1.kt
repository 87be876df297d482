/*
 * Sets the scale straight to 1f, without animating.
 */
package dk.tv2.android.core.designsystem.custom.zoomable

private suspend fun ZoomState.reset2_1() {
	_scale.snapTo(1f)
}
