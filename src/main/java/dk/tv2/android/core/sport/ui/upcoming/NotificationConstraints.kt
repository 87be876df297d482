/*
 * Places the notification control horizontally between the first team's end and a 24dp margin from
 * the parent's end, with top and bottom pinned to the parent.
 */
package dk.tv2.android.core.sport.ui.upcoming

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class NotificationConstraints(
    private val teamOne: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override operator fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(teamOne.end)
            end.linkTo(parent.end, margin = 24.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
