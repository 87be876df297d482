/*
 * Top-level response whose id and title wrap the list of per-day schedules.
 */
package dk.tv2.android.core.domain.data.network.response.broadcastschedule

data class BroadcastScheduleResponse(
    val id: String,
    val title: String,
    val schedule: List<BroadcastScheduleForDay>
)
