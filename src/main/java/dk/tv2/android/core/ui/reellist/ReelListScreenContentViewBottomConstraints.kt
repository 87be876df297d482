/*
 * Constrains a composable to the parent's bottom edge, centred horizontally by linking both its
 * start and end to the parent's matching edges.
 */
package dk.tv2.android.core.ui.reellist

import androidx.constraintlayout.compose.ConstrainScope

private object ReelListScreenContentViewBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
