/*
 * Holds one TV listing entry for a sports broadcast as a list item. Defaults fill in the cell
 * type, the provider, an empty reference id and the TVLISTING reference type.
 */
package dk.tv2.android.core.domain.entity.teaser

import dk.tv2.android.core.domain.entity.ReferenceType

data class BroadcastScheduleTeaser (
    override val cellType: TeaserCellTypeHint = TeaserCellTypeHint.TV_LISTING,
    override val provider: String = "appservice",
    override val referenceId: String = "",
    override val referenceType: String? = ReferenceType.TVLISTING.type,
    val channelId: String,
    val endTime: Long?,
    val sport: String,
    val startTime: Long,
    val tag: String,
    val teamOne: String,
    val teamTwo: String,
    val title: String,
    val tournamentInfo: String?,
    val tournamentName: String
) : ListItem {
    /**
     * Uses the title as the compareTo key, as the other ListItem types here do.
     */
    override val compareTo: String get() = title
}
