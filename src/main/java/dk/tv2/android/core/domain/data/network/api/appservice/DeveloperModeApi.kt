/*
 * Retrofit call checking developer mode access for a token; auth0 is sent as true unless
 * overridden.
 */
package dk.tv2.android.core.domain.data.network.api.appservice

import retrofit2.http.GET
import retrofit2.http.Query

interface DeveloperModeApi {

    @GET("/developermode/")
    suspend fun getDevelopermodeAccess(
        @Query("token") token: String,
        @Query("auth0") auth0: Boolean = true
    ): String
}
