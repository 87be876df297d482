/*
 * A Retrofit interface that fetches the sport front page with one suspend call.
 */
package dk.tv2.android.core.sport.domain.network

import dk.tv2.android.core.sport.domain.entity.frontpage.Frontpage
import retrofit2.http.GET

interface SportFrontPageApi {

    @GET("/frontpage/")
    suspend fun getFrontPage(): Frontpage
}
