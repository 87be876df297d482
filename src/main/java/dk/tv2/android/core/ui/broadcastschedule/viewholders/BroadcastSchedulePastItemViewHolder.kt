/*
 * Binds a broadcast that has already aired, showing the time (marked approximate when flagged),
 * logo, tournament line, sport and matchup or title, with important info always hidden. It has no
 * click handling and no reminder state. bind runs in full for each item, so reused holders show
 * only the current item's text.
 */
package dk.tv2.android.core.ui.broadcastschedule.viewholders

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import dk.tv2.android.core.domain.entity.broadcastschedule.BroadcastContentItem
import dk.tv2.android.core.domain.entity.broadcastschedule.BroadcastItem
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.databinding.ItemBroadcastSchedulePastBinding
import dk.tv2.android.core.ui.util.extension.loadImage
import dk.tv2.android.core.ui.util.extension.titlecase

class BroadcastSchedulePastItemViewHolder(
    private val binding: ItemBroadcastSchedulePastBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BroadcastContentItem) {
        val resources = itemView.context.resources

        binding.importantInfoTextView.isGone = true

        // When approximateStartTime is set, the short time is placed into the
        // broadcast_schedule_approximate_time format string; otherwise it is shown as is.
        binding.timeTextView.text = if (item.broadcastItem.approximateStartTime) {
            resources.getString(R.string.broadcast_schedule_approximate_time, item.shortTime)
        } else {
            item.shortTime
        }

        bindLogo(item.broadcastItem)

        binding.tournamentTextView.text = resources.getString(
            R.string.tournament_program,
            item.broadcastItem.tournamentName,
            item.broadcastItem.tournamentInfo,
        )

        if (item.broadcastItem.sport.isBlank()) {
            binding.sportNameTextView.isGone = true
        } else {
            itemView.isVisible = true
            binding.sportNameTextView.isVisible = true
            binding.sportNameTextView.text = item.broadcastItem.sport.titlecase()
        }

        // Both team names must be non-empty to show the matchup; otherwise the programme title is
        // shown.
        if (item.broadcastItem.teamOne.isNotEmpty() && item.broadcastItem.teamTwo.isNotEmpty()) {
            binding.tournamentInfoTextView.text = resources.getString(
                R.string.team_vs_team,
                item.broadcastItem.teamOne,
                item.broadcastItem.teamTwo,
            )
        } else {
            binding.tournamentInfoTextView.text = item.broadcastItem.title
        }
    }

    private fun bindLogo(broadcastItem: BroadcastItem) = with(binding.channelLogoImageView) {
        loadImage(broadcastItem.channelLogoUrl)
    }
}
