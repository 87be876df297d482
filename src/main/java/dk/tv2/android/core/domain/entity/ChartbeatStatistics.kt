/*
 * Carries a view id, title, sections and authors as a Parcelable value. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, or the values land in the
 * wrong fields.
 */
package dk.tv2.android.core.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ChartbeatStatistics(
    val viewId: String,
    val title: String,
    val sections: List<String>,
    val authors: List<String>,
): Parcelable {
    companion object {
        /**
         * A single shared instance returned by empty(), with empty strings and empty lists.
         */
        private val EMPTY = ChartbeatStatistics("", "", emptyList(), emptyList())

        @JvmField
        val CREATOR: Parcelable.Creator<ChartbeatStatistics> = Creator()

        fun empty() = EMPTY
    }

    class Creator : Parcelable.Creator<ChartbeatStatistics> {
        /**
         * Reads the fields back in the order writeToParcel wrote them; each !! throws if a string
         * or list comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = ChartbeatStatistics(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<ChartbeatStatistics?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(viewId)
        parcel.writeString(title)
        parcel.writeStringList(sections)
        parcel.writeStringList(authors)
    }

}
