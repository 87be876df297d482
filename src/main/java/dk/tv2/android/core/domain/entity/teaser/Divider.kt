/*
 * Holds a titled separator entry; it has no defaults, so every field must be passed.
 */
package dk.tv2.android.core.domain.entity.teaser

data class Divider (
    override val referenceId: String,
    override val provider: String,
    override val referenceType: String?,
    override val cellType: TeaserCellTypeHint,
    val title: String
) : ListItem {
    override val compareTo: String get() = title
}
