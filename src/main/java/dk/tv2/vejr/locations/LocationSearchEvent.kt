/*
 * Defines a sealed set of four events; only NavigateBack carries data, the LocationItem to hand
 * back, while the rest are singletons.
 */
package dk.tv2.vejr.locations

import dk.tv2.vejr.core.response.LocationItem

sealed class LocationSearchEvent {
    
    data object OpenEditLocation : LocationSearchEvent()

    data object OpenCustomLocation : LocationSearchEvent()

    data object FindAutoLocation: LocationSearchEvent()

    data class NavigateBack(val locationItem: LocationItem) : LocationSearchEvent()
}
