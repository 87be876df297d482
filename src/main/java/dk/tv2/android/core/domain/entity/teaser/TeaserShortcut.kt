/*
 * Models a shortcut teaser as a list item. Every field except provider has a default value, and
 * isVisible can change after creation.
 */
package dk.tv2.android.core.domain.entity.teaser

import dk.tv2.android.core.domain.entity.ReferenceType

data class TeaserShortcut(
    override val referenceId: String = "",
    override val provider: String,
    override val referenceType: String = ReferenceType.TVLISTING.type,
    override val cellType: TeaserCellTypeHint = TeaserCellTypeHint.SHORTCUT,
    val iconText: String = "",
    val deepLink: String = "",
    val icon: String = "",
    val title: String = "",
    var isVisible: Boolean = false

) : ListItem {
    /**
     * Returns title, so shortcuts with equal titles share one compare key.
     */
    override val compareTo: String
        get() = title

}
