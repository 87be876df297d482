/*
 * Holds edge insets as plain integers, each 0 by default, and turns them into Compose padding.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

data class ViewItemInsets(
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0,
    val left: Int = 0,
) {
    companion object {
        /**
         * Each Int becomes dp. Left maps to start and right to end, so they swap in right-to-left
         * layouts.
         */
        fun ViewItemInsets.toPaddingValues(): PaddingValues = PaddingValues(
            start = left.dp,
            top = top.dp,
            end = right.dp,
            bottom = bottom.dp,
        )
    }
}
