/*
 * Represents a radio teaser as a list item, with distance figures, Long start and end values, and
 * image and radio URLs.
 */
package dk.tv2.android.core.domain.entity.teaser

class TourRadioTeaser(
    override val referenceId: String,
    override val provider: String,
    override val referenceType: String,
    override val cellType: TeaserCellTypeHint,
    val distanceToGo: Int,
    val distance: Int,
    val endDate: Long,
    val action: String,
    val startDate: Long,
    val stageImageURL: String,
    val radioUrl: String,

    ) : ListItem {
    /**
     * Gives the same value for every instance.
     */
    override val compareTo: String
        get() = ""
}
