/*
 * Holds one service-message teaser parsed from JSON, where each @SerializedName maps a JSON key
 * onto a property, so "deeplink" fills deepLink and "isDismissable" fills isDismissible. The four
 * ListItem identity fields are required and non-null, while every display field, from colours and
 * texts to position, defaults to null when left out. Its ListItem compareTo key comes from the
 * title alone.
 */
package dk.tv2.android.core.domain.data.network.response.teaser

import com.google.gson.annotations.SerializedName
import dk.tv2.android.core.domain.entity.teaser.ListItem
import dk.tv2.android.core.domain.entity.teaser.TeaserCellTypeHint

/**
 * Response object for TeaserServiceMessaging.
 */
data class TeaserServiceMessageResponse(
    @SerializedName("referenceId")
    override val referenceId: String,
    @SerializedName("referenceType")
    override val referenceType: String,
    @SerializedName("cellType")
    override val cellType: TeaserCellTypeHint,
    @SerializedName("provider")
    override val provider: String,
    @SerializedName("actionText")
    val actionText: String? = null,
    @SerializedName("backgroundColor")
    val backgroundColor: String? = null,
    @SerializedName("deeplink")
    val deepLink: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("textColor")
    val textColor: String? = null,
    @SerializedName("isDismissable")
    val isDismissible: Boolean? = null,
    @SerializedName("buttonBackgroundColor")
    val buttonBackgroundColor: String? = null,
    @SerializedName("detail")
    val detail: String? = null,
    @SerializedName("buttonTextColor")
    val buttonTextColor: String? = null,
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("detailTextColor")
    val detailTextColor: String? = null,
) : ListItem {
    /**
     * A null title still yields a string here, since Kotlin string templates render null as the
     * text "null".
     */
    override val compareTo: String get() = "$title"
}
