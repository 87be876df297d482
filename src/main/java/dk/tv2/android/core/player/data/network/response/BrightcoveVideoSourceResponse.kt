/*
 * Describes one playback source inside a video info response: its URL, its type, and the codecs
 * field read from the ext_x_version key.
 */
package dk.tv2.android.core.player.data.network.response

import com.google.gson.annotations.SerializedName

@Suppress("UndocumentedPublicClass", "UndocumentedPublicProperty")
data class BrightcoveVideoSourceResponse(
    @SerializedName("ext_x_version") val codecs: String? = null,
    @SerializedName("src") val src: String? = null,
    @SerializedName("type") val type: String? = null
)
