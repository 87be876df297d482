/*
 * Sits a child directly on top of the info box reference, with no margin, and centres it
 * horizontally in the parent.
 */
package dk.tv2.android.core.ui.reellist

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainToInfoBoxTop(private val infoBoxColumn: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // Only the bottom is anchored vertically, so the child extends upward from the info box
        // top.
        constrainAs.bottom.linkTo(infoBoxColumn.top)
    }
}
