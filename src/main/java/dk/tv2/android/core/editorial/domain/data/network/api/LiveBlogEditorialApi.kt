/*
 * Retrofit endpoints for a live blog: a full fetch, a revision keyed by event sequence id, a paged
 * fetch from a given id, and posting a question as a form body. Every call appends the map from
 * GrowthBookInstance as query parameters unless the caller passes its own.
 */
package dk.tv2.android.core.editorial.domain.data.network.api

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialList
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogRevision
import dk.tv2.android.core.login.domain.usecase.GrowthBookInstance
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LiveBlogEditorialApi {
    /**
     * Retrofit drops a null id or pinnedViewId from the query instead of sending an empty value.
     */
    @GET("liveblog/")
    suspend fun getLiveBlog(
        @Query("id") id: String?,
        @Query("pinnedId") pinnedViewId: String?,
        @QueryMap dynamicParams: Map<String, Int> = GrowthBookInstance.getExperimentVariations()
    ): EditorialList

    /**
     * Returns a LiveBlogRevision rather than a full EditorialList, selected by event_sequence_id.
     */
    @GET("liveblogdelta/")
    suspend fun getLiveBlogDelta(
        @Query("id") id: String?,
        @Query("event_sequence_id") eventSequenceId: String?,
        @QueryMap dynamicParams: Map<String, Int> = GrowthBookInstance.getExperimentVariations()
    ): LiveBlogRevision

    @GET("liveblognext/")
    suspend fun getLiveBlogNext(
        @Query("id") id: String?,
        @Query("from_id") fromId: String?,
        @Query("page") page: Int,
        @QueryMap dynamicParams: Map<String, Int> = GrowthBookInstance.getExperimentVariations()
    ): EditorialList

    /**
     * The fields map becomes the form-encoded request body, while id and the dynamic entries stay
     * in the query string. No response value is returned to the caller.
     */
    @POST("liveblogquestion/")
    @FormUrlEncoded
    suspend fun postLiveBlogQuestion(
        @Query("id") liveBlogId: String?,
        @FieldMap fields: Map<String, String?>,
        @QueryMap dynamicParams: Map<String, Int> = GrowthBookInstance.getExperimentVariations()
    )
}
