/*
 * Retrofit service that fetches teaser sections. NewTeasersApi() builds the proxy from
 * RetrofitFactory through the companion invoke.
 */
package dk.tv2.android.core.domain.data.network.api.appservice

import dk.tv2.android.core.domain.data.network.RetrofitFactory
import dk.tv2.android.core.domain.data.network.response.teaser.TeaserSectionResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface NewTeasersApi {
    /**
     * section_ids and region_ids are single strings, so several ids must be combined into one
     * string by the caller. hasPlay is always sent as true or false, since it is non-null.
     */
    @GET("teasers/")
    suspend fun getTeasers(
        @Query("type") type: String,
        @Query("section_ids") sectionIds: String,
        @Query("region_ids") regionIds: String,
        @Query("app") app: String,
        @Query("size") size: String,
        @Query("hasPlay") hasPlay: Boolean,
    ): List<TeaserSectionResponse>

    companion object {
        operator fun invoke(): NewTeasersApi {
            return RetrofitFactory.create().create(NewTeasersApi::class.java)
        }
    }
}
