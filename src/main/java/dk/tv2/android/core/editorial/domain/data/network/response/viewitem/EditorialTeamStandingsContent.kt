/*
 * Holds a titled standings table as a view item, with column headers, one entry per participant
 * and an optional urn.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

data class EditorialTeamStandingsContent(
    override val viewType: EditorialViewItemType,
    val urn: String?,
    val title: String,
    val headers: List<String>,
    val participants: List<EditorialTeamStandingsItem>,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem
