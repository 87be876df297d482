/*
 * Renders one upcoming match as the body of a ConstraintLayout: two team views stacked on the left
 * and a notification control on the right. Each composition resets the shared scope and rebuilds
 * the references and constraint blocks. It then registers a side effect that snapshots the
 * resulting constraints into the caller's start and end states or its channel.
 */
package dk.tv2.android.core.sport.ui.upcoming

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import dk.tv2.android.core.sport.domain.entity.upcomingmatches.UpcomingMatch
import kotlinx.coroutines.channels.Channel

private class EventItemContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val upcomingMatch: UpcomingMatch,
    private val onNotificationClicked: (UpcomingMatch, Boolean) -> Unit,
    private val changeDialogVisibility: (ShowReminderDatePickerDialog) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // Mark the content as composed and start from a clean set of constraints
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so any source already recorded is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        scope.reset()

        with(scope) {
            // The constraint blocks below are remembered per reference, so they are rebuilt only
            // when createRefs returns a different reference object.
            val (teamOne, teamTwo, notificationRef) = createRefs()

            // first() and last() need at least one participant and throw on an empty list; with a
            // single participant both rows show the same team.
            TeamView(
                team = upcomingMatch.participants.first(),
                modifier = Modifier.constrainAs(
                    teamOne,
                    remember(notificationRef) { TeamOneConstraints(notificationRef) }
                ),
            )

            TeamView(
                team = upcomingMatch.participants.last(),
                modifier = Modifier.constrainAs(
                    teamTwo,
                    remember(teamOne) { TeamTwoConstraints(teamOne) }
                ),
            )

            // Fixed at 24dp high, and centred vertically in the parent by its constraints.
            NotificationView(
                match = upcomingMatch,
                onNotificationClicked = onNotificationClicked,
                changeDialogVisibility = changeDialogVisibility,
                modifier = Modifier
                    .constrainAs(
                        ref = notificationRef,
                        constrainBlock = remember(teamOne) { NotificationConstraints(teamOne) }
                    )
                    .height(24.dp)
            )
        }

        // Runs after every successful composition, reusing one effect object as long as the scope
        // and channel stay the same.
        SideEffect(
            effect = remember(scope, channel) {
                EventItemSideEffect(
                    scope = scope,
                    start = start,
                    end = end,
                    channel = channel,
                )
            }
        )
    }
}
