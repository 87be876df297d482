/*
 * Sport view item holding a list of banners, with ignorable defaulting to null.
 */
package dk.tv2.android.core.sport.domain.entity.bannergroup

import dk.tv2.android.core.sport.domain.entity.SportViewItem
import dk.tv2.android.core.sport.domain.entity.SportViewItemType
import java.util.UUID

/**
 * Each instance gets a fresh random uuid unless one is passed, and because uuid takes part in
 * equals, two groups with the same banners are unequal.
 */
data class BannerGroupItem(
    override val viewType: SportViewItemType,
    override val ignorable: Boolean?=null,
    val banners: List<BannerItem>,
    override val uuid: String = UUID.randomUUID().toString()
) : SportViewItem
