/*
 * Pins the constrained composable to the parent's top-start corner; it has no bottom or end link.
 */
package dk.tv2.android.core.ui.reellist

import androidx.constraintlayout.compose.ConstrainScope

private object ReelListScreenContentViewTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
