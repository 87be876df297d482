/*
 * Declares Retrofit suspend calls that fetch the section list, parsed as Content, and the section
 * tabs, parsed as a list of SectionTab.
 */
package dk.tv2.android.core.editorial.domain.data.network.api

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.Content
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.SectionTab
import retrofit2.http.GET
import retrofit2.http.Query

interface SectionEditorialApi {

    @GET("sections")
    suspend fun getSections(): Content

    /**
     * Retrofit leaves out a null id, so the default sends the request with no id parameter.
     */
    @GET("sectionTabs")
    suspend fun getSectionTabs(@Query("id") id: String? = null): List<SectionTab>
}
