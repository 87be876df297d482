/*
 * Immutable list item comparing candidates under one label. Defaults mark it as a promo reference
 * from provider "appservice" with a promo cell type, so callers pass only content fields.
 */
package dk.tv2.android.core.domain.entity.teaser.versus

import dk.tv2.android.core.domain.entity.ReferenceType
import dk.tv2.android.core.domain.entity.teaser.ListItem
import dk.tv2.android.core.domain.entity.teaser.TeaserCellTypeHint

/**
 * referenceId defaults to empty, so instances built without one share the same id.
 */
data class TeaserVersus(
    override val referenceId: String = "",
    override val provider: String = "appservice",
    override val referenceType: String? = ReferenceType.PROMO.type,
    override val cellType: TeaserCellTypeHint = TeaserCellTypeHint.PROMO,
    val title: String,
    val isLive: Boolean,
    val description: String?,
    val footerNote: String?,
    val isAbsoluteUnit: Boolean,
    val uncertaintyFactor: UncertaintyFactor,
    val url: String?,
    val linkText: String?,
    val candidates: List<Candidate>,
    val label: Label,
    val precision: Int
) : ListItem {
    /**
     * The compareTo key is the title alone; other fields don't affect it.
     */
    override val compareTo: String
        get() = title
}
