/*
 * One standings row whose rank, name, logo and column values are all text.
 */
package dk.tv2.android.core.domain.entity.article

data class EditorialTeamStandingsItem(
    val rank: String,
    val name: String,
    val logoUrl: String,
    val values: List<String>,
)
