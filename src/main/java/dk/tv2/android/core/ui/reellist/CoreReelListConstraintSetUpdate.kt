/*
 * Snapshots the layout's current constraint state into a raw constraint set each time it is
 * invoked.
 */
package dk.tv2.android.core.ui.reellist

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class CoreReelListConstraintSetUpdate (
    private val constraintSetScope: ConstraintLayoutScope,
    private val currentStartConstraintSet: MutableState<RawConstraintSet?>,
    private val currentEndConstraintSet: MutableState<RawConstraintSet?>,
    private val callbackChannel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val set = RawConstraintSet(constraintSetScope.containerObject.clone())

        // The first snapshot seeds both the start and end sets; once both are set, later snapshots
        // go to the channel instead.
        if (currentStartConstraintSet.value != null && currentEndConstraintSet.value != null) {
            // trySend never suspends, so if the channel cannot accept the snapshot right now, the
            // snapshot is dropped.
            callbackChannel.trySend(set)
        } else {
            currentStartConstraintSet.value = set
            currentEndConstraintSet.value = currentStartConstraintSet.value
        }
    }
}
