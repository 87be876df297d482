/*
 * Maps an ads response to Ads. Missing child ads become an empty list, and a missing takeover zone
 * becomes an empty string.
 */
package dk.tv2.android.core.domain.data.network.mapper.appservice

import dk.tv2.android.core.domain.data.network.response.appservice.AdsResponse
import dk.tv2.android.core.domain.entity.article.Ads

fun AdsResponse.toEntity(): Ads =
    Ads(
        childAds = childAdResponses?.map { it.toEntity() } ?: emptyList(),
        takeOverAdZone = takeOverZone ?: "",
    )
