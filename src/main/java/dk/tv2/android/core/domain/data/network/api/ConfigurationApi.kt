/*
 * Describes a suspend GET request that loads configurations for an app and platform, both sent as
 * query parameters.
 */
package dk.tv2.android.core.domain.data.network.api

import dk.tv2.android.core.domain.data.network.response.configuration.ConfigurationsResponse
import retrofit2.Retrofit
import retrofit2.create
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigurationApi {

    @GET("configuration")
    suspend fun getConfigurations(@Query("app") app: String, @Query("platform") platform: String): ConfigurationsResponse

    companion object {
        /**
         * Invoking the companion builds the Retrofit implementation.
         */
        operator fun invoke(retrofit: Retrofit) = retrofit.create<ConfigurationApi>()
    }
}
