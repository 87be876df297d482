/*
 * Feeds a RecyclerView from one internal list of schedule items, which setList replaces wholesale.
 * Each item's viewType picks its holder: 0 header, 1 live, 2 future, 3 cancelled, 4 past, and any
 * other code an empty plain View. onBindViewHolder switches on the same codes and casts the item
 * to HeaderItem or BroadcastContentItem, so an item's viewType must agree with its class or the
 * cast throws. The constructor's callbacks reach only the live and future holders.
 */
package dk.tv2.android.core.ui.broadcastschedule.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dk.tv2.android.core.domain.entity.broadcastschedule.BroadcastContentItem
import dk.tv2.android.core.domain.entity.broadcastschedule.BroadcastListingItem
import dk.tv2.android.core.domain.entity.broadcastschedule.HeaderItem
import dk.tv2.android.core.ui.broadcastschedule.viewholders.BroadcastScheduleCancelledItemViewHolder
import dk.tv2.android.core.ui.broadcastschedule.viewholders.BroadcastScheduleEmptyItemViewHolder
import dk.tv2.android.core.ui.broadcastschedule.viewholders.BroadcastScheduleFutureItemViewHolder
import dk.tv2.android.core.ui.broadcastschedule.viewholders.BroadcastScheduleHeaderItemViewHolder
import dk.tv2.android.core.ui.broadcastschedule.viewholders.BroadcastScheduleLiveItemViewHolder
import dk.tv2.android.core.ui.broadcastschedule.viewholders.BroadcastSchedulePastItemViewHolder
import dk.tv2.android.core.ui.databinding.ItemBroadcastScheduleCancelledBinding
import dk.tv2.android.core.ui.databinding.ItemBroadcastScheduleFutureBinding
import dk.tv2.android.core.ui.databinding.ItemBroadcastScheduleHeaderBinding
import dk.tv2.android.core.ui.databinding.ItemBroadcastScheduleLiveBinding
import dk.tv2.android.core.ui.databinding.ItemBroadcastSchedulePastBinding

/**
 * hasNotificationPermission defaults to always true, so reminder flags stay as stored unless a
 * check is supplied.
 */
class BroadcastScheduleAdapter(
    private val onBroadcastListingItemClicked: (String) -> Unit,
    private val onNotificationClicked: (BroadcastContentItem, Int) -> Unit,
    private val liveStreamFinishListener: (BroadcastContentItem, Int) -> Unit,
    private val onLiveItem: (Int) -> Unit,
    private val hasNotificationPermission: () -> Boolean = { true }
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Holds the caller's item objects, and binding writes their isReminderEnabled flag in place.
    private val list = mutableListOf<BroadcastListingItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder = when (viewType) {
            0 -> {
                val binding = ItemBroadcastScheduleHeaderBinding.inflate(layoutInflater, parent, false)
                BroadcastScheduleHeaderItemViewHolder(binding)
            }
            1 -> {
                val binding = ItemBroadcastScheduleLiveBinding.inflate(layoutInflater, parent, false)
                BroadcastScheduleLiveItemViewHolder(binding, onBroadcastListingItemClicked, liveStreamFinishListener)
            }
            2 -> {
                val binding = ItemBroadcastScheduleFutureBinding.inflate(layoutInflater, parent, false)
                BroadcastScheduleFutureItemViewHolder(binding, onNotificationClicked)
            }
            3 -> {
                val binding = ItemBroadcastScheduleCancelledBinding.inflate(layoutInflater, parent, false)
                BroadcastScheduleCancelledItemViewHolder(binding)
            }
            4 -> {
                val binding = ItemBroadcastSchedulePastBinding.inflate(layoutInflater, parent, false)
                BroadcastSchedulePastItemViewHolder(binding)
            }
            else -> {
                // Any unknown code, including -1, gets a bare View with nothing inflated into it.
                BroadcastScheduleEmptyItemViewHolder(View(parent.context))
            }
        }
        return viewHolder
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the view type again from the list, so it must agree with the code the holder was
        // created for.
        when (getItemViewType(position)) {
            0 -> (holder as BroadcastScheduleHeaderItemViewHolder).bind(list[position] as HeaderItem)
            1 -> {
                val item = list[position] as BroadcastContentItem
                // The flag is overwritten in place: true with no permission becomes false and
                // stays false on later binds, even once permission is granted, because the stored
                // value is now false.
                item.isReminderEnabled = item.isReminderEnabled && hasNotificationPermission()
                (holder as BroadcastScheduleLiveItemViewHolder).bind(item)
                // Runs on every bind of a live row, so it fires again whenever the row is rebound
                // or scrolled back into view.
                onLiveItem(position)
            }
            2 -> {
                val item = list[position] as BroadcastContentItem
                item.isReminderEnabled = item.isReminderEnabled && hasNotificationPermission()
                (holder as BroadcastScheduleFutureItemViewHolder).bind(item)
            }
            -1 -> (holder as BroadcastScheduleEmptyItemViewHolder).bind()
            3 -> {
                val item = list[position] as BroadcastContentItem
                item.isReminderEnabled = item.isReminderEnabled && hasNotificationPermission()
                (holder as BroadcastScheduleCancelledItemViewHolder).bind(item)
            }
            4 -> {
                val item = list[position] as BroadcastContentItem
                item.isReminderEnabled = item.isReminderEnabled && hasNotificationPermission()
                (holder as BroadcastSchedulePastItemViewHolder).bind(item)
            }
        }
    }

    // Throws if the position is outside the list's current bounds.
    override fun getItemViewType(position: Int) = list[position].viewType

    fun setList(items: List<BroadcastListingItem>) {
        list.clear()
        list.addAll(items)
        // Redraws every row without item animations; an empty list clears the view.
        notifyDataSetChanged()
    }
}
