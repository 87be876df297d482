/*
 * Schedule row holding a broadcast, its short time and a changeable reminder flag.
 */
package dk.tv2.android.core.domain.entity.broadcastschedule

data class BroadcastContentItem(
    val type: Int,
    val broadcastItem: BroadcastItem,
    val shortTime: String,
    var isReminderEnabled: Boolean = false
) : BroadcastListingItem(type)
