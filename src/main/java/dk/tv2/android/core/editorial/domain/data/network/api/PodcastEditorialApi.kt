/*
 * Retrofit endpoints that list all podcasts, fetch one podcast by id, and fetch the latest
 * episodes. Each request appends the GrowthBookInstance entries as query parameters unless the
 * caller supplies its own map.
 */
package dk.tv2.android.core.editorial.domain.data.network.api

import dk.tv2.android.core.editorial.domain.data.network.response.podcast.PodcastEpisodeResponse
import dk.tv2.android.core.editorial.domain.data.network.response.podcast.PodcastResponse
import dk.tv2.android.core.login.domain.usecase.GrowthBookInstance
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface PodcastEditorialApi {
    @GET("podcasts/")
    suspend fun getAllPodcasts(
        @QueryMap dynamicParams: Map<String, Int> = GrowthBookInstance.getExperimentVariations()
    ): List<PodcastResponse>

    /**
     * Retrofit substitutes the URL-encoded id into the path segment, so no id query parameter is
     * sent here.
     */
    @GET("podcasts/{id}/")
    suspend fun getPodcastById(
        @Path("id") id: String,
        @QueryMap dynamicParams: Map<String, Int> = GrowthBookInstance.getExperimentVariations()
    ): PodcastResponse

    /**
     * Returns episode responses rather than podcast responses.
     */
    @GET("podcasts/latest/")
    suspend fun getLatestPodcastEpisodes(
        @QueryMap dynamicParams: Map<String, Int> = GrowthBookInstance.getExperimentVariations()
    ): List<PodcastEpisodeResponse>
}
