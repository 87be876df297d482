/*
 * Holds one ad row in a RecyclerView: bind stores the ad's reference id and gives the row
 * full-width, top-centred layout params.
 */
package dk.tv2.android.core.ui.teaserlist

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import dk.tv2.android.core.domain.entity.teaser.AdTeaser

class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var id: String = ""

    fun bind(ad: AdTeaser) {
        id = ad.referenceId

        // Scales the ad height by screen density, e.g. 250 at density 2.0 gives 500 pixels; toInt
        // drops any fraction.
        val height = ad.height * itemView.context.resources.displayMetrics.density
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            height.toInt()

        )
        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        itemView.layoutParams = params
    }
}
