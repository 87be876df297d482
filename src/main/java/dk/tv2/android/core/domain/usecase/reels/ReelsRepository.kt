/*
 * Fetches reels related to a video from the network API, starting at the given offset, and turns
 * each response item into a ReelVideo entity.
 */
package dk.tv2.android.core.domain.usecase.reels

import dk.tv2.android.core.domain.data.network.mapper.reels.toEntity
import dk.tv2.android.core.domain.data.network.repeat.ReelsApi
import dk.tv2.android.core.domain.entity.video.ReelVideo
import javax.inject.Inject

class ReelsRepository @Inject constructor(
    private val reelsApi: ReelsApi
) {
    suspend fun fetchRelatedReelsVideos(
        videoId : String,
        offset: Int
    ) : List<ReelVideo> {
        // The mapped list keeps the order the API returned.
        return reelsApi.fetchRelatedReels(
            videoId,
            offset = offset
        ).map { it.toEntity() }
    }
}
