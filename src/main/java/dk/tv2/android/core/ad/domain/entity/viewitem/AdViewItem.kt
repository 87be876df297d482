/*
 * Marks a ViewItem as an ad, adding its ad view type and an optional ignorable flag.
 */
package dk.tv2.android.core.ad.domain.entity.viewitem

import dk.tv2.android.core.common.network.ViewItem

interface AdViewItem : ViewItem {
    val viewType: AdViewItemType
    val ignorable: Boolean?
}
