/*
 * Runs the supplied player tap callback at once, then launches the button state's suspending
 * play() in the given scope, so the tap returns without waiting for that animation.
 */
package dk.tv2.android.core.ui.reellist

import dk.tv2.android.core.ui.reellist.composables.AnimatableButtonState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ReelListScreenContentViewPlayerTapAction(
    private val onPlayerSingleTap: () -> Unit,
    private val scope: CoroutineScope,
    private val animatableButtonState: AnimatableButtonState,
) : (() -> Unit) {
    override fun invoke() {
        onPlayerSingleTap()
        scope.launch { animatableButtonState.play() }
    }
}
