/*
 * Groups heading size, text colour and cell type hint into one value.
 */
package dk.tv2.android.core.domain.entity.teaser

data class TeaserLayout(
    val headingSize: TeaserCellHeadingSize,
    val textColor: TeaserTextColor,
    val cellType: TeaserCellTypeHint
)
