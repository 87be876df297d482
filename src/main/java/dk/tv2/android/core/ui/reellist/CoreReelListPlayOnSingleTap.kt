/*
 * Runs the tap handler and plays the button animation only when the handler returns true.
 */
package dk.tv2.android.core.ui.reellist

import dk.tv2.android.core.editorial.ui.reellist.composables.AnimatableButtonState

suspend fun playOnSingleTap(onSingleTap: suspend () -> Boolean, animatableButtonState: AnimatableButtonState) {
    val handled = onSingleTap()
    if (handled) {
        animatableButtonState.play()
    }
}
