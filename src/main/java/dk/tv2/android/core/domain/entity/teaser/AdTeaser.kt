/*
 * Describes an ad slot shown as a list item: its takeover zone, height, targeting values, and
 * separate size lists for tablets and phones.
 */
package dk.tv2.android.core.domain.entity.teaser

data class AdTeaser(
    override val provider: String,
    override val referenceType: String?,
    override val referenceId: String,
    override val cellType: TeaserCellTypeHint,
    val takeoverZone: String?,
    val height: Int,
    val targeting: List<String>?,
    val tabletSizes: List<Int>,
    val phoneSizes: List<Int>
) : ListItem {
    /**
     * The height is given as text for the ListItem comparison key, so a height of 250 yields
     * "250".
     */
    override val compareTo: String
        get() = height.toString()
}
