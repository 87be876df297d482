/*
 * Pins an item's start, top and end edges to its parent and leaves the bottom edge unconstrained.
 */
package dk.tv2.android.core.ui.reellist

import androidx.constraintlayout.compose.ConstrainScope

object CoreReelListPagerItemConstraints : (ConstrainScope) -> Unit {
    override fun invoke(
        it: ConstrainScope,
    ) {
        it.start.linkTo(it.parent.start)
        it.top.linkTo(it.parent.top)
        it.end.linkTo(it.parent.end)
    }
}
