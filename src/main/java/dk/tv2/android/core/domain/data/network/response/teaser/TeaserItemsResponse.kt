/*
 * Wraps one list that may mix any ListItem types, such as broadcast schedule teasers.
 */
package dk.tv2.android.core.domain.data.network.response.teaser

import dk.tv2.android.core.domain.entity.teaser.ListItem

data class TeaserItemsResponse(
    val items: List<ListItem>
)
