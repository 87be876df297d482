/*
 * Wraps one nullable paragraph string as a ViewItem; ignorable is mutable and starts as null.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class EditorialParagraphContent(
    override val viewType: ViewItemType,
    val paragraph: String?,
    override var ignorable: Boolean? = null
) : ViewItem
