/*
 * Holds one live-broadcast list entry: the shared ListItem fields plus channel, program title and
 * a start and end time in milliseconds.
 */
package dk.tv2.android.core.domain.entity.teaser

data class LiveTeaser(
    override val provider: String,
    override val referenceType: String?,
    override val referenceId: String,
    override val cellType: TeaserCellTypeHint,
    val title: String,
    val channelId: String,
    val programTitle: String,
    val startInMillis: Long,
    val endInMillis: Long,
) : ListItem {
    /**
     * Uses the title as the ListItem comparison key.
     */
    override val compareTo: String
        get() = title
}
