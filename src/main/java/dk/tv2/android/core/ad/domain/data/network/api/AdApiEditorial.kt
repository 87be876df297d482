/*
 * Retrofit declaration of the editorial ad-definition request; the path is relative to the base
 * URL the Retrofit instance was built with.
 */
package dk.tv2.android.core.ad.domain.data.network.api

import dk.tv2.android.core.ad.domain.data.network.response.AdAppDefinition
import retrofit2.http.GET

interface AdApiEditorial {
    /**
     * The app's ad definitions and the Prebid context, from the editorial service.
     */
    @GET("adappdefinition/")
    suspend fun getAdAppDefinition(): AdAppDefinition
}
