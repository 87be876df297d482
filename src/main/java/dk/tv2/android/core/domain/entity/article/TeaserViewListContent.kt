/*
 * Holds a list of teaser strings as a view item.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class TeaserViewListContent(
        override val viewType: ViewItemType,
        val ordered: Boolean?,
        val items: List<String>,
        override var ignorable: Boolean? = null) : ViewItem
