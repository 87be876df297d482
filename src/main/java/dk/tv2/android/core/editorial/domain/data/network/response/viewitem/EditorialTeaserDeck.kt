/*
 * An editorial view item that groups other view items into a deck, with paging on by default.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import dk.tv2.android.core.common.network.ViewItem
import java.util.UUID

data class EditorialTeaserDeck(
    override val viewType: EditorialViewItemType = EditorialViewItemType.TeaserDeck,
    val items: List<ViewItem>,
    val isPagingEnabled: Boolean = true,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem
