/*
 * Retrofit service that fetches the push tags for an app id from tags/, and PushTagApi(retrofit)
 * builds it from a configured Retrofit.
 */
package dk.tv2.android.core.push.domain.data.network.api

import dk.tv2.android.core.push.domain.data.network.response.PushTagList
import retrofit2.Retrofit
import retrofit2.create
import retrofit2.http.GET
import retrofit2.http.Query

interface PushTagApi {

    @GET("tags/")
    suspend fun getPushTags(@Query("app") appId: String): PushTagList

    companion object {
        operator fun invoke(retrofit: Retrofit): PushTagApi = retrofit.create()
    }
}
