/*
 * Describes an election results widget as a view item, with light and dark logos, an optional
 * button, a live flag, a primary and an optional secondary value, and a progress entry per party.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

/**
 * ignorable defaults to null here; a uuid not passed in is random per instance and counts in data
 * class equality.
 */
data class EditorialElectionResultsWidget(
    override val action: String?,
    override val backgroundColor: String?,
    override val buttonStyle: ButtonStyle,
    override val buttonTitle: String?,
    override val id: String,
    override val ignorable: Boolean? = null,
    override val logoDarkImageURL: String,
    override val logoLightImageURL: String,
    override val uuid: String = UUID.randomUUID().toString(),
    override val viewType: EditorialViewItemType = EditorialViewItemType.ElectionResultsWidget,
    val isLive: Boolean,
    val primaryValue: String,
    val progressByParty: List<EditorialElectionResultsPartyProgress>,
    val secondaryValue: String?,
) : ElectionDataWidget
