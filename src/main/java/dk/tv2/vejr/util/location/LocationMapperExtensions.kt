package dk.tv2.vejr.util.location

import dk.tv2.vejr.core.response.LocationItem
import dk.tv2.vejr.core.response.SearchResult

fun List<SearchResult>.toLocationItems() = map { it.toLocationItem() }

/**
 * A null place name becomes an empty location area; the other fields stay nullable.
 */
fun SearchResult.toLocationItem() = LocationItem(
    locationArea = placeName ?: "",
    locationCountry = detail,
    weatherSymbol = icon,
    locationTemperature = temperature?.toString(),
    geoNameId = urn,
)
