/*
 * Defines the fields that every teaser entry shares; referenceType alone may be null.
 */
package dk.tv2.android.core.domain.entity.teaser

interface ListItem {
    val compareTo: String
    val provider: String
    val referenceId: String
    val referenceType: String?
    val cellType: TeaserCellTypeHint
}
