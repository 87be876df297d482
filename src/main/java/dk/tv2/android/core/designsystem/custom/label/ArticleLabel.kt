/*
 * Holds a label's name, colour strings and optional list id, and can be passed through Java
 * serialization or an Android Parcel, where fields are written and read back in one fixed order.
 */
package dk.tv2.android.core.designsystem.custom.label

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable
import java.io.Serializable

@Stable
data class ArticleLabel(
    val name: String,
    val backgroundColor: String,
    val textColor: String,
    val listId: String? = null,
) : Serializable, Parcelable {
    // Parcelable written by hand in field order (the Parcelize plugin is not used in this build).
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(backgroundColor)
        dest.writeString(textColor)
        dest.writeString(listId)
    }

    companion object CREATOR : Parcelable.Creator<ArticleLabel> {
        /**
         * Reads fields in the order they were written; the first three must be non-null or the !!
         * throws, while listId may come back null.
         */
        override fun createFromParcel(source: Parcel) =
            ArticleLabel(source.readString()!!, source.readString()!!, source.readString()!!, source.readString())

        override fun newArray(size: Int): Array<ArticleLabel?> = arrayOfNulls(size)
    }
}
