/*
 * Copies a broadcast schedule teaser response into a BroadcastScheduleTeaser field by field.
 * Sport, both team names, title and tournament name become empty strings when null. Cell type,
 * provider, reference, channel, start and end times, tag and tournament info pass through as
 * received.
 */
package dk.tv2.android.core.domain.data.network.mapper.teaser

import dk.tv2.android.core.domain.data.network.response.teaser.BroadcastScheduleTeaserResponse
import dk.tv2.android.core.domain.entity.teaser.BroadcastScheduleTeaser

fun BroadcastScheduleTeaserResponse.toBroadcastScheduleTeaser(): BroadcastScheduleTeaser {
    return BroadcastScheduleTeaser(
        cellType = cellType,
        provider = provider,
        referenceId = referenceId,
        referenceType = referenceType,
        channelId = channelId,
        endTime = endTime,
        sport = sport ?: "",
        startTime = startTime,
        tag = tag,
        teamOne = teamOne ?: "",
        teamTwo = teamTwo ?: "",
        title = title ?: "",
        tournamentInfo = tournamentInfo,
        tournamentName = tournamentName ?: "",
    )
}
