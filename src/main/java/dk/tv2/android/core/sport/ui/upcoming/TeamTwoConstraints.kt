/*
 * Sets the second team directly under the first with the same start and end, and keeps 8dp between
 * its bottom and the parent's bottom.
 */
package dk.tv2.android.core.sport.ui.upcoming

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TeamTwoConstraints(
    private val teamOne: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override operator fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(teamOne.start)
            top.linkTo(teamOne.bottom)
            bottom.linkTo(parent.bottom, margin = 8.dp)
            end.linkTo(teamOne.end)
            // Stretches the width to exactly the span between the first team's start and end, so
            // both team rows line up.
            width = Dimension.fillToConstraints
        }
    }
}
