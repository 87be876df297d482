/*
 * Shows a full-screen styled map where the user taps a point, then returns that point to the
 * previous screen. Taps go to the view model's onMapClick, and its latLng and isSelectionCompleted
 * flows drive both the marker and the return. The camera starts at the centre of
 * Constants.Locations.DENMARK_BOUNDS at zoom 6.
 */
package dk.tv2.vejr.locations.watertemperature.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import dk.tv2.vejr.util.Constants
import dk.tv2.vejr.util.map.getMapStyle

@Composable
fun LocationPickerMap(
    navigator: DestinationsNavigator,
    hasLocationPermission: Boolean,
    resultBackNavigator: ResultBackNavigator<LatLng>,
    modifier: Modifier = Modifier,
    viewModel: LocationPickerMapViewModel = hiltViewModel(),
) {
    val latLng by viewModel.latLng.collectAsStateWithLifecycle()
    val isSelectionCompleted by viewModel.isSelectionCompleted.collectAsStateWithLifecycle()

    // The effect restarts only when isSelectionCompleted changes and reads latLng at that moment,
    // so a later change of latLng alone does not navigate.
    LaunchedEffect(isSelectionCompleted) {
        // A result is sent only if completion is true and the point is not exactly LatLng(0.0,
        // 0.0): completion true with (55.7, 12.6) navigates back with that point, while (0.0, 0.0)
        // sends nothing.
        val newCreatedLocationName: LatLng? = if (latLng == LatLng(0.0, 0.0) || isSelectionCompleted == false) null else latLng
        if (newCreatedLocationName != null) {
            resultBackNavigator.navigateBack(newCreatedLocationName)
        }
    }

    Column {
        // The caller's modifier is chained after fillMaxSize.
        GoogleMap(
            modifier = Modifier.fillMaxSize().then(modifier),
            properties = MapProperties(
                isMyLocationEnabled = hasLocationPermission,
                mapStyleOptions = MapStyleOptions(getMapStyle()),
            ),
            uiSettings = MapUiSettings(
                zoomControlsEnabled = false,
            ),
            cameraPositionState = rememberCameraPositionState {
                position = CameraPosition.fromLatLngZoom(
                    Constants.Locations.DENMARK_BOUNDS.center,
                    6f,
                )
            },
            onMapClick = viewModel::onMapClick,
        ) {
            // While latLng equals LatLng(0.0, 0.0) no marker is drawn; otherwise the marker is
            // rebuilt from latLng on each recomposition.
            if (latLng != LatLng(0.0, 0.0)) {
                Marker(
                    state = MarkerState(position = LatLng(latLng.latitude, latLng.longitude)),
                )
            }
        }
    }
}
