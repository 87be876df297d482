package dk.tv2.android.core.domain.data.network.response.video

import com.google.gson.annotations.SerializedName

/**
 * Example of response:
 * {
   "show_in_lists": true,
   "authors": "[]",
   "encoder_channel_id": "",
   "encoder_event_id": ""
   }
 *
 */
data class CustomFields(
    var authors: String? = null,

    @SerializedName("encoder_channel_id")
    var encoderChannelId: String? = null,

    @SerializedName("encoder_event_id")
    var encoderEventId: String? = null,

    @SerializedName("explicit_images")
    var explicitImages: String? = null,

    @SerializedName("livestream_id")
    var livestreamId: String? = null,

    @SerializedName("show_in_lists")
    var showInLists: String? = null
)
