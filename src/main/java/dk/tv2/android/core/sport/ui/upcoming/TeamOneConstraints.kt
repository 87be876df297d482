/*
 * Puts the first team 16dp from the parent's start and 8dp below its top, ending where the
 * notification starts, which links the two both ways.
 */
package dk.tv2.android.core.sport.ui.upcoming

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TeamOneConstraints(
    private val notification: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override operator fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, margin = 16.dp)
            top.linkTo(parent.top, margin = 8.dp)
            end.linkTo(notification.start)
        }
    }
}
