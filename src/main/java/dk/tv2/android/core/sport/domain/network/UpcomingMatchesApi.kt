/*
 * A Retrofit interface that fetches upcoming matches, optionally narrowed by a range query
 * parameter.
 */
package dk.tv2.android.core.sport.domain.network

import dk.tv2.android.core.sport.domain.entity.upcomingmatches.UpcomingMatches
import retrofit2.http.GET
import retrofit2.http.Query

interface UpcomingMatchesApi {

    /**
     * When range is null, the query parameter is left out of the request.
     */
    @GET("/upcomingmatches/")
    suspend fun getUpcomingMatches(@Query("range") range: String? = null): UpcomingMatches
}
