/*
 * Holds an article header as a ViewItem: header text that may be null, a required integer size,
 * and an ignorable flag that starts as null.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class EditorialHeaderContent(
    override val viewType: ViewItemType,
    val header: String?,
    val headerSize: Int,
    override var ignorable: Boolean? = null
) : ViewItem
