/*
 * Binds a broadcast that is on air now. It sets the live icon, time, important info, logo, sport
 * and tournament lines, a button that hands the channel URL to itemClickListener, and a progress
 * bar of elapsed airtime. bind restarts the holder's ImageTicker, whose block runs
 * checkStreamStatus. That check either refreshes the progress bar or, once the clock reaches
 * endTime, stops the ticker and reports the item and position through liveStreamFinishListener.
 */
package dk.tv2.android.core.ui.broadcastschedule.viewholders

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import dk.tv2.android.core.domain.entity.broadcastschedule.BroadcastContentItem
import dk.tv2.android.core.domain.entity.broadcastschedule.BroadcastItem
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.databinding.ItemBroadcastScheduleLiveBinding
import dk.tv2.android.core.ui.util.extension.loadImage
import dk.tv2.android.core.ui.util.extension.titlecase
import dk.tv2.android.core.ui.util.viewpager.ImageTicker

class BroadcastScheduleLiveItemViewHolder(
    private val binding: ItemBroadcastScheduleLiveBinding,
    private val itemClickListener: (String) -> Unit,
    private val liveStreamFinishListener: (BroadcastContentItem, Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * There is one ticker per holder, reused across binds; bind cancels it before starting it
     * again, so only the current item is checked.
     */
    private val imageTicker = ImageTicker()

    fun bind(item: BroadcastContentItem) {
        val resources = itemView.context.resources

        binding.watchOnPlayButton.setOnClickListener {
            itemClickListener(item.broadcastItem.channelUrl)
        }

        binding.liveIconImageView.isVisible = true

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

        binding.tournamentTextView.text = resources.getString(
            R.string.tournament_program,
            item.broadcastItem.tournamentName,
            item.broadcastItem.tournamentInfo,
        )

        // The second line prefers "team vs team", then tournamentInfo alone, and is hidden when
        // neither is present.
        if (item.broadcastItem.teamOne.isNotEmpty() && item.broadcastItem.teamTwo.isNotEmpty()) {
            binding.tournamentInfoTextView.isVisible = true
            binding.tournamentInfoTextView.text = resources.getString(
                R.string.team_vs_team,
                item.broadcastItem.teamOne,
                item.broadcastItem.teamTwo,
            )
        } else if (item.broadcastItem.tournamentInfo.isNotEmpty()) {
            binding.tournamentInfoTextView.isVisible = true
            binding.tournamentInfoTextView.text = item.broadcastItem.tournamentInfo
        } else {
            binding.tournamentInfoTextView.isGone = true
        }

        // checkStreamStatus also runs directly after the ticker starts, so the progress bar or the
        // finish callback is applied during bind itself, not only from the ticker block.
        imageTicker.cancelTicker()
        imageTicker.startTicker {
            checkStreamStatus(item)
        }
        checkStreamStatus(item)
    }

    private fun checkStreamStatus(item: BroadcastContentItem) {
        val currentTimeInMillis = System.currentTimeMillis()

        // The broadcast counts as finished when the current time is at or past endTime, compared
        // in epoch milliseconds; equal values count as finished.
        val liveStreamFinished = currentTimeInMillis >= item.broadcastItem.endTime
        if (!liveStreamFinished) {
            initProgressBar(item.broadcastItem)
        } else {
            // The ticker is cancelled here, so the listener is called at most once per bind.
            imageTicker.cancelTicker()
            // The position is NO_POSITION when the holder is no longer tied to an adapter row. In
            // that case the ticker is still stopped, but the listener is not called.
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                liveStreamFinishListener(item, position)
            }
        }
    }

    private fun initProgressBar(item: BroadcastItem) = with(binding) {
        progress.isVisible = true

        // The bar's max is the programme length and its progress is the time elapsed since
        // startTime. For example, startTime 0, endTime 3,600,000 and now 900,000 give max
        // 3,600,000 and progress 900,000, so the bar is a quarter full.
        val totalTimeInMillis = item.endTime - item.startTime
        val remainingTimeInMillis = System.currentTimeMillis() - item.startTime

        progress.max = totalTimeInMillis.toInt()
        progress.progress = remainingTimeInMillis.toInt()
    }

    private fun bindLogo(broadcastItem: BroadcastItem) = with(binding.channelLogoImageView) {
        loadImage(broadcastItem.channelLogoUrl)
    }
}
