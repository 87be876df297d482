/*
 * Lists the four video ping states as a Serializable enum.
 */
package dk.tv2.android.core.player.data.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class VideoPingStateResponse : Serializable {
    /**
     * Gson accepts either the lowercase or the uppercase spelling but writes the lowercase value.
     */
    @SerializedName(value = "prelive", alternate = ["PRELIVE"]) PreLive,
    @SerializedName(value = "live", alternate = ["LIVE"]) Live,
    @SerializedName(value = "postlive", alternate = ["POSTLIVE"]) PostLive,
    @SerializedName(value = "unknown", alternate = ["UNKNOWN"]) Unknown
}
