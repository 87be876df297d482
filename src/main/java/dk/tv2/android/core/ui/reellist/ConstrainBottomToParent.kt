/*
 * Constraint block for a ConstraintLayout child that anchors it to the parent's bottom edge.
 */
package dk.tv2.android.core.ui.reellist

import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainBottomToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // Linking both start and end centres a wrap-content child horizontally.
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
