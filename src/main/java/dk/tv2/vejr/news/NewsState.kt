/*
 * Holds the tab selection, the tab contents and the refresh flag as one immutable value.
 */
package dk.tv2.vejr.news

import dk.tv2.android.core.editorial.domain.entity.section.SectionPageContentItem
import dk.tv2.vejr.util.Constants

data class NewsState(
    val previousTab: Int,
    val currentTab: Int,
    val sectionTabItemList: List<SectionPageContentItem>,
    val isRefreshing: Boolean
) {
    companion object {
        /**
         * The starting value holds only the default tab, so index 0 is valid for both tab fields.
         */
        val EMPTY = NewsState(
            previousTab = 0,
            currentTab = 0,
            sectionTabItemList = listOf(Constants.DEFAULT_SECTION_TAB),
            isRefreshing = false
        )
    }
}
