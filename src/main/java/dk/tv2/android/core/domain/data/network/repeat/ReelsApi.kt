/*
 * Declares a Retrofit endpoint that fetches reels related to an id, with defaults for app, offset
 * and platform.
 */
package dk.tv2.android.core.domain.data.network.repeat

import dk.tv2.android.core.domain.CoreDomain
import dk.tv2.android.core.domain.data.network.response.appservice.VideoReelResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ReelsApi {

    @GET("/reels/")
    suspend fun fetchRelatedReels(
        @Query("id") id: String,
        @Query("app") app: String = CoreDomain.appIdentifier.id,
        @Query("offset") offset: Int = 0,
        @Query("platform") platform: String = "android",
    ): List<VideoReelResponse>

    companion object {
        // Each call builds a new Retrofit and OkHttp client, because create() runs with its
        // default arguments.
        operator fun invoke(): ReelsApi = RepeatRetrofitFactory.create().create(ReelsApi::class.java)
    }
}
