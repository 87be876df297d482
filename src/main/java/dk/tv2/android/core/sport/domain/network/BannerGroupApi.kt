/*
 * Retrofit service; the suspend call sends urn as a query parameter and throws when the request
 * fails.
 */
package dk.tv2.android.core.sport.domain.network

import dk.tv2.android.core.sport.domain.entity.bannergroup.BannerGroupItem
import retrofit2.http.GET
import retrofit2.http.Query

interface BannerGroupApi {
    /**
     * The banners of the group named by urn.
     */
    @GET("/bannergroup/")
    suspend fun getBannerGroup(@Query("urn") urn: String): BannerGroupItem
}
