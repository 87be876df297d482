package dk.tv2.android.core.domain.data.network.response.video

import com.google.gson.annotations.SerializedName

/**
 * Gson payload for a Brightcove video; SerializedName maps the snake_case JSON keys. Duration
 * defaults to -1 when absent, customFields to an empty CustomFields, and sources to an empty list,
 * and id to an empty string, so Gson can use the no-argument constructor.
 */
data class BrightcoveVideoInfo(
    var poster: String? = null,
    var thumbnail: String? = null,
    @SerializedName("custom_fields")
    var customFields: CustomFields? = CustomFields(),
    @SerializedName("account_id")
    var accountId: String? = null,
    var sources: List<BrightcoveVideoSource> = mutableListOf(),
    var name: String? = null,
    @SerializedName("reference_id")
    var referenceId: String? = null,
    @SerializedName("long_description")
    var longDescription: String? = null,
    var duration: Float = -1f,
    @SerializedName("published_at")
    var publishedAt: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    var link: String? = null,
    var id: String = "",
    @SerializedName("ad_keys")
    var adKeys: String? = null
)
