/*
 * Models the kinds of news events as subclasses of one sealed class, each carrying a single data
 * payload: a string, article data, a banner or a video.
 */
package dk.tv2.vejr.news

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ViewItemBanner
import dk.tv2.android.core.editorial.domain.entity.article.ShowArticleData
import dk.tv2.android.core.player.entity.CoreVideo

/**
 * Because the class is sealed, a when over these six cases can be exhaustive without an else
 * branch.
 */
sealed class NewsEvent {
    data class ExternalArticle(val data: String) : NewsEvent()
    data class InternalArticle(val data: String) : NewsEvent()
    data class Article(val data: ShowArticleData) : NewsEvent()
    data class Promo(val data: ViewItemBanner) : NewsEvent()
    data class ShowVideo(val data: CoreVideo) : NewsEvent()
    data class Deeplink(val data: String) : NewsEvent()
}
