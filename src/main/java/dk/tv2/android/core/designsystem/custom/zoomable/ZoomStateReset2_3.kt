/*
 * Sets the vertical offset straight to 0f, without animating.
 */
package dk.tv2.android.core.designsystem.custom.zoomable

private suspend fun ZoomState.reset2_3() {
	_offsetY.snapTo(0f)
}
