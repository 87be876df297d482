/*
 * Groups a zone's ad definitions with their shared context and parcels them as one nested stream.
 */
package dk.tv2.android.core.domain.entity.ad

import android.os.Parcel
import android.os.Parcelable

data class AdZone(
    val ads: List<AdDefinition>,
    val context: AdContext,
    val id: Long = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        arrayListOf<AdDefinition>().apply {
            // Reads the ad count, then each AdDefinition in place; with two ads the parcel starts
            // with 2, ad one and ad two, then the context and id.
            repeat(parcel.readInt()) {
                add(AdDefinition.createFromParcel(parcel))
            }
        },
        AdContext.createFromParcel(parcel),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ads.size)
        ads.forEach { it.writeToParcel(parcel, flags) }
        // The context is written after all the ads, so the constructor reads it only after the
        // list.
        context.writeToParcel(parcel, flags)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdZone> {
        override fun createFromParcel(parcel: Parcel): AdZone {
            return AdZone(parcel)
        }

        override fun newArray(size: Int): Array<AdZone?> {
            return arrayOfNulls(size)
        }
    }
}
