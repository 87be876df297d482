/*
 * Models a section heading list entry carrying a title and text color.
 */
package dk.tv2.android.core.domain.entity.teaser

data class SectionTitleTeaser(
    override val provider: String,
    override val referenceType: String?,
    override val referenceId: String,
    override val cellType: TeaserCellTypeHint,
    val title: String,
    val textColor: TeaserTextColor,
) : ListItem {
    /**
     * Uses the title as the comparison key.
     */
    override val compareTo: String
        get() = title
}
