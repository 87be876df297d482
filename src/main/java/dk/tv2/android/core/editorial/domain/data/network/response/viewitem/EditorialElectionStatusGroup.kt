/*
 * Holds one election status group: a title, a primary value and an optional secondary value.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

data class EditorialElectionStatusGroup(
    val primaryValue: String,
    val secondaryValue: String?,
    val title: String,
)
