/*
 * Turns a section tab into a teaser-list content item that starts in the loading state. The page
 * path and URL are pulled from the query parameters of the tab's deeplink.
 */
package dk.tv2.android.core.ui.util.extension

import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.Chartbeat
import dk.tv2.android.core.domain.entity.section.SectionTab
import dk.tv2.android.core.domain.utils.getQueryKeyValueMap
import dk.tv2.android.core.ui.article.EditorialContentState
import dk.tv2.android.core.ui.teaserlist.teaserlistview.SectionPageContentItem

/**
 * A null deeplink is passed on as an empty string.
 */
fun SectionTab.getContentItemFromSectionTab() = getTeaserListItem(
    title,
    deeplink.orEmpty(),
    statistics
)

private fun getTeaserListItem(
    tabTitle: String,
    deeplink: String,
    statistics: Chartbeat
): SectionPageContentItem {
    // Keys missing from the query turn into empty strings through orEmpty, so the item's path and
    // url are never null.
    val hashMap = getQueryKeyValueMap(deeplink)
    return SectionPageContentItem(
        tabTitle,
        hashMap["path"].orEmpty(),
        deeplink,
        ViewItemType.Section,
        EditorialContentState.Loading,
        statistics,
        hashMap["url"].orEmpty()
    )
}
