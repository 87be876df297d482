/*
 * Each map tap sends its coordinates to the view model for lookup, and the resulting
 * selectedAddress drives the marker, the readable text and whether the choose button is enabled.
 * Finishing sets isSelectionCompleted, and an effect keyed on that flag and on the address sends
 * the address back as the screen's result.
 */
package dk.tv2.vejr.locations.mapsearch

import android.location.Address
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import dk.tv2.vejr.R
import dk.tv2.vejr.util.Constants
import dk.tv2.vejr.util.extension.createReadableAddress
import dk.tv2.vejr.util.map.getMapStyle

/**
 * Pick a point on the map; it is resolved to an address, and the chosen address is handed back.
 */
@Composable
fun MapSearchScreen(
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<Address>,
    viewModel: MapSearchViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val address by viewModel.selectedAddress.collectAsState()
    val isSelectionCompleted by viewModel.isSelectionCompleted.collectAsState()
    // The starting camera is remembered, so recompositions don't move the map back to the default
    // position and zoom.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(
            LatLng(Constants.Locations.DEFAULT_CAMERA_LAT, Constants.Locations.DEFAULT_CAMERA_LNG),
            Constants.Locations.DEFAULT_ZOOM
        )
    }

    // Runs once when the screen enters composition; onViewReady receives the context before the
    // screen is tracked.
    LaunchedEffect(Unit) {
        viewModel.onViewReady(context)
        viewModel.trackScreen()
    }
    // The choice is done by this screen's button or the top bar's: the address picked goes back.
    LaunchedEffect(isSelectionCompleted, address) {
        // Because the effect is keyed on both values, a completion that comes before the address
        // waits: when the address arrives the effect runs again and navigates back, and a null
        // address never navigates.
        if (isSelectionCompleted) address?.let { resultNavigator.navigateBack(result = it) }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // getMapStyle() is handed to MapStyleOptions as a style JSON string.
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            properties = MapProperties(mapStyleOptions = MapStyleOptions(getMapStyle())),
            onMapClick = { latLng -> viewModel.getAddress(context, latLng.latitude, latLng.longitude) }
        ) {
            // The marker sits at the resolved address's own coordinates, which need not equal the
            // tapped point.
            address?.let { Marker(state = MarkerState(LatLng(it.latitude, it.longitude))) }
        }
        Column(modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp)) {
            address?.let { Text(it.createReadableAddress()) }
            // The button stays disabled until an address exists, so it can complete the choice
            // only when there is something to send back.
            Button(
                onClick = viewModel::onFinished,
                enabled = address != null,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(R.string.map_search_choose))
            }
        }
    }
}
