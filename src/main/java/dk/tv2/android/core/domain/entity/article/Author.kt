/*
 * An author credit passed between Android components as a Parcelable, holding three nullable
 * strings written in a fixed order. Nulls pass through the parcel unchanged, so no field needs a
 * fallback.
 */
package dk.tv2.android.core.domain.entity.article

import android.os.Parcel
import android.os.Parcelable

data class Author(
    val url: String?,
    val text: String?,
    val prefix: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(text)
        parcel.writeString(prefix)
    }

    class Creator : Parcelable.Creator<Author> {
        /**
         * The order url, text, prefix must match writeToParcel, or the values swap fields.
         */
        override fun createFromParcel(parcel: Parcel): Author {
            return Author(
                url = parcel.readString(),
                text = parcel.readString(),
                prefix = parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Author>(size)
    }

    companion object {
        @JvmField @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<Author> = Creator()
    }
}
