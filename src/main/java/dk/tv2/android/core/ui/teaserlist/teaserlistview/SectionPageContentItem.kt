/*
 * Describes a section entry of a teaser list: a title, section id, view type defaulting to
 * Section, its editorial content state, which has no default, and optional Chartbeat statistics
 * and url.
 */
package dk.tv2.android.core.ui.teaserlist.teaserlistview

import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.Chartbeat
import dk.tv2.android.core.ui.article.EditorialContentState

data class SectionPageContentItem(
    var title: String = "",
    var type: String = "section",
    var sectionId: String = "",
    var viewType: ViewItemType = ViewItemType.Section,
    var content: EditorialContentState,
    val statistics: Chartbeat? = null,
    var url: String? = null
)
