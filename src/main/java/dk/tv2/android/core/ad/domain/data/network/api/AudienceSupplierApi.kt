/*
 * Retrofit declaration of the segment lookup; the trace id goes out as the ppid query parameter,
 * as in segments/?ppid=abc.
 */
package dk.tv2.android.core.ad.domain.data.network.api

import dk.tv2.android.core.ad.domain.data.network.response.AudienceSupplierSegmentResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AudienceSupplierApi {
    /**
     * The audience segments known for a trace id, sent as the ppid.
     */
    @GET("segments/")
    suspend fun getSegment(@Query("ppid") traceId: String): AudienceSupplierSegmentResponse
}
