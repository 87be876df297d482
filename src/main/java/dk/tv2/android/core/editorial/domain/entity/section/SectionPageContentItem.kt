/*
 * Holds one section entry's content state with its title, ids, link and optional statistics.
 */
package dk.tv2.android.core.editorial.domain.entity.section

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.Chartbeat
import dk.tv2.android.core.editorial.domain.entity.article.EditorialContentState

/**
 * Only content lacks a default, so every caller must pass it; type otherwise defaults to "section"
 * and id to "2".
 */
data class SectionPageContentItem(
    var title: String = "",
    var type: String = "section",
    var sectionId: String = "",
    var content: EditorialContentState,
    val statistics: Chartbeat? = null,
    var url: String? = null,
    var id: String = "2",
    val urnId: String = "",
    val deepLink: String? = null
)
