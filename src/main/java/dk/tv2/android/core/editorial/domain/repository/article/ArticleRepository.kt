/*
 * Connects article and live-blog screens to the editorial network APIs and the local article
 * bookmark table. Each network call catches any exception, logs it with Timber and returns null or
 * false, so callers must treat those values as failure. Bookmark writes go through the DAO, and
 * reads come back as Flows that emit again whenever the stored rows change.
 */
package dk.tv2.android.core.editorial.domain.repository.article

import dk.tv2.android.core.common.util.device.DeviceSizeProvider
import dk.tv2.android.core.editorial.domain.data.database.article.ArticleDao
import dk.tv2.android.core.editorial.domain.data.database.article.ArticleEntity
import dk.tv2.android.core.editorial.domain.data.network.api.ArticleEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.api.LiveBlogEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialList
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogRevision
import dk.tv2.android.core.editorial.domain.entity.article.ArticleBookmarkItem
import dk.tv2.android.core.editorial.domain.entity.article.AuthorDetailsModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import timber.log.Timber

class ArticleRepository @Inject constructor(
    private val articleApi: ArticleEditorialApi,
    private val articleDao: ArticleDao,
    private val liveBlogApi: LiveBlogEditorialApi,
    private val deviceSizeProvider: DeviceSizeProvider
) {
    /**
     * The current device size is sent with the id, so the returned layout can vary by device.
     */
    suspend fun fetchArticle(id: String?): EditorialList? =
        try { articleApi.getArticleContent(id, deviceSizeProvider.getDeviceSize()) } catch (e: Exception) { Timber.e(e); null }

    suspend fun bookmarkArticle(content: EditorialList?, id: String?, isBookmarked: Boolean) {
        // A null response stores nothing, so a failed fetch can never create an empty bookmark.
        content ?: return
        // Every save resets isRead to false and stamps the current time. A null id becomes an
        // empty string, and any missing display field becomes an empty string too.
        articleDao.insert(
            ArticleEntity(
                id = id.orEmpty(),
                isBookmarked = isBookmarked,
                bookmarkTimestamp = System.currentTimeMillis(),
                isRead = false,
                imageUrl = content.dataContext?.posterImageUrl ?: "",
                title = content.dataContext?.title ?: "",
                label = content.dataContext?.label ?: "",
                labelColor = content.dataContext?.labelColor ?: "",
                labelTextColor = content.dataContext?.labelTextColor?: ""
            )
        )
    }

    suspend fun updateArticle(article: ArticleBookmarkItem) {
        articleDao.update(article.toEntity())
    }

    /**
     * Each emitted list of entities is converted element by element into bookmark items.
     */
    fun getAllArticles(): Flow<List<ArticleBookmarkItem>> =
        articleDao.getAll().map { list -> list.map { ArticleEntity.toItem(it) } }

    fun getArticleByIdFlow(id: String): Flow<ArticleEntity?> =
        articleDao.getByIdFlow(id)

    fun getUnreadArticleCountFlow(): Flow<Int> =
        articleDao.getUnreadArticleCountFlow()

    suspend fun getLiveBlog(id: String?, pinnedViewId: String?): EditorialList? =
        try { liveBlogApi.getLiveBlog(id, pinnedViewId) } catch (e: Exception) { Timber.e(e); null }

    /**
     * Fetches only the changes after eventSequenceId rather than the whole blog.
     */
    suspend fun getLiveBlogRevision(
        id: String?,
        eventSequenceId: String?
    ): LiveBlogRevision? =
        try { liveBlogApi.getLiveBlogDelta(id, eventSequenceId) } catch (e: Exception) { Timber.e(e); null }

    /**
     * Pages through older entries starting from fromId.
     */
    suspend fun getLiveBlogNext(id: String?, fromId: String?, page: Int): EditorialList? =
        try { liveBlogApi.getLiveBlogNext(id, fromId, page) } catch (e: Exception) { Timber.e(e); null }

    suspend fun postLiveBlogQuestion(
        liveBlogId: String?,
        name: String?,
        question: String?
    ): Boolean =
        try {
            // Any response body is ignored; reaching the next line means success.
            liveBlogApi.postLiveBlogQuestion(liveBlogId, mapOf("name" to name, "question" to question))
            true
        } catch (e: Exception) { Timber.e(e); false }

    suspend fun getArticleAuthor(url: String): AuthorDetailsModel? {
        // The author id is the text between the first '=' and the first '&' of the url
        val authorId = runCatching {
            // For "a?id=42&x=1" this gives "42". With no '&', end is -1 and substring throws, so
            // the result is null.
            url.substring(url.indexOf('=') + 1, url.indexOf('&'))
        }.getOrNull()
        // A blank or failed extraction returns before any network call.
        if (authorId.isNullOrBlank()) return null
        return try {
            AuthorDetailsModel.fromResponse(articleApi.getArticleAuthor(authorId))
        } catch (e: Exception) { Timber.e(e); null }
    }
}
