/*
 * Turns a section tab into a section page content item by parsing its deeplink's query parameters
 * into a map and carrying over the tab's title, deeplink and statistics.
 */
package dk.tv2.android.core.domain.entity.section

import dk.tv2.android.core.common.deeplink.getQueryKeyValueMap
import dk.tv2.android.core.domain.data.network.response.section.SectionTab
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.Chartbeat
import dk.tv2.android.core.editorial.domain.entity.article.EditorialContentState
import dk.tv2.android.core.editorial.domain.entity.section.SectionPageContentItem

internal fun SectionTab.getContentItemFromSectionTab() =
    getTeaserListItem(title, deeplink, statistics)

/**
 * Missing path and url parameters become empty strings, a missing id defaults to "2", and content
 * always starts in the Loading state.
 */
private fun getTeaserListItem(
    tabTitle: String,
    deeplink: String,
    statistics: Chartbeat?,
) = deeplink.let { it.getQueryKeyValueMap() }.let { teaserList ->
    SectionPageContentItem(
        title = tabTitle,
        sectionId = teaserList["path"] ?: "",
        deepLink = deeplink,
        content = EditorialContentState.Loading,
        statistics = statistics,
        url = teaserList["url"] ?: "",
        id = teaserList["id"] ?: "2",
    )
}
