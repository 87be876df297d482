/*
 * Maps a child ad response to ChildAd, using an empty string, false or an empty list wherever a
 * field is missing.
 */
package dk.tv2.android.core.domain.data.network.mapper.appservice

import dk.tv2.android.core.domain.data.network.response.appservice.ChildAdResponse
import dk.tv2.android.core.domain.entity.article.ChildAd

fun ChildAdResponse.toEntity(): ChildAd =
    ChildAd(
        adZone = adZone ?: "",
        canBeFluid = canBeFluid ?: false,
        guid = guid ?: "",
        sizes = sizes ?: emptyList(),
    )
