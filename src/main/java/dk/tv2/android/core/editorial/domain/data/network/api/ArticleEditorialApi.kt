/*
 * Retrofit endpoints that fetch article content as an EditorialList and author details. Both paths
 * resolve relative to the base URL.
 */
package dk.tv2.android.core.editorial.domain.data.network.api

import dk.tv2.android.core.editorial.domain.data.network.response.article.AuthorDetailsResponse
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialList
import dk.tv2.android.core.login.domain.usecase.GrowthBookInstance
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ArticleEditorialApi {
    /**
     * Retrofit leaves the id parameter out when articleId is null. The dynamicParams default is
     * evaluated on every call, so each request appends whatever
     * GrowthBookInstance.getExperimentVariations() returns at that moment as extra query
     * parameters.
     */
    @GET("article/")
    suspend fun getArticleContent(
        @Query("id") articleId: String?,
        @Query("size") size: String,
        @QueryMap dynamicParams: Map<String, Int> = GrowthBookInstance.getExperimentVariations()
    ): EditorialList

    @GET("author/")
    suspend fun getArticleAuthor(
        @Query("id") authorId: String,
        @QueryMap dynamicParams: Map<String, Int> = GrowthBookInstance.getExperimentVariations()
    ): AuthorDetailsResponse
}
