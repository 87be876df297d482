/*
 * Carries a titled standings table into the article's list of view items, pairing column headers
 * with one row per participant; urn may be null.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class EditorialTeamStandingsContent(
    override val viewType: ViewItemType,
    val urn: String?,
    val title: String,
    val headers: List<String>,
    val participants: List<EditorialTeamStandingsItem>,
    override var ignorable: Boolean? = null,
) : ViewItem
