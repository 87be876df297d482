/*
 * Carries a breaking section heading: a title and its text colour alongside the shared ListItem
 * fields.
 */
package dk.tv2.android.core.domain.entity.teaser

data class SectionBreakingTitleTeaser(
    override val provider: String,
    override val referenceType: String?,
    override val referenceId: String,
    override val cellType: TeaserCellTypeHint,
    val title: String,
    val textColor: TeaserTextColor
) : ListItem {

    /**
     * The title doubles as the comparison key.
     */
    override val compareTo: String
        get() = title
}
