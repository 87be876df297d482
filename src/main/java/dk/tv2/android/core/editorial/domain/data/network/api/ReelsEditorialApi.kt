/*
 * Retrofit endpoints that fetch one reel or a list of reels, both mapped directly to CoreVideo. A
 * companion factory builds the client from a Retrofit instance.
 */
package dk.tv2.android.core.editorial.domain.data.network.api

import dk.tv2.android.core.login.domain.usecase.GrowthBookInstance
import dk.tv2.android.core.player.entity.CoreVideo
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ReelsEditorialApi {

    @GET("/reel/")
    suspend fun fetchReel(
        @Query("id") id: String?,
        @QueryMap dynamicParams: Map<String, Int> = GrowthBookInstance.getExperimentVariations()
    ): CoreVideo

    /**
     * Every filter defaults to null, and Retrofit omits null query parameters, so a bare call
     * sends only the dynamic entries.
     */
    @GET("/reels/")
    suspend fun fetchReels(
        @Query("id") id: String? = null,
        @Query("listUrn") listUrn: String? = null,
        @Query("offset") offset: Int? = null,
        @QueryMap dynamicParams: Map<String, Int> = GrowthBookInstance.getExperimentVariations()
    ): List<CoreVideo>

    companion object {
        // Lets callers write ReelsEditorialApi(retrofit), which returns the proxy that Retrofit
        // generates from this interface's annotations.
        operator fun invoke(retrofit: Retrofit): ReelsEditorialApi {
            return retrofit.create(ReelsEditorialApi::class.java)
        }
    }
}
