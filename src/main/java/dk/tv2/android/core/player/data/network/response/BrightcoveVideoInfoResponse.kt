/*
 * Models a video info response decoded through Gson, with derived helpers for source MIME types,
 * ad support and live versus on-demand. That last choice rests only on duration, so the
 * constructor default of -1 makes a video live.
 */
package dk.tv2.android.core.player.data.network.response

import com.google.gson.annotations.SerializedName
import kotlin.math.absoluteValue

@Suppress("UndocumentedPublicClass", "UndocumentedPublicProperty")
data class BrightcoveVideoInfoResponse(
    @SerializedName("account_id") val accountId: String? = null,
    @SerializedName("ad_keys") val adKeys: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("custom_fields") val customFields: CustomFieldsResponse? = CustomFieldsResponse(),
    @SerializedName("duration") val duration: Float = -1f,
    @SerializedName("economics") val economics: BrightcoveEconomicsResponse? = BrightcoveEconomicsResponse.AD_SUPPORTED,
    @SerializedName("id") val id: String,
    @SerializedName("link") val link: String? = null,
    @SerializedName("long_description") val longDescription: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("poster") val poster: String? = null,
    @SerializedName("published_at") val publishedAt: String? = null,
    @SerializedName("reference_id") val referenceId: String? = null,
    @SerializedName("sources") val sources: List<BrightcoveVideoSourceResponse> = arrayListOf(),
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null
) {
    /**
     * Takes each source's type, drops nulls and keeps the first of any duplicates in order;
     * sources typed A, null, A, B give [A, B].
     */
    val mimes: List<String>
        get() = sources
            .mapNotNull { it.type }
            .distinct()

    /**
     * A null economics is not ad-supported, since only the explicit AD_SUPPORTED value passes.
     */
    val isAdSupported: Boolean
        get() = economics == BrightcoveEconomicsResponse.AD_SUPPORTED

    val isVOD: Boolean
        get() = isFiniteDuration()

    val isLive: Boolean
        get() = !isFiniteDuration()

    /**
     * Needs a positive duration no larger than Float.MAX_VALUE, so 0, negatives, NaN and infinity
     * all count as live; 125.5 is VOD, -1 is live.
     */
    private fun isFiniteDuration(): Boolean = duration > 0f && duration.absoluteValue <= Float.MAX_VALUE
}
