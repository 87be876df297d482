/*
 * Article teaser data: headline, timestamp, label text and colours, live flag, and image URL.
 */
package dk.tv2.vejr.core.response

data class ArticleReference(
    val id: String,
    val headline: String,
    val timestamp: Long,
    val labelText: String,
    val labelTextColor: String,
    val labelBackgroundColor: String,
    val isLive: Boolean,
    val imageURL: String
)
