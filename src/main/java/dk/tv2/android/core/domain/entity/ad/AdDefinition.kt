/*
 * Describes one ad slot and flattens it into a Parcel so it can pass between Android components;
 * AdZone writes and reads each definition inline within its own parcel.
 */
package dk.tv2.android.core.domain.entity.ad

import android.os.Parcel
import android.os.Parcelable

data class AdDefinition(
    val zone: String,
    val prebidConfigId: String,
    val page: String,
    val type: String,
    val target: String,
    val sizes: List<Int>,
    val id: Long = 0
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<Int>().apply {
            // Reads the size list as a count followed by that many ints, matching writeToParcel;
            // for sizes [300, 250] the parcel holds 2, 300, 250.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readInt())
            }
        },
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zone)
        parcel.writeString(prebidConfigId)
        parcel.writeString(page)
        parcel.writeString(type)
        parcel.writeString(target)
        // The count goes first so the reader knows how many ints to consume before it reads the
        // id.
        parcel.writeInt(sizes.size)
        sizes.forEach { parcel.writeInt(it) }
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdDefinition> {
        override fun createFromParcel(parcel: Parcel): AdDefinition {
            return AdDefinition(parcel)
        }

        override fun newArray(size: Int): Array<AdDefinition?> {
            return arrayOfNulls(size)
        }
    }
}
