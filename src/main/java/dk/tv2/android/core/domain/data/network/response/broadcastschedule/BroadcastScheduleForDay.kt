/*
 * Groups one day's broadcast items between a start time and an end time.
 */
package dk.tv2.android.core.domain.data.network.response.broadcastschedule

data class BroadcastScheduleForDay(
    val startTime: Long,
    val endTime: Long,
    val items: List<BroadcastScheduleItem>
)
