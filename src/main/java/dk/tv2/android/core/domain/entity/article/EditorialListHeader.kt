/*
 * Represents a titled header row of an editorial list as a ViewItem.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class EditorialListHeader(
    override val viewType: ViewItemType,
    val title: String,
    override var ignorable: Boolean? = null
) : ViewItem
