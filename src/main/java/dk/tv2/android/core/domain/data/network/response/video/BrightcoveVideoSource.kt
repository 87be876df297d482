package dk.tv2.android.core.domain.data.network.response.video

import com.google.gson.annotations.SerializedName

/**
 * Example of response:
 * {
   "ext_x_version": "3",
   "src": "<video url>",
   "type": "video\/mp4"
 * }
 */

data class BrightcoveVideoSource(

    @SerializedName("ext_x_version")
    var codecs: String? = null,
    var src: String? = null,
    var type: String? = null
)
