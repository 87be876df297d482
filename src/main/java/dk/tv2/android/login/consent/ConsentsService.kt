/*
 * Retrofit interface for the current user's taps endpoint: a GET fetches consents and a POST
 * accepts one. Both send the x-api-version 2 header, and the base URL comes from the Retrofit
 * instance the service is built on.
 */
package dk.tv2.android.login.consent

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

internal interface ConsentsService {

    /**
     * fetch=new is fixed in the path, and Retrofit appends the two query parameters after it.
     */
    @Headers("x-api-version: 2")
    @GET("api/user/current/taps?fetch=new")
    fun getConsents(
        @Query("contextPlatform") contextPlatform: String,
        @Query("contextApplication") application: String
    ): Single<Consents>


    /**
     * Returning Completable means the response body is ignored. Only success or failure reaches
     * the caller.
     */
    @POST("api/user/current/taps")
    @Headers("x-api-version: 2")
    fun acceptConsent(
        @Query("contextPlatform") contextPlatform: String,
        @Query("contextApplication") application: String,
        @Body body: AcceptRequest
    ): Completable
}
