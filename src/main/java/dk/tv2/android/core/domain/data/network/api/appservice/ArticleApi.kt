/*
 * Retrofit service that fetches article content by id, with the size passed as a string query. Its
 * companion invoke builds the proxy from ArticleRetrofitFactory rather than RetrofitFactory, so
 * requests follow that factory's setup.
 */
package dk.tv2.android.core.domain.data.network.api.appservice

import dk.tv2.android.core.domain.data.network.ArticleRetrofitFactory
import dk.tv2.android.core.domain.entity.article.EditorialList
import retrofit2.http.GET
import retrofit2.http.Query

interface ArticleApi {
    @GET("article/")
    suspend fun getArticleContent(@Query("id") articleId: String, @Query("size") size: String): EditorialList

    companion object {
        operator fun invoke(): ArticleApi {
            return ArticleRetrofitFactory.create().create(ArticleApi::class.java)
        }
    }
}
