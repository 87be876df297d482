/*
 * Declares Retrofit calls for a teaser deck and a news list. Both are parsed as Content, and by
 * default both send the experiment variations, read at call time, as extra query parameters.
 */
package dk.tv2.android.core.editorial.domain.data.network.api

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.Content
import dk.tv2.android.core.login.domain.usecase.GrowthBookInstance
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ViewItemEditorialApi {

    @GET("teaserDeck/")
    suspend fun getTeaserDeck(
        @Query("id") id: String? = null,
        @Query("labelDisplayMode") labelDisplayMode: String = "AUTOMATIC",
        @Query("maxCount") maxCount: Int = 5, // max number of teasers, default 5
        @QueryMap(encoded = false) dynamicParams: Map<String, @JvmSuppressWildcards Int> = GrowthBookInstance.getExperimentVariations()
    ): Content

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than under the
     * base URL's path. subjectIds is sent without further encoding, so it must already be
     * URL-encoded, and any null argument is left out.
     */
    @GET("/newslist/")
    suspend fun getNewsListViewItems(
        @Query("id") id: String,
        @Query(value = "subjects", encoded = true) subjectIds: String?,
        @Query("regions") regionIds: String?,
        @Query("reelsDeck") reelsDeckMode: String?,
        @Query("prioId") prioId: String?,
        @QueryMap(encoded = false) dynamicParams: Map<String, @JvmSuppressWildcards Int> = GrowthBookInstance.getExperimentVariations()
    ): Content
}
