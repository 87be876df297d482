/*
 * Holds a header row for a list. Only the title is required; defaults supply an empty reference
 * id, the HEADER cell type and the TEASER_HEADER reference type.
 */
package dk.tv2.android.core.domain.entity.teaser

import dk.tv2.android.core.domain.entity.ReferenceType

data class HeaderTeaser(
    override val referenceId: String = "",
    override val provider: String = "appservice",
    override val referenceType: String? = ReferenceType.TEASER_HEADER.type,
    override val cellType: TeaserCellTypeHint = TeaserCellTypeHint.HEADER,
    val title: String
) : ListItem {
    override val compareTo: String get() = title
}
