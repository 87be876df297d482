/*
 * Holds what is needed to describe one video, from its ids and ping state to display texts, ad and
 * deeplink URLs and the policy key and account id, and passes it between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must walk the fields in the same order.
 */
package dk.tv2.android.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import dk.tv2.android.core.domain.data.network.response.appservice.VideoPingState

data class VideoEntity(
    val videoId: String,
    val livestreamId: String? = null,
    val state: VideoPingState = VideoPingState.UNKNOWN,
    val isEmbedded: Boolean = false,
    val videoPublisherName: String? = null,
    val image: String? = null,
    val title: String? = null,
    val adUrl: String? = null,
    val deeplink: String? = null,
    val buttonTitle: String? = null,
    val description: String? = null,
    val policyKey: String,
    val accountId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The enum is written by its name and the Boolean as 1 or 0; any field added, removed or
     * reordered here must change the same way in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
        parcel.writeString(livestreamId)
        parcel.writeString(state.name)
        parcel.writeInt(if (isEmbedded) 1 else 0)
        parcel.writeString(videoPublisherName)
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(adUrl)
        parcel.writeString(deeplink)
        parcel.writeString(buttonTitle)
        parcel.writeString(description)
        parcel.writeString(policyKey)
        parcel.writeString(accountId)
    }

    class Creator : Parcelable.Creator<VideoEntity> {
        override fun createFromParcel(parcel: Parcel): VideoEntity {
            // Reading null for videoId, state, policyKey or accountId throws through !!, and a
            // state name VideoPingState does not have makes valueOf throw
            // IllegalArgumentException.
            return VideoEntity(
                videoId = parcel.readString()!!,
                livestreamId = parcel.readString(),
                state = VideoPingState.valueOf(parcel.readString()!!),
                isEmbedded = parcel.readInt() != 0,
                videoPublisherName = parcel.readString(),
                image = parcel.readString(),
                title = parcel.readString(),
                adUrl = parcel.readString(),
                deeplink = parcel.readString(),
                buttonTitle = parcel.readString(),
                description = parcel.readString(),
                policyKey = parcel.readString()!!,
                accountId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VideoEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoEntity> = Creator()

        fun empty() = EMPTY

        /**
         * empty() hands out this one instance on every call, with the three required strings empty
         * and every other field at its default.
         */
        private val EMPTY = VideoEntity(videoId = "", policyKey = "", accountId = "")
    }
}
