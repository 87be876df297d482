/*
 * Holds one scheduled broadcast as a ListItem: its channel, start time, optional end time, sport,
 * teams and tournament, with cell type, provider and reference type defaulting to TV-listing
 * values.
 */
package dk.tv2.android.core.domain.data.network.response.teaser

import dk.tv2.android.core.domain.entity.ReferenceType
import dk.tv2.android.core.domain.entity.teaser.ListItem
import dk.tv2.android.core.domain.entity.teaser.TeaserCellTypeHint

data class BroadcastScheduleTeaserResponse(
    override val cellType: TeaserCellTypeHint = TeaserCellTypeHint.TV_LISTING,
    override val provider: String = PROVIDER,
    override val referenceId: String = "",
    override val referenceType: String? = ReferenceType.TVLISTING.type,
    val channelId: String,
    val endTime: Long?,
    val sport: String?,
    val startTime: Long,
    val tag: String,
    val teamOne: String?,
    val teamTwo: String?,
    val title: String?,
    val tournamentInfo: String?,
    val tournamentName: String?,
) : ListItem {
    /**
     * Kotlin turns a null title into the text "null" here, so untitled entries compare by that
     * word.
     */
    override val compareTo: String
        get() = title.toString()

    private companion object{
        const val PROVIDER = "appservice"
    }
}
