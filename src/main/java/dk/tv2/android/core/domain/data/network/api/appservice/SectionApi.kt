/*
 * Retrofit service that loads the section list view, one section's tabs and the subject list.
 * SectionApi() builds the proxy from RepeatRetrofitFactory through the companion invoke, so all
 * three calls share that factory's setup.
 */
package dk.tv2.android.core.domain.data.network.api.appservice

import dk.tv2.android.core.domain.data.network.repeat.RepeatRetrofitFactory
import dk.tv2.android.core.domain.entity.section.SectionView
import dk.tv2.android.core.domain.entity.section.appservice.SectionListView
import dk.tv2.android.core.domain.entity.subject.SubjectList
import retrofit2.http.GET
import retrofit2.http.Query

interface SectionApi {
    @GET("sectionviews/")
    suspend fun getRepeatSectionListItems(): SectionListView

    /**
     * The id is a required string query, so a call with id s requests section/?id=s.
     */
    @GET("section/")
    suspend fun getSectionTabs(@Query("id") id: String): SectionView

    @GET("subjects/")
    suspend fun getSubjects(): SubjectList

    companion object {
        operator fun invoke(): SectionApi {
            return RepeatRetrofitFactory.create().create(SectionApi::class.java)
        }
    }
}
