/*
 * Describes a suspend GET request for the broadcast schedule, keyed by app and id query
 * parameters.
 */
package dk.tv2.android.core.domain.data.network.api

import dk.tv2.android.core.domain.data.network.response.broadcastschedule.BroadcastScheduleResponse
import retrofit2.Retrofit
import retrofit2.create
import retrofit2.http.GET
import retrofit2.http.Query

interface BroadcastScheduleApi {

    @GET("broadcastschedule")
    suspend fun getBroadcastSchedule(
        @Query("app") app: String,
        @Query("id") id: String,
    ): BroadcastScheduleResponse

    companion object {
        /**
         * Lets callers write BroadcastScheduleApi(retrofit) to get a Retrofit-generated
         * implementation of this interface.
         */
        operator fun invoke(retrofit: Retrofit) = retrofit.create<BroadcastScheduleApi>()
    }
}
