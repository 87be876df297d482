/*
 * Declares Retrofit endpoints that return Content for a news list or a widget, built from the
 * shared factory.
 */
package dk.tv2.android.core.domain.data.network.repeat

import dk.tv2.android.core.domain.entity.article.Content
import retrofit2.http.GET
import retrofit2.http.Query

interface ViewItemsApi {
    @GET("/newslist/")
    suspend fun fetchSectionViewItems(
        @Query("id") id: String,
        @Query("subjects", encoded = true) sectionIds: String,
        @Query("regions") regionIds: String,
    ): Content

    /**
     * section_ids is sent without further encoding, and Retrofit omits the parameter when it is
     * null.
     */
    @GET("/widget/")
    suspend fun fetchWidgetViewItems(
        @Query("widgettype") widgetType: String,
        @Query("section_ids", encoded = true) sectionIds: String? = null,
    ): Content

    companion object {
        operator fun invoke(): ViewItemsApi = RepeatRetrofitFactory.create().create(ViewItemsApi::class.java)
    }
}
