/*
 * Describes an article's top section: a headline, a label with colours given as strings, and
 * breaking, live and blogpost flags that may be null.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

/**
 * Only updated and ignorable are var, so they can change after construction and change equality.
 */
data class EditorialTop(
    override val viewType: ViewItemType,
    val isBlogpost: Boolean?,
    val isBreaking: Boolean?,
    val isLive: Boolean?,
    val headline: String,
    val label: String,
    val labelColor: String,
    val labelTextColor: String,
    val created: Long?,
    var updated: Long?,
    override var ignorable: Boolean? = null,
) : ViewItem
