/*
 * Binds an upcoming broadcast row with the start time (marked approximate when flagged), optional
 * important info, channel logo, sport, tournament and matchup or title, plus a reminder button.
 * The button toggles isReminderEnabled on the item itself and reports the item and its adapter
 * position through onNotificationClicked. The button's selected state is read back from that flag
 * at the end of bind. Each visibility is set in both branches because holders are reused across
 * items.
 */
package dk.tv2.android.core.ui.broadcastschedule.viewholders

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import dk.tv2.android.core.domain.entity.broadcastschedule.BroadcastContentItem
import dk.tv2.android.core.domain.entity.broadcastschedule.BroadcastItem
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.databinding.ItemBroadcastScheduleFutureBinding
import dk.tv2.android.core.ui.util.extension.loadImage
import dk.tv2.android.core.ui.util.extension.titlecase

class BroadcastScheduleFutureItemViewHolder(
    private val binding: ItemBroadcastScheduleFutureBinding,
    private val onNotificationClicked: (BroadcastContentItem, Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BroadcastContentItem) {
        val resources = itemView.context.resources

        // Each bind replaces the previous listener, so a click always acts on the item bound last.
        // The flag is flipped before the callback, which therefore sees the new value. The
        // button's isSelected does not change until bind runs again.
        binding.notificationButton.setOnClickListener {
            item.isReminderEnabled = !item.isReminderEnabled
            onNotificationClicked(item, bindingAdapterPosition)
        }

        binding.timeTextView.text = if (item.broadcastItem.approximateStartTime) {
            resources.getString(R.string.broadcast_schedule_approximate_time, item.shortTime)
        } else {
            item.shortTime
        }

        if (item.broadcastItem.importantInfo.isEmpty()) {
            binding.importantInfoTextView.isGone = true
        } else {
            binding.importantInfoTextView.isVisible = true
            binding.importantInfoTextView.text = item.broadcastItem.importantInfo
        }

        bindLogo(item.broadcastItem)

        if (item.broadcastItem.sport.isBlank()) {
            binding.sportNameTextView.isGone = true
        } else {
            itemView.isVisible = true
            binding.sportNameTextView.isVisible = true
            binding.sportNameTextView.text = item.broadcastItem.sport.titlecase()
        }

        // Both team names must be non-empty; if either is missing, the programme title is shown
        // instead.
        if (item.broadcastItem.teamOne.isNotEmpty() && item.broadcastItem.teamTwo.isNotEmpty()) {
            binding.tournamentTextView.text = resources.getString(
                R.string.tournament_program,
                item.broadcastItem.tournamentName,
                item.broadcastItem.tournamentInfo,
            )

            binding.tournamentInfoTextView.text = resources.getString(
                R.string.team_vs_team,
                item.broadcastItem.teamOne,
                item.broadcastItem.teamTwo,
            )
        } else {
            binding.tournamentTextView.text = resources.getString(
                R.string.tournament_program,
                item.broadcastItem.tournamentName,
                item.broadcastItem.tournamentInfo,
            )

            binding.tournamentInfoTextView.text = item.broadcastItem.title
        }

        // This is set last from the item's current flag, so a recycled holder does not keep the
        // previous item's selection.
        binding.notificationButton.isSelected = item.isReminderEnabled
    }

    private fun bindLogo(broadcastItem: BroadcastItem) = with(binding.channelLogoImageView) {
        loadImage(broadcastItem.channelLogoUrl)
    }
}
