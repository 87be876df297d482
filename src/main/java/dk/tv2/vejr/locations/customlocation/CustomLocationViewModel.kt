/*
 * Runs the custom-location screen. A map pick or a search pick is turned into a SearchResult
 * through WeatherApi, text edits set the name, and saving joins the two and passes the result to
 * SelectedLocationController. All of this goes through one state flow. Lookups run in
 * viewModelScope, and a failed lookup is only logged, so the state stays as it was.
 */
package dk.tv2.vejr.locations.customlocation

import android.location.Address
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.tv2.android.core.analytics.AnalyticsUtil
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.vejr.core.api.WeatherApi
import dk.tv2.vejr.core.response.AddressSearchResult
import dk.tv2.vejr.util.extension.createReadableAddress
import dk.tv2.vejr.util.extension.round
import dk.tv2.vejr.util.location.SelectedLocationController
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class CustomLocationViewModel @Inject constructor(
    private val weatherApi: WeatherApi,
    private val locationController: SelectedLocationController,
    private val analyticsUtil: AnalyticsUtil
) : ViewModel() {

    /**
     * Starts from EMPTY, so collectors see a blank name and SearchResult.EMPTY until a pick or a
     * text change arrives.
     */
    private val _state = MutableStateFlow(CustomLocationState.EMPTY)
    val state: StateFlow<CustomLocationState> = _state.asStateFlow()

    fun trackScreen() {
        analyticsUtil.post(Analytic.createLocationScreen)
    }

    /**
     * A null geonameId or an empty lookup list leaves the state unchanged.
     */
    fun onSearchAddressPicked(addressSearchResult: AddressSearchResult) {
        viewModelScope.launch {
            try {
            addressSearchResult.geonameId?.let { id ->
                weatherApi.getGeoNameInfo(id).firstOrNull()?.let { geoNameInfo ->
                    // Keep the name from the picked search result instead of the one returned by the lookup
                    val geoNameInfoWithCorrectName = geoNameInfo.copy(placeName = addressSearchResult.name)

                    // Only searchResult is replaced, so a name the user already typed survives the
                    // pick.
                    _state.update { currentState ->
                        currentState.copy(searchResult = geoNameInfoWithCorrectName)
                    }
                }
            }
            } catch (e: Exception) {
                Timber.e("Error in fetching geoNameInfo: ${e.localizedMessage}")
            }
        }
    }

    fun onLocationTextChange(text: String) {
        _state.update { currentState ->
            currentState.copy(locationName = text)
        }
    }

    /**
     * If either latitude or longitude is missing, no request is made. Both values go through
     * round(digits = 3) before the reverse lookup.
     */
    fun onMapAddressPicked(address: Address) {
        if (address.hasLatitude() && address.hasLongitude()) {
            viewModelScope.launch {
                try {
                    val geoName =
                        weatherApi.getGeoName(latitude = address.latitude.round(digits = 3), longitude = address.longitude.round(digits = 3))
                    // Here first() throws on an empty list, unlike firstOrNull in the search path,
                    // and the catch below turns that into a log line.
                    weatherApi.getGeoNameInfo(geonameId = geoName.urn)
                        .first()
                        .copy(placeName = address.createReadableAddress())
                        .let { geoNameInfo ->
                            _state.update { currentState ->
                                currentState.copy(searchResult = geoNameInfo)
                            }
                        }
                } catch (e: Exception) {
                    Timber.e("Error in fetching customLocation: ${e.localizedMessage}")
                }
            }
        }
    }

    fun saveCustomLocation(onSaved: () -> Unit) {
        viewModelScope.launch {
            // The typed name replaces the result's own name: a result picked under a town's name
            // but typed as "Home" is saved as "Home".
            val name = _state.value.locationName
            val location = _state.value.searchResult.copy(placeName = name)

            // A blank typed name such as "  " saves nothing, and onSaved is not called.
            if (location.placeName.isNullOrBlank()) return@launch

            // onSaved runs only after addCustomLocation returns.
            locationController.addCustomLocation(newCustomLocation = location)
            onSaved.invoke()
        }
    }
}
