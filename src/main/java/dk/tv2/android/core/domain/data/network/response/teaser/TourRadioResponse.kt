/*
 * Holds a tour radio teaser item that Gson reads from JSON, pairing the shared ListItem fields
 * with optional stage distance, date, action, stage image and radio URL values.
 */
package dk.tv2.android.core.domain.data.network.response.teaser

import com.google.gson.annotations.SerializedName
import dk.tv2.android.core.domain.entity.teaser.ListItem
import dk.tv2.android.core.domain.entity.teaser.TeaserCellTypeHint

/**
 * Every field after cellType is nullable, so a payload that leaves any of them out still maps
 * without a value there.
 */
data class TourRadioResponse(
    override val referenceId: String,
    override val provider: String,
    override val referenceType: String?,
    override val cellType: TeaserCellTypeHint,
    @SerializedName("distanceToGo")
    val distanceToGo: Int? = null,
    @SerializedName("distance")
    val distance: Int? = null,
    @SerializedName("endDate")
    val endDate: Long? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("startDate")
    val startDate: Long? = null,
    @SerializedName("stageImageURL")
    val stageImageURL: String? = null,
    val radioUrl: String? = null
) : ListItem {
    /**
     * A constant empty string, so every instance gives the same comparison key.
     */
    override val compareTo: String
        get() = ""
}
