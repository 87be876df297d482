package dk.tv2.vejr.util.location

import dk.tv2.vejr.core.response.LocationItem
import dk.tv2.vejr.core.response.SearchResult

fun List<SearchResult>.toLocationItems() = map { it.toLocationItem() }

/**
 * A null detail becomes an empty subtitle, while detail itself stays nullable.
 */
fun SearchResult.toLocationItem() = LocationItem(
    subtitle = this.detail ?: "",
    title = placeName,
    urn = urn,
    detail = detail,
    temperature = temperature.toString(),
    imageUri = icon,
)
