/*
 * Describes one tab with its title, deeplink, optional content hint, position and statistics.
 */
package dk.tv2.android.core.domain.entity.section

import dk.tv2.android.core.domain.entity.article.Chartbeat

data class SectionTab(
    val title: String,
    val deeplink: String,
    val contentHint: String?,
    val index: Int?,
    val statistics: Chartbeat?
)
