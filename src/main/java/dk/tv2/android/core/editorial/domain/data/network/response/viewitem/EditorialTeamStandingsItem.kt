/*
 * A team's row in a standings table, with its rank, name, logo URL and further cells kept as
 * strings.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

data class EditorialTeamStandingsItem(
    val rank: String,
    val name: String,
    val logoUrl: String,
    val values: List<String>,
)
