/*
 * Declares a Retrofit call that fetches widgets of one type, optionally narrowed by section ids,
 * and returns them as Content.
 */
package dk.tv2.android.core.editorial.domain.data.network.api

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.Content
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.WidgetType
import dk.tv2.android.core.login.domain.usecase.GrowthBookInstance
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface WidgetEditorialApi {

    /**
     * The path resolves from the host root. Retrofit turns widgetType into text through its string
     * conversion, and a null sectionIds is not sent.
     */
    @GET("/widget/")
    suspend fun fetchAppWidgetList(
        @Query("widgettype") widgetType: WidgetType,
        @Query("section_ids") sectionIds: String? = null,
        @QueryMap(encoded = false) dynamicParams: Map<String, @JvmSuppressWildcards Int> = GrowthBookInstance.getExperimentVariations()
    ): Content
}
