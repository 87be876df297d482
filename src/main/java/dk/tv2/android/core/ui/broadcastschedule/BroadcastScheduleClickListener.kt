/*
 * Callbacks a broadcast schedule view raises to subscribe to a teaser, play a channel or open the
 * full schedule.
 */
package dk.tv2.android.core.ui.broadcastschedule

import dk.tv2.android.core.domain.entity.teaser.BroadcastScheduleTeaser

interface BroadcastScheduleClickListener {
    fun onSubscribeClicked(broadcastScheduleTeaser: BroadcastScheduleTeaser, adapterPosition: Int)
    fun onPlayClicked(channelId: String)
    fun onFullBroadcastScheduleClicked(broadcastId: String)
}
