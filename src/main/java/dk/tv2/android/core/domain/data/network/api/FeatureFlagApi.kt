/*
 * Describes a suspend GET request returning the list of feature flags for one app id, sent as the
 * app query parameter.
 */
package dk.tv2.android.core.domain.data.network.api

import dk.tv2.android.core.domain.data.network.response.featureflag.FeatureFlagResponse
import retrofit2.Retrofit
import retrofit2.create
import retrofit2.http.GET
import retrofit2.http.Query

interface FeatureFlagApi {

    @GET("featureflags")
    suspend fun getFeatureFlags(@Query("app") appId: String): List<FeatureFlagResponse>

    companion object {
        operator fun invoke(retrofit: Retrofit) = retrofit.create<FeatureFlagApi>()
    }
}
