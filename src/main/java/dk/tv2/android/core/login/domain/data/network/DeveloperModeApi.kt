/*
 * Retrofit endpoint that queries developer-mode access with a token and an auth0 flag, returning a
 * String.
 */
package dk.tv2.android.core.login.domain.data.network

import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

interface DeveloperModeApi {

    @GET("/developermode/")
    suspend fun getDeveloperModeAccess(
        @Query("token") token: String,
        @Query("auth0") auth0: Boolean = true): String

    companion object {
        /**
         * DeveloperModeApi(retrofit) builds the Retrofit proxy.
         */
        operator fun invoke(retrofit: Retrofit): DeveloperModeApi = retrofit.create(DeveloperModeApi::class.java)
    }
}
