/*
 * Declares a Retrofit call that resolves a link through the resolve endpoint and returns the
 * parsed LinkResource.
 */
package dk.tv2.android.core.editorial.domain.data.network.api

import dk.tv2.android.core.editorial.domain.data.network.response.resolve.LinkResource
import dk.tv2.android.core.login.domain.usecase.GrowthBookInstance
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ResolveEditorialApi {

    /**
     * If dynamicParams is omitted, the experiment variations are read again on every call, and
     * each entry is sent as a URL-encoded query parameter.
     */
    @GET("resolve")
    suspend fun resolveLink(
        @Query(value = "link") link: String,
        @QueryMap(encoded = false) dynamicParams: Map<String, @JvmSuppressWildcards Int> = GrowthBookInstance.getExperimentVariations()
    ): LinkResource
}
