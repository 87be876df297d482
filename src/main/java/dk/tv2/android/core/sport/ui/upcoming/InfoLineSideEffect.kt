/*
 * Turns the scope's container into a new raw constraint set on each call and routes it depending
 * on whether both start and end are already filled.
 */
package dk.tv2.android.core.sport.ui.upcoming

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

private class InfoLineSideEffect(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {

    override operator fun invoke() {
        val newConstraintSet = scope.containerObject.clone()
        // Example: a first call with start null stores S0 in both states; a next call, with both
        // set, sends S1 to the channel and leaves the states unchanged.
        if (start.value != null && end.value != null) {
            channel.trySend(RawConstraintSet(newConstraintSet))
        } else {
            start.value = RawConstraintSet(newConstraintSet)
            // end gets the very same instance as start, not a second wrapper.
            end.value = start.value
        }
    }
}
