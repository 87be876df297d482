/*
 * Sets the horizontal offset straight to 0f, without animating.
 */
package dk.tv2.android.core.designsystem.custom.zoomable

private suspend fun ZoomState.reset2_2() {
	_offsetX.snapTo(0f)
}
