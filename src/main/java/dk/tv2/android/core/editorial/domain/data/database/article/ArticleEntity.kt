/*
 * One article's bookmark and read state, stored as a Room row together with the title, image and
 * label the bookmark list shows. The companion builds an empty row and converts a row into the
 * domain bookmark item.
 */
package dk.tv2.android.core.editorial.domain.data.database.article

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import dk.tv2.android.core.editorial.domain.entity.article.ArticleBookmarkItem

/**
 * A bookmarked or read article, kept with what the bookmark list shows of it.
 */
@Entity(tableName = "article")
data class ArticleEntity(
    @PrimaryKey val id: String = "",
    @ColumnInfo(name = "is_bookmarked") val isBookmarked: Boolean = false,
    @ColumnInfo(name = "bookmark_timestamp") val bookmarkTimestamp: Long = 0,
    @ColumnInfo(name = "is_read") val isRead: Boolean = false,
    @ColumnInfo(name = "image_url") val imageUrl: String = "",
    val title: String = "",
    val label: String = "",
    @ColumnInfo(name = "label_color") val labelColor: String = "",
    @ColumnInfo(name = "label_text_color") val labelTextColor: String = "",
) {
    companion object {
        /**
         * Every field takes its default: empty strings, false flags and a zero timestamp.
         */
        fun empty() = ArticleEntity()

        /**
         * Copies each column one-for-one into the domain item, so a new column must be added here
         * as well.
         */
        fun toItem(entity: ArticleEntity) = ArticleBookmarkItem(
            id = entity.id,
            isBookmarked = entity.isBookmarked,
            bookmarkTimestamp = entity.bookmarkTimestamp,
            isRead = entity.isRead,
            imageUrl = entity.imageUrl,
            title = entity.title,
            label = entity.label,
            labelColor = entity.labelColor,
            labelTextColor = entity.labelTextColor
        )
    }
}
