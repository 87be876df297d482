/*
 * Defines a sealed set of five search actions, so a when over them can be exhaustive; only click
 * and query change carry data.
 */
package dk.tv2.vejr.locations

import dk.tv2.vejr.core.response.LocationItem

sealed class LocationSearchAction {
    
    data class OnLocationClick(
        val locationItem: LocationItem,
        val isSaved: Boolean = true
    ) : LocationSearchAction()
    
    data object OnEditLocation : LocationSearchAction()

    data object OnCreateCustomLocation : LocationSearchAction()

    data object OnFindAutoLocation : LocationSearchAction()

    data class OnSearchQueryChange(val query: String) : LocationSearchAction()
}
