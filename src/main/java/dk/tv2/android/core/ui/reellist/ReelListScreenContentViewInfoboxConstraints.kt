/*
 * Places the constrained composable just above the infobox reference given to the constructor,
 * centred horizontally between the parent's edges, so its bottom follows wherever the infobox
 * sits.
 */
package dk.tv2.android.core.ui.reellist

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ReelListScreenContentViewInfoboxConstraints(
    private val infobox: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            bottom.linkTo(infobox.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
