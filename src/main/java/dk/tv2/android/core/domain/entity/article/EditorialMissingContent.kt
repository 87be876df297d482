/*
 * Pairs a view type with a name as a ViewItem; the mutable ignorable flag starts as null.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class EditorialMissingContent(
    override val viewType: ViewItemType,
    val name: String,
    override var ignorable: Boolean? = null
) : ViewItem
