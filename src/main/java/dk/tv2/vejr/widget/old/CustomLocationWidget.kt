/*
 * A Parcelable record of a custom widget location: writeToParcel writes five nullable strings,
 * then latitude and longitude each behind an int presence flag, and CREATOR reads them back in
 * exactly that order. Any change to the fields must keep both methods in step, or values will be
 * read into the wrong slots.
 */
package dk.tv2.vejr.widget.old

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

@Deprecated("Replace with entity from the appservice /weatherwidget/ endpoint.")
data class CustomLocationWidget(
    var id: String? = UUID.randomUUID().toString(),
    var geoNameId: String? = null,
    var name: String? = null,
    var address: String? = null,
    var timeZoneId: String? = null,
    var latitude: Double? = 0.0,
    var longitude: Double? = 0.0,
) : Parcelable {
    /**
     * None of the fields are file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(geoNameId)
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(timeZoneId)
        // Nullable doubles are prefixed with a presence flag
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude!!)
        }
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomLocationWidget> {
        override fun createFromParcel(parcel: Parcel): CustomLocationWidget {
            // The arguments are positional, and readDouble runs only when the preceding flag is
            // not 0, so a null coordinate comes back as null rather than the 0.0 default.
            return CustomLocationWidget(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
            )
        }

        /**
         * The slots start as null.
         */
        override fun newArray(size: Int): Array<CustomLocationWidget?> {
            return arrayOfNulls(size)
        }
    }
}
