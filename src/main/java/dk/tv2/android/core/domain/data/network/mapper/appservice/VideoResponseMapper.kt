/*
 * Copies a video response into a VideoEntity field for field. Unlike the other response mappers,
 * it applies no empty-string or false defaults, so every value passes through exactly as received.
 */
package dk.tv2.android.core.domain.data.network.mapper.appservice

import dk.tv2.android.core.domain.data.network.response.appservice.VideoResponse
import dk.tv2.android.core.domain.entity.VideoEntity

fun VideoResponse.toEntity(): VideoEntity =
    VideoEntity(
        videoId = videoId,
        livestreamId = livestreamId,
        state = state,
        isEmbedded = isEmbedded,
        videoPublisherName = videoPublisherName,
        image = image,
        title = title,
        adUrl = adUrl,
        policyKey = policyKey,
        accountId = accountId,
    )
