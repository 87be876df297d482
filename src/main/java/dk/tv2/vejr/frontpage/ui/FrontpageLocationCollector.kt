/*
 * Handles each emitted location pair by requesting weather for its id with the given layout,
 * storing the id and name in the view model's state, adding coordinates when they resolve, then
 * requesting ads.
 */
package dk.tv2.vejr.frontpage.ui

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class FrontpageLocationCollector(
    private val viewModel: FrontpageViewModel,
    private val layout: String,
) : FlowCollector<Pair<String?, String>> {

    override suspend fun emit(value: Pair<String?, String>) {
        val (locationName: String?, locationId: String) = value
        viewModel.fetchWeather(
            locationId = locationId,
            layoutType = layout,
        )
        viewModel._state.update { state ->
            state.copy(
                geoNameId = locationId,
                locationName = locationName ?: "",
            )
        }
        // When no coordinates are returned, the earlier locationLatLng stays in state.
        viewModel.selectedLocationController.getLocationLatLong(
            geoNameId = locationId
        )?.let { latLng: LatLng ->
            viewModel._state.update { state ->
                state.copy(locationLatLng = latLng)
            }
        }
        viewModel.fetchAds()
    }
}
