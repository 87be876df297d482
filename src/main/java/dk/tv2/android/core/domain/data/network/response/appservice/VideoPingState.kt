package dk.tv2.android.core.domain.data.network.response.appservice

import com.google.gson.annotations.SerializedName

/**
 * Video ping states; Gson reads and writes each constant by the lowercase name in its
 * SerializedName.
 */
enum class VideoPingState {
    @SerializedName("prelive")
    PRELIVE,

    @SerializedName("live")
    LIVE,

    @SerializedName("postlive")
    POSTLIVE,

    @SerializedName("unknown")
    UNKNOWN
}
