/*
 * Maps snake_case JSON keys onto nullable String properties through Gson's SerializedName; each
 * defaults to null, so a key missing from the payload leaves its property null.
 */
package dk.tv2.android.core.player.data.network.response

import com.google.gson.annotations.SerializedName

data class CustomFieldsResponse(
    @SerializedName("authors")
    val authors: String? = null,
    @SerializedName("encoder_channel_id")
    val encoderChannelId: String? = null,
    @SerializedName("encoder_event_id")
    val encoderEventId: String? = null,
    @SerializedName("explicit_images")
    val explicitImages: String? = null,
    @SerializedName("livestream_id")
    val livestreamId: String? = null,
    @SerializedName("show_in_lists")
    val showInLists: String? = null
)
