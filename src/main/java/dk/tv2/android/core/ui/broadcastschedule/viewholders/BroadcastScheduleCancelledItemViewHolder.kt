/*
 * Binds a cancelled broadcast into its list row. The channel logo is loaded and tinted gray, the
 * cancelled label is shown and important info is hidden. The sport, tournament and
 * matchup-or-title lines are filled from the item's broadcastItem. bind is the only method, and it
 * runs in full again for each item the recycled row shows, so every branch sets its own
 * visibility.
 */
package dk.tv2.android.core.ui.broadcastschedule.viewholders

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import dk.tv2.android.core.domain.entity.broadcastschedule.BroadcastContentItem
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.databinding.ItemBroadcastScheduleCancelledBinding
import dk.tv2.android.core.ui.util.extension.titlecase

class BroadcastScheduleCancelledItemViewHolder(
    private val binding: ItemBroadcastScheduleCancelledBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BroadcastContentItem) {
        val resources = itemView.context.resources

        binding.importantInfoTextView.isGone = true

        // Channel logo
        binding.disabledLogoImageView.load(item.broadcastItem.channelLogoUrl)

        // Color logo in gray
        binding.disabledLogoImageView.drawable?.let { drawable ->
            val wrappedDrawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(itemView.context, R.color.neutral_scale_500))
        }

        // Cancelled text
        binding.cancelledTextView.isVisible = true

        // Blank also covers whitespace-only names, so a sport of "  " hides the label.
        if (item.broadcastItem.sport.isBlank()) {
            binding.sportNameTextView.isGone = true
        } else {
            itemView.isVisible = true
            binding.sportNameTextView.isVisible = true

            binding.sportNameTextView.text = item.broadcastItem.sport.titlecase()
        }

        // Both team names must be non-empty to show the "team vs team" line; if either is missing,
        // the programme title fills that line instead.
        if (item.broadcastItem.teamOne.isNotEmpty() && item.broadcastItem.teamTwo.isNotEmpty()) {
            // Unlike the other schedule rows, tournamentInfo gets a "- " prefix here, so an empty
            // value still prints the bare dash.
            binding.tournamentTextView.text = resources.getString(
                R.string.tournament_program,
                item.broadcastItem.tournamentName,
                "- ${item.broadcastItem.tournamentInfo}",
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
                "- ${item.broadcastItem.tournamentInfo}",
            )

            binding.tournamentInfoTextView.text = item.broadcastItem.title
        }
    }
}
