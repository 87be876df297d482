/*
 * Holds a section's background, its optional background image URL and a replaceable list of item
 * groups.
 */
package dk.tv2.android.core.domain.entity.teaser

import dk.tv2.android.core.domain.entity.Background

data class TeaserSection(
    val background: Background,
    val backgroundImageURL: String?,
    var items: List<TeaserItems>
)
