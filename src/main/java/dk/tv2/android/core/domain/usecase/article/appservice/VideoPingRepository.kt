/*
 * Looks up a video's ping state through the API, handing back a state value rather than throwing.
 */
package dk.tv2.android.core.domain.usecase.article.appservice

import dk.tv2.android.core.domain.data.network.api.appservice.VideoPingApi
import dk.tv2.android.core.domain.data.network.response.appservice.VideoPingState

class VideoPingRepository(private val videoPingApi: VideoPingApi) {

    suspend fun fetchPingState(videoId: String): VideoPingState {
        return try {
            val response = videoPingApi.getVideoPing(videoId)
            response.state
        } catch (e: Exception) {
            VideoPingState.UNKNOWN
        }
    }
}
