/*
 * Carries one ad slot's zone, guid, fluid flag and allowed sizes, and lets Android pass it between
 * components by writing it to a Parcel and rebuilding it in the same field order.
 */
package dk.tv2.android.core.domain.entity.article

import android.os.Parcel
import android.os.Parcelable

data class ChildAd(
    val adZone: String,
    val canBeFluid: Boolean,
    val guid: String,
    val sizes: List<Int>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChildAd> = Creator()
    }

    class Creator : Parcelable.Creator<ChildAd> {
        override fun createFromParcel(parcel: Parcel): ChildAd {
            // Reads fields in exactly the order writeToParcel writes them; the !! throws if the
            // parcel holds null where a string is expected.
            val adZone = parcel.readString()!!
            val canBeFluid = parcel.readInt() != 0
            val guid = parcel.readString()!!
            // The count written first tells how many ints follow, so sizes [300, 250] travels as
            // 2, 300, 250.
            val size = parcel.readInt()
            val sizes = ArrayList<Int>(size)
            for (i in 0 until size) {
                sizes.add(parcel.readInt())
            }
            return ChildAd(adZone, canBeFluid, guid, sizes)
        }

        override fun newArray(size: Int): Array<ChildAd?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(adZone)
        writeInt(if (canBeFluid) 1 else 0)
        writeString(guid)
        writeInt(sizes.size)
        sizes.forEach { writeInt(it) }
    }
}
