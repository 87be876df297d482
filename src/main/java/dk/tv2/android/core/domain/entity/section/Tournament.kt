/*
 * Describes a tournament that can be passed between Android components by Java serialization or as
 * a Parcel. writeToParcel writes the six strings in declaration order and then the index. Creator
 * reads them back in that same order, so the two must change together.
 */
package dk.tv2.android.core.domain.entity.section

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class Tournament(
    val title: String,
    val identifier: String,
    val sportIdentifier: String,
    val templateIdentifier: String,
    val sportName: String,
    val sectionIdentifer: String,
    val index: Int
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(identifier)
        out.writeString(sportIdentifier)
        out.writeString(templateIdentifier)
        out.writeString(sportName)
        out.writeString(sectionIdentifer)
        out.writeInt(index)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Tournament> = Creator()
    }

    class Creator : Parcelable.Creator<Tournament> {
        /**
         * Each string read uses !!, so a null string in the parcel throws instead of building a
         * Tournament.
         */
        override fun createFromParcel(parcel: Parcel): Tournament {
            return Tournament(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Parcel uses this to size typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<Tournament?> {
            return arrayOfNulls(size)
        }
    }
}
