/*
 * Holds sixteen display and reference fields for one related item and makes them Parcelable by
 * hand. writeToParcel writes each field in declaration order, with booleans as 1 or 0, and Creator
 * reads them back in that same order to rebuild the item.
 */
package dk.tv2.android.core.domain.entity.article

import android.os.Parcel
import android.os.Parcelable

data class RelatedItem(
    val cellType: String,
    val height: Int,
    val image: String,
    val isBreaking: Boolean,
    val isLarge: Boolean,
    val isLive: Boolean,
    val label: String,
    val labelColor: String,
    val provider: String,
    val referenceId: String,
    val referenceType: String,
    val showsTimeAsTagLine: Boolean,
    val textColor: String,
    val textSize: String,
    val time: Long,
    val title: String
) : Parcelable {

    class Creator : Parcelable.Creator<RelatedItem> {
        /**
         * Reads values in exactly the order writeToParcel writes them, so any change to one side
         * must be mirrored on the other. Each !! throws if a string slot holds null.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            RelatedItem(
                readString()!!,
                readInt(),
                readString()!!,
                readInt() != 0,
                readInt() != 0,
                readInt() != 0,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readInt() != 0,
                readString()!!,
                readString()!!,
                readLong(),
                readString()!!
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for Parcel to fill.
         */
        override fun newArray(size: Int): Array<RelatedItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelatedItem> = Creator()
    }

    /**
     * 0 declares that the parcel contains no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(cellType)
        writeInt(height)
        writeString(image)
        // Any nonzero int reads back as true, because the read side tests != 0.
        writeInt(if (isBreaking) 1 else 0)
        writeInt(if (isLarge) 1 else 0)
        writeInt(if (isLive) 1 else 0)
        writeString(label)
        writeString(labelColor)
        writeString(provider)
        writeString(referenceId)
        writeString(referenceType)
        writeInt(if (showsTimeAsTagLine) 1 else 0)
        writeString(textColor)
        writeString(textSize)
        writeLong(time)
        writeString(title)
    }
}
