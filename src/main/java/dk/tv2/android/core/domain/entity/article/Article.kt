/*
 * An article summary that can be passed between Android components as a Parcelable and mapped into
 * an ArticleItem. writeToParcel writes the nine fields in a fixed order, and Creator reads them
 * back in exactly that order. Booleans travel through the parcel as ints. A shared EMPTY instance
 * supplies blank values.
 */
package dk.tv2.android.core.domain.entity.article

import android.os.Parcel
import android.os.Parcelable
import dk.tv2.android.core.domain.usecase.article.ArticleItem

data class Article(
    val id: String,
    val isBookmarked: Boolean,
    val bookmarkTimestamp: Long,
    val isRead: Boolean,
    val imageUrl: String,
    val title: String,
    val label: String,
    val labelColor: String,
    val labelTextColor: String
) : Parcelable {

    companion object {
        @JvmField @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<Article> = Creator()

        /**
         * Built once when the companion is initialized, so bookmarkTimestamp holds that moment,
         * not the time of any later empty() call.
         */
        val EMPTY = Article("", false, System.currentTimeMillis(), false, "", "", "", "", "")

        /**
         * Returns the same shared EMPTY instance on every call.
         */
        fun empty(): Article = EMPTY

        /**
         * An extension declared inside the companion, so callers need it in scope, for example by
         * importing Article.Companion.toItem; it copies every field one to one.
         */
        fun Article.toItem(): ArticleItem {
            return ArticleItem(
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
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // True is written as 1 and false as 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isBookmarked) 1 else 0)
        parcel.writeLong(bookmarkTimestamp)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(label)
        parcel.writeString(labelColor)
        parcel.writeString(labelTextColor)
    }

    class Creator : Parcelable.Creator<Article> {
        override fun createFromParcel(parcel: Parcel): Article {
            // Reads must follow writeToParcel's order exactly, or values land in the wrong fields;
            // each !! throws if a string comes back null.
            return Article(
                id = parcel.readString()!!,
                isBookmarked = parcel.readInt() != 0,
                bookmarkTimestamp = parcel.readLong(),
                isRead = parcel.readInt() != 0,
                imageUrl = parcel.readString()!!,
                title = parcel.readString()!!,
                label = parcel.readString()!!,
                labelColor = parcel.readString()!!,
                labelTextColor = parcel.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Article>(size)
    }
}
