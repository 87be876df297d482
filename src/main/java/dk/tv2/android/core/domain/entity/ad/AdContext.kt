/*
 * Holds ad-context settings (prebid account, prebid flag and id) and makes them Parcelable so
 * Android components can pass them to each other.
 */
package dk.tv2.android.core.domain.entity.ad

import android.os.Parcel
import android.os.Parcelable

data class AdContext(
    val prebidAccountId: String = "",
    val prebidEnabled: Boolean = false,
    val id: Long = 0
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them, so changing the order on either
     * side corrupts the data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prebidAccountId)
        // The Boolean is written as 1 or 0 because the constructor reads it back with readInt() !=
        // 0.
        parcel.writeInt(if (prebidEnabled) 1 else 0)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdContext> {
        override fun createFromParcel(parcel: Parcel): AdContext {
            return AdContext(parcel)
        }

        override fun newArray(size: Int): Array<AdContext?> {
            return arrayOfNulls(size)
        }
    }
}
