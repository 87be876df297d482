/*
 * Shows a date header in the schedule list, choosing the title text by header type.
 */
package dk.tv2.android.core.ui.broadcastschedule.viewholders

import androidx.recyclerview.widget.RecyclerView
import dk.tv2.android.core.domain.entity.broadcastschedule.HeaderItem
import dk.tv2.android.core.domain.entity.broadcastschedule.HeaderType
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.databinding.ItemBroadcastScheduleHeaderBinding

class BroadcastScheduleHeaderItemViewHolder(
    private val binding: ItemBroadcastScheduleHeaderBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(headerItem: HeaderItem) {
        // YESTERDAY, TODAY and TOMORROW use localized string resources. Every other HeaderType
        // falls to the else branch and shows the title carried by the HeaderItem, so adding enum
        // values needs no change here to compile.
        val headerTitle = when (headerItem.headerType) {
            HeaderType.YESTERDAY -> {
                binding.root.resources.getString(R.string.broadcast_schedule_yesterday)
            }
            HeaderType.TODAY -> {
                binding.root.resources.getString(R.string.broadcast_schedule_today)
            }
            HeaderType.TOMORROW -> {
                binding.root.resources.getString(R.string.broadcast_schedule_tomorrow)
            }
            else -> {
                headerItem.title
            }
        }

        binding.headerTitleTextView.text = headerTitle
    }
}
