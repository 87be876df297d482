/*
 * Retrofit service that loads configurations for an app and platform pair, both sent as required
 * query parameters. Calling ConfigurationApi() through the companion invoke returns a proxy built
 * by RetrofitFactory on each call.
 */
package dk.tv2.android.core.domain.data.network.api.appservice

import dk.tv2.android.core.domain.data.network.RetrofitFactory
import dk.tv2.android.core.domain.data.network.response.configuration.ConfigurationsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigurationApi {
    @GET("configuration")
    suspend fun getConfigurations(@Query("app") app: String, @Query("platform") platform: String): ConfigurationsResponse

    companion object {
        operator fun invoke(): ConfigurationApi {
            return RetrofitFactory.create().create(ConfigurationApi::class.java)
        }
    }
}
