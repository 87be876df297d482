/*
 * Adds a type tag and an optional ignorable flag to ViewItem.
 */
package dk.tv2.android.core.domain.data.network.response.viewitem

import dk.tv2.android.core.common.network.ViewItem

interface CommonViewItem : ViewItem {
    val ignorable: Boolean?
    val viewType: CommonViewItemType
}
