/*
 * Wraps the reels API so any exception is logged and turned into null or an empty list, meaning
 * callers never see a failure.
 */
package dk.tv2.android.core.editorial.domain.repository.reels

import dk.tv2.android.core.editorial.domain.data.network.api.ReelsEditorialApi
import dk.tv2.android.core.player.entity.CoreVideo
import javax.inject.Inject
import timber.log.Timber

class ReelsRepository @Inject constructor(
    private val reelsApi: ReelsEditorialApi
) {

    suspend fun fetchReel(videoId: String?): CoreVideo? {
        return try {
            reelsApi.fetchReel(videoId)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    suspend fun fetchReelList(videoId: String? = null, offset: Int? = null, listUrn: String? = null): List<CoreVideo> {
        return try {
            // The API takes listUrn before offset, the reverse of this method's own parameter
            // order.
            reelsApi.fetchReels(videoId, listUrn, offset)
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }
    }

}
