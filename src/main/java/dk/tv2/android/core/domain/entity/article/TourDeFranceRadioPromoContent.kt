/*
 * Holds one promo entry that serves as both a ViewItem and a PromoItem.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.PromoItem
import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

/**
 * Data-class equality covers every field; ignorable defaults to null and stays mutable.
 */
data class TourDeFranceRadioPromoContent(
    val referenceId: String,
    override val viewType: ViewItemType,
    val startDate: Long,
    val endDate: Long,
    val stageImageURL: String,
    val distance: Int,
    val distanceToDo: Int,
    val action: String,
    override var ignorable: Boolean? = null
): ViewItem, PromoItem
