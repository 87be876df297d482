/*
 * Ad view item that carries a slot name, a height and the ad definition used to load it, with
 * AdView as the default type and a new random UUID for each instance.
 */
package dk.tv2.android.core.ad.domain.entity.viewitem

import dk.tv2.android.core.ad.domain.data.network.response.AdDefinition
import java.util.UUID

data class ViewItemAdContainer(
    override val viewType: AdViewItemType = AdViewItemType.AdView,
    val name: String,
    val height: Int,
    val definition: AdDefinition,
    val isLiveblogAd: Boolean = false,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : AdViewItem
