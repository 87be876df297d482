/*
 * Holds the heading of a teaser list as a view item.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class TeaserViewListTitle(
        override val viewType: ViewItemType,
        val background: String?,
        val textColor: String?,
        val title: String,
        override var ignorable: Boolean? = null) : ViewItem
