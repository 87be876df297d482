/*
 * Holds one search result entry, where id and title may be absent and default to null.
 */
package dk.tv2.android.core.domain.data.network.response.appservice.section

data class SectionSearchResponseItem(
    val id: String? = null,
    val title: String? = null
)
