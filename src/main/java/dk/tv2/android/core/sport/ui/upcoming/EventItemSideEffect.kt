/*
 * Snapshots the scope's constraints after composition. The first snapshot seeds both start and
 * end, so the two states are equal, and every later snapshot is handed to the channel for the
 * caller.
 */
package dk.tv2.android.core.sport.ui.upcoming

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class EventItemSideEffect(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {

    override operator fun invoke() {
        val newConstraintSet = scope.containerObject.clone()
        if (start.value != null && end.value != null) {
            // trySend never suspends; its result is ignored, so a set the channel cannot take is
            // not stored anywhere.
            channel.trySend(RawConstraintSet(newConstraintSet))
        } else {
            start.value = RawConstraintSet(newConstraintSet)
            end.value = start.value
        }
    }
}
