/*
 * Holds one shortcut teaser parsed from JSON; the four ListItem fields carry no @SerializedName,
 * so their JSON keys are the property names, and referenceType may be null here.
 */
package dk.tv2.android.core.domain.data.network.response.teaser

import com.google.gson.annotations.SerializedName
import dk.tv2.android.core.domain.entity.teaser.ListItem
import dk.tv2.android.core.domain.entity.teaser.TeaserCellTypeHint

/**
 * Response object for TeaserShortcuts.
 */
data class TeaserShortcutResponse(
    override val referenceId: String,
    override val provider: String,
    override val referenceType: String?,
    override val cellType: TeaserCellTypeHint,
    @SerializedName("iconText")
    val iconText: String? = null,
    @SerializedName("deeplink")
    val deepLink: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("title")
    val title: String? = null,
) : ListItem {
    /**
     * A missing title makes this key the text "null", as the template prints null that way.
     */
    override val compareTo: String get() = "$title"
}
