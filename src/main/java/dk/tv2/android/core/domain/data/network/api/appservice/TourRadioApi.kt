/*
 * Retrofit call for tour radio content, built from SportRetrofitFactory. The leading slash in
 * /tourradio/ makes Retrofit resolve the path against the host root instead of the base URL path.
 */
package dk.tv2.android.core.domain.data.network.api.appservice

import dk.tv2.android.core.domain.data.network.SportRetrofitFactory
import dk.tv2.android.core.domain.data.network.response.TourRadioResponse
import retrofit2.http.GET

interface TourRadioApi {
    @GET("/tourradio/")
    suspend fun getTourRadioContent(): TourRadioResponse

    companion object {
        operator fun invoke(): TourRadioApi {
            return SportRetrofitFactory.create().create(TourRadioApi::class.java)
        }
    }
}
