/*
 * Immutable snapshot of location search state: storage type, finished flag, optional selected
 * item, three separate location lists and the search field value, which holds selection as well as
 * text.
 */
package dk.tv2.vejr.locations

import androidx.compose.ui.text.input.TextFieldValue
import dk.tv2.vejr.core.response.LocationItem
import dk.tv2.vejr.core.response.LocationStorageType

data class LocationSearchState(
    val storageType: LocationStorageType,
    val isFinished: Boolean,
    val selectedLocationItem: LocationItem?,
    val searchedLocations: List<LocationItem>,
    val customLocations: List<LocationItem>,
    val latestLocations: List<LocationItem>,
    val searchText: TextFieldValue
) {

    companion object {

        /**
         * Starting value with WEATHER_FORECAST storage, the same default as the navigation
         * arguments, nothing selected, every list empty and a blank search field.
         */
        val EMPTY: LocationSearchState = LocationSearchState(
            storageType = LocationStorageType.WEATHER_FORECAST,
            isFinished = false,
            selectedLocationItem = null,
            searchedLocations = emptyList(),
            customLocations = emptyList(),
            latestLocations = emptyList(),
            searchText = TextFieldValue("")
        )
    }
}
