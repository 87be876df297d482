/*
 * Retrofit service for podcasts that covers the latest episodes, the full podcast list and one
 * podcast by id, each scoped by the app query parameter. The companion invoke builds the proxy
 * from RetrofitFactory.
 */
package dk.tv2.android.core.domain.data.network.api.appservice

import dk.tv2.android.core.domain.data.network.RetrofitFactory
import dk.tv2.android.core.domain.data.network.response.podcast.PodcastEpisodeResponse
import dk.tv2.android.core.domain.data.network.response.podcast.PodcastResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PodcastApi {

    @GET("podcasts/latest/")
    suspend fun getLatestPodcastEpisodes(
        @Query("app") app: String,
    ): List<PodcastEpisodeResponse>

    @GET("podcasts/")
    suspend fun getAllPodcasts(
        @Query("app") app: String,
    ): List<PodcastResponse>

    /**
     * The id fills the path segment, so id 42 with app x requests podcasts/42/?app=x.
     */
    @GET("podcasts/{id}/")
    suspend fun getPodcastById(
        @Path("id") id: String,
        @Query("app") app: String
    ): PodcastResponse

    companion object {
        operator fun invoke(): PodcastApi {
            return RetrofitFactory.create().create(PodcastApi::class.java)
        }
    }
}
