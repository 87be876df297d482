/*
 * Describes suspend GET requests for all section views and for one section by id.
 */
package dk.tv2.android.core.domain.data.network.api

import dk.tv2.android.core.domain.data.network.response.section.SectionListView
import dk.tv2.android.core.domain.data.network.response.section.SectionView
import retrofit2.Retrofit
import retrofit2.create
import retrofit2.http.GET
import retrofit2.http.Query

interface SectionApi {
    @GET("sectionviews/")
    suspend fun getSectionViews(): SectionListView

    @GET("section/")
    suspend fun getSectionViewById(
        @Query("id")id: String?
    ): SectionView

    companion object {
        operator fun invoke(retrofit: Retrofit) = retrofit.create<SectionApi>()
    }
}
