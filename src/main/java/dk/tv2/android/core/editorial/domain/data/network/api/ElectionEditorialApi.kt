/*
 * Retrofit endpoint that fetches a single EditorialViewItem for the election data widget by id.
 * Each request also appends the current GrowthBookInstance entries as query parameters.
 */
package dk.tv2.android.core.editorial.domain.data.network.api

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItem
import dk.tv2.android.core.login.domain.usecase.GrowthBookInstance
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ElectionEditorialApi {
    @GET("electionDataWidget/")
    suspend fun getElectionDataWidgetViewItem(
        @Query("id") id: String,
        @QueryMap dynamicParams: Map<String, Int> = GrowthBookInstance.getExperimentVariations()
    ): EditorialViewItem
}
