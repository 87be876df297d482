/*
 * Declares a Retrofit GET call that resolves a link query into a parsed Link.
 */
package dk.tv2.android.core.domain.data.network.api

import dk.tv2.android.core.domain.entity.Link
import retrofit2.http.GET
import retrofit2.http.Query

interface DeeplinkApi {
    @GET("resolve")
    suspend fun resolveUrl(@Query("link") org_link: String): Link
}
