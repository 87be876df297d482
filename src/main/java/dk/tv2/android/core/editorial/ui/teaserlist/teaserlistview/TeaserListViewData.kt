/*
 * Pairs a refresh flag with an integer tab-change value.
 */
package dk.tv2.android.core.editorial.ui.teaserlist.teaserlistview

data class TeaserListViewData(
    val isRefreshing: Boolean,
    val tabChanged: Int
)
