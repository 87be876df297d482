/*
 * Maps a versus teaser from the network into a ListItem that defaults to a promo cell from
 * appservice.
 */
package dk.tv2.android.core.domain.data.network.response.teaser.versus

import dk.tv2.android.core.domain.entity.ReferenceType
import dk.tv2.android.core.domain.entity.teaser.ListItem
import dk.tv2.android.core.domain.entity.teaser.TeaserCellTypeHint

/**
 * Only the four overridden fields have defaults, so every other value must be passed when
 * constructing one.
 */
data class VersusTeaserResponse(
    override val referenceId: String = "",
    override val provider: String = "appservice",
    override val referenceType: String? = ReferenceType.PROMO.type,
    override val cellType: TeaserCellTypeHint = TeaserCellTypeHint.PROMO,
    val title: String,
    val isLive: Boolean,
    val description: String?,
    val footerNote: String?,
    val isAbsoluteUnit: Boolean,
    val uncertaintyFactor: UncertaintyFactorResponse,
    val url: String?,
    val linkText: String?,
    val candidates: List<CandidateResponse>,
    val label: LabelResponse,
    val maxValue: Long,
    val precision: Int,
) : ListItem {
    /**
     * Read from title on each access, so two teasers with equal titles give the same key.
     */
    override val compareTo: String
        get() = title
}
