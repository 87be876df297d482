/*
 * Retrofit call that fetches a live stream's status. The video id is placed in the
 * live-streams/{videoId}/status/ path, and the companion invoke builds the proxy from
 * ArticleRetrofitFactory.
 */
package dk.tv2.android.core.domain.data.network.api.appservice

import dk.tv2.android.core.domain.data.network.ArticleRetrofitFactory
import dk.tv2.android.core.domain.data.network.response.appservice.VideoPingResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface VideoPingApi {
    @GET("live-streams/{videoId}/status/")
    suspend fun getVideoPing(@Path("videoId") videoId: String): VideoPingResponse

    companion object {
        operator fun invoke(): VideoPingApi {
            return ArticleRetrofitFactory.create().create(VideoPingApi::class.java)
        }
    }
}
