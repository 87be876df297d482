/*
 * Retrofit service that searches sections by a query string, sending a token as a second query
 * parameter, and returns the matches as a list. The companion invoke builds the proxy from
 * RetrofitFactory whenever DeveloperSectionApi() is called.
 */
package dk.tv2.android.core.domain.data.network.api.appservice

import dk.tv2.android.core.domain.data.network.RetrofitFactory
import dk.tv2.android.core.domain.data.network.response.appservice.section.SectionSearchResponseItem
import retrofit2.http.GET
import retrofit2.http.Query

interface DeveloperSectionApi {

    @GET("search/")
    suspend fun search(@Query("query") query: String,
                       @Query("token") token: String
    ): List<SectionSearchResponseItem>

    companion object {
        operator fun invoke(): DeveloperSectionApi {
            return RetrofitFactory.create().create(DeveloperSectionApi::class.java)
        }
    }
}
