/*
 * Holds a schedule row that shows no item data; its bind sets nothing on the view.
 */
package dk.tv2.android.core.ui.broadcastschedule.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BroadcastScheduleEmptyItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind() {
        // Nothing to bind
    }
}
