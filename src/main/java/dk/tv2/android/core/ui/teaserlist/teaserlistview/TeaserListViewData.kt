/*
 * Carries a teaser list's refresh flag and an Int marking a tab change.
 */
package dk.tv2.android.core.ui.teaserlist.teaserlistview

data class TeaserListViewData(
    val isRefreshing: Boolean,
    val tabChanged: Int
)
