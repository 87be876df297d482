/*
 * Retrofit service that loads ad zone definitions for one app identifier. Writing AdZoneApi() runs
 * the companion invoke, which builds the proxy from RetrofitFactory on each call.
 */
package dk.tv2.android.core.domain.data.network.api.appservice

import dk.tv2.android.core.domain.data.network.RetrofitFactory
import dk.tv2.android.core.domain.entity.ad.AdZoneResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AdZoneApi {

    @GET("addefinitions/")
    suspend fun getAdZones(@Query("app") appIdentifier: String): AdZoneResponse

    companion object {
        operator fun invoke(): AdZoneApi {
            return RetrofitFactory.create().create(AdZoneApi::class.java)
        }
    }
}
