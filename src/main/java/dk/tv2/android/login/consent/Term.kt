/*
 * Holds one consent term and makes it Parcelable, with every field nullable. The parcel layout is
 * an int presence flag, the id only when that flag is set, then eight strings.
 * CREATOR.createFromParcel must read them back in the same order writeToParcel writes them.
 */
package dk.tv2.android.login.consent

import android.os.Parcel
import android.os.Parcelable

data class Term(
    val id: Int?,
    val conditionType: String?,
    val description: String?,
    val version: String?,
    val validFrom: String?,
    val validTo: String?,
    val conditionUrl: String?,
    val contextText: String?,
    val conditionSubType: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Term> {
        /**
         * Reads the id flag first and takes a second int only when the flag is non-zero. Each
         * string is read without a cast, so nulls come back as nulls.
         */
        override fun createFromParcel(parcel: Parcel): Term =
            Term(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<Term?> = arrayOfNulls(size)

        /**
         * The id is 0, not null, so parcelling this writes flag 1 and then 0.
         */
        val EMPTY = Term(0, null, null, null, null, null, null, null, null)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag for the nullable id; the value follows only when present
        if (id == null) {
            parcel.writeInt(0)
        } else {
            // Example: id 3 writes 1 then 3, while a null id writes only 0.
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // These writes must stay in this order because createFromParcel reads the strings back by
        // position.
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
