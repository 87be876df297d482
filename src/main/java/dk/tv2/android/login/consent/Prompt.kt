/*
 * Holds one consent prompt and makes it Parcelable so it can be passed in an Intent or Bundle.
 * writeToParcel and CREATOR.createFromParcel must keep the same layout: an int presence flag, the
 * id only when present, then eight strings in declaration order. Unlike Term, only id,
 * conditionType, conditionUrl and contextText may be null.
 */
package dk.tv2.android.login.consent

import android.os.Parcel
import android.os.Parcelable

data class Prompt(
    val id: Int?,
    val conditionType: String?,
    val description: String,
    val version: String,
    val validFrom: String,
    val validTo: String,
    val conditionUrl: String?,
    val contextText: String?,
    val conditionSubType: String,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Prompt> {
        /**
         * Reads fields in exactly the order writeToParcel writes them. The id expression reads the
         * flag first and reads a second int only when the flag is non-zero. Each cast to String
         * throws if that field comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): Prompt =
            Prompt(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString(),
                parcel.readString(),
                parcel.readString() as String
            )

        override fun newArray(size: Int): Array<Prompt?> = arrayOfNulls(size)

        /**
         * Uses id 0 rather than null, so this placeholder parcels as flag 1 followed by 0.
         */
        val EMPTY = Prompt(0, null, "", "", "", "", null, null, "")
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag for the nullable id; the value follows only when present
        if (id == null) {
            parcel.writeInt(0)
        } else {
            // Example: id 7 writes 1 then 7, while a null id writes only 0.
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // The order of these writes must match the reads in createFromParcel, because reordering
        // either side shifts every later field.
        parcel.writeString(conditionType)
        parcel.writeString(description)
        parcel.writeString(version)
        parcel.writeString(validFrom)
        parcel.writeString(validTo)
        parcel.writeString(conditionUrl)
        parcel.writeString(contextText)
        parcel.writeString(conditionSubType)
    }
}
