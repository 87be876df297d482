/*
 * Holds a list entry that pairs a title with a URL. Defaults supply an empty reference id, the
 * LINK cell type and the TEASER_LINK reference type.
 */
package dk.tv2.android.core.domain.entity.teaser

import dk.tv2.android.core.domain.entity.ReferenceType

data class LinkTeaser(
    override val referenceId: String = "",
    override val provider: String = "appservice",
    override val referenceType: String? = ReferenceType.TEASER_LINK.type,
    override val cellType: TeaserCellTypeHint = TeaserCellTypeHint.LINK,
    val title: String,
    val url: String
) : ListItem {
    override val compareTo: String get() = title
}
