/*
 * Holds an article's bookmark state, with a default for every field, and can be converted into the
 * database ArticleEntity.
 */
package dk.tv2.android.core.editorial.domain.entity.article

import dk.tv2.android.core.editorial.domain.data.database.article.ArticleEntity

data class ArticleBookmarkItem(
    val id: String = "",
    val isBookmarked: Boolean = false,
    val bookmarkTimestamp: Long = 0,
    val isRead: Boolean = false,
    val imageUrl: String = "",
    val title: String = "",
    val label: String = "",
    val labelColor: String = "",
    val labelTextColor: String = "",
) {
    /**
     * Copies each field into ArticleEntity by name, so a property added here is dropped by this
     * conversion unless it is mapped as well.
     */
    fun toEntity() = ArticleEntity(
        id = id,
        isBookmarked = isBookmarked,
        bookmarkTimestamp = bookmarkTimestamp,
        isRead = isRead,
        imageUrl = imageUrl,
        title = title,
        label = label,
        labelColor = labelColor,
        labelTextColor = labelTextColor
    )
}
