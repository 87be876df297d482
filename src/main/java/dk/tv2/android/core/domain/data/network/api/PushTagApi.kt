/*
 * Retrofit service that fetches the push tag list for one app identifier sent as the app query.
 * Callers get an instance by writing PushTagApi(), which calls RetrofitFactory.create() anew on
 * every invocation.
 */
package dk.tv2.android.core.domain.data.network.api

import dk.tv2.android.core.domain.data.network.RetrofitFactory
import dk.tv2.android.core.domain.entity.push.PushtagList
import retrofit2.http.GET
import retrofit2.http.Query

interface PushTagApi {

    @GET("tags/")
    suspend fun getPushTags(@Query("app") appId: String): PushtagList

    companion object {
        operator fun invoke(): PushTagApi {
            return RetrofitFactory.create().create(PushTagApi::class.java)
        }
    }
}
