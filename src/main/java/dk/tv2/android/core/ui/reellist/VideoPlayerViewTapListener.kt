/*
 * Adapts a no-argument action into an (Offset) -> Unit handler that ignores the tap position.
 */
package dk.tv2.android.core.ui.reellist

import androidx.compose.ui.geometry.Offset

private class VideoPlayerViewTapListener(
    private val onSingleTap: () -> Unit,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) = onSingleTap()
}
