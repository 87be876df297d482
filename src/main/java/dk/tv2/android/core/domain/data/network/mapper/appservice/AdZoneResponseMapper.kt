/*
 * Converts an ad zone response into an AdZone entity. Each missing value becomes an empty string,
 * false or an empty list, so callers get defaults instead of nulls.
 */
package dk.tv2.android.core.domain.data.network.mapper.appservice

import dk.tv2.android.core.domain.entity.ad.AdContext
import dk.tv2.android.core.domain.entity.ad.AdContextResponse
import dk.tv2.android.core.domain.entity.ad.AdDefinition
import dk.tv2.android.core.domain.entity.ad.AdItemResponse
import dk.tv2.android.core.domain.entity.ad.AdZone
import dk.tv2.android.core.domain.entity.ad.AdZoneResponse

fun AdZoneResponse.toEntity(): AdZone =
    AdZone(
        ads = ads?.toEntity() ?: emptyList(),
        context = this.context.toEntity(),
    )

/**
 * The receiver is nullable, so a missing context produces an empty prebid account id with prebid
 * turned off.
 */
private fun AdContextResponse?.toEntity(): AdContext =
    AdContext(
        prebidAccountId = this?.prebidAccountId ?: "",
        prebidEnabled = this?.prebidEnabled ?: false,
    )

private fun List<AdItemResponse>.toEntity(): List<AdDefinition> =
    this.map { item -> item.toEntity() }

private fun AdItemResponse.toEntity(): AdDefinition =
    AdDefinition(
        zone = this.zone ?: "",
        prebidConfigId = this.prebidConfigId ?: "",
        page = this.page ?: "",
        type = this.type ?: "",
        target = this.target ?: "",
        sizes = this.sizes ?: emptyList(),
    )
