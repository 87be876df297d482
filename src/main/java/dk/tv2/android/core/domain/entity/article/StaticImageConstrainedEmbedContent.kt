/*
 * Carries a single embed URL as a view item whose view type the caller supplies.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

/**
 * viewType is a var here, so it can change after construction.
 */
data class StaticImageConstrainedEmbedContent(
        override var viewType: ViewItemType,
        val url: String,
        override var ignorable: Boolean? = null) : ViewItem
