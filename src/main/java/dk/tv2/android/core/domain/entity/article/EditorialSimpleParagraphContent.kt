/*
 * Holds one editorial paragraph as a view item, and its text may be null.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

/**
 * Because ignorable is a var in the constructor, changing it changes equals and hashCode.
 */
data class EditorialSimpleParagraphContent(
    override val viewType: ViewItemType,
    val paragraph: String?,
    override var ignorable: Boolean? = null,
) : ViewItem
