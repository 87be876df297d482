/*
 * Common contract for editorial items: on top of ViewItem, each reports its EditorialViewItemType
 * and an optional ignorable flag.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import dk.tv2.android.core.common.network.ViewItem

interface EditorialViewItem : ViewItem {
    val viewType: EditorialViewItemType
    val ignorable: Boolean?
}
