/*
 * Retrofit service that fetches a broadcast schedule. BroadcastScheduleApi() returns a proxy built
 * from RetrofitFactory through the companion invoke.
 */
package dk.tv2.android.core.domain.data.network.api.appservice

import dk.tv2.android.core.domain.data.network.RetrofitFactory
import dk.tv2.android.core.domain.data.network.response.broadcastschedule.BroadcastScheduleResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface BroadcastScheduleApi {

    /**
     * Both app and id are required non-null strings, so every request carries both query
     * parameters, e.g. broadcastschedule?app=a&id=b.
     */
    @GET("broadcastschedule")
    suspend fun getBroadcastSchedule(
        @Query("app") app: String,
        @Query("id") id: String
    ): BroadcastScheduleResponse

    companion object {
        operator fun invoke(): BroadcastScheduleApi {
            return RetrofitFactory.create().create(BroadcastScheduleApi::class.java)
        }
    }
}
