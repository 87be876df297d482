/*
 * Retrofit service for release notes and their status. Its companion invoke builds the proxy from
 * RepeatRetrofitFactory, not RetrofitFactory.
 */
package dk.tv2.android.core.domain.data.network.api.appservice

import dk.tv2.android.core.domain.data.network.repeat.RepeatRetrofitFactory
import dk.tv2.android.core.domain.data.network.response.releasenote.ReleaseStatus
import dk.tv2.android.core.domain.entity.article.EditorialList
import retrofit2.http.GET
import retrofit2.http.Query

interface ReleaseNoteApi {
    @GET("releasenotes/")
    suspend fun getReleaseNotes(): EditorialList

    /**
     * The id defaults to 0, and Retrofit leaves a null query value out of the URL entirely, so
     * passing null sends no id at all.
     */
    @GET("releasenotesstatus/")
    suspend fun getReleaseNotesStatus(@Query("id") id: Int? = 0): ReleaseStatus

    companion object {
        operator fun invoke(): ReleaseNoteApi {
            return RepeatRetrofitFactory.create().create(ReleaseNoteApi::class.java)
        }
    }
}
