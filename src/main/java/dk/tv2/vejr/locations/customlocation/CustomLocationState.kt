/*
 * Holds the picked search result and the name the user typed, with EMPTY as the blank starting
 * value.
 */
package dk.tv2.vejr.locations.customlocation

import dk.tv2.vejr.core.response.SearchResult

data class CustomLocationState(
    val searchResult: SearchResult,
    val locationName: String
) {
    companion object {
        val EMPTY = CustomLocationState(
            searchResult = SearchResult.EMPTY,
            locationName = ""
        )
    }
}
