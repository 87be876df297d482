/*
 * Shows a small map preview fixed on one coordinate, with a "Flyt" button above it. The button and
 * a tap on the map both call the same onClick. CurrentLocationMap owns the camera state. It treats
 * (0.0, 0.0) as having no location and falls back to the centre of the Denmark bounds. A
 * LaunchedEffect moves the camera whenever latLng changes. LocationMap receives that state, turns
 * off every gesture and map control, applies the style from getMapStyle and draws one marker.
 */
package dk.tv2.vejr.locations.watertemperature.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState

import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.compose.noRippleClickable
import dk.tv2.vejr.R
import dk.tv2.vejr.util.Constants
import dk.tv2.vejr.util.map.getMapStyle

@Composable
fun CurrentLocationMap(
    latLng: LatLng,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The initialiser block runs only on first composition, so later changes to latLng reach the
    // camera through the LaunchedEffect below, not through this block.
    val state = rememberCameraPositionState {
        // For example, latLng (0.0, 0.0) starts the camera at the Denmark bounds centre at zoom 5,
        // and any other coordinate starts at that coordinate at zoom 5.
        position = CameraPosition.fromLatLngZoom(
            if (latLng != LatLng(
                    0.0,
                    0.0
                )
            ) latLng else Constants.Locations.DENMARK_BOUNDS.center, 5f
        )
    }

    // The effect runs on first composition and again each time latLng changes. A real coordinate
    // therefore ends up at zoom 10 at once, even though the initial position used zoom 5.
    LaunchedEffect(key1 = latLng) {
        if (latLng == LatLng(0.0, 0.0)) {
            // move jumps to the new position without animation. Both branches build a full
            // CameraPosition, so any earlier zoom is replaced.
            val update = CameraUpdateFactory.newCameraPosition(
                CameraPosition.fromLatLngZoom(
                    Constants.Locations.DENMARK_BOUNDS.center,
                    5f
                )
            )
            state.move(update)
        } else {
            val update = CameraUpdateFactory.newCameraPosition(
                CameraPosition.fromLatLngZoom(
                    latLng,
                    10f
                )
            )
            state.move(update)
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // This uses the same onClick that LocationMap attaches to the map, so both targets do the
        // same thing.
        Button(
            onClick = onClick,
            shape = RoundedCornerShape(25.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.TV2ColorScheme.primaryGreen, contentColor =
                TV2Colors.WHITE
            )
        ) {
            Text(
                text = "Flyt",
                color = MaterialTheme.TV2ColorScheme.headline03,
                textAlign = TextAlign.Center
            )
            Image(
                modifier = Modifier
                    .size(18.dp)
                    .padding(1.dp), painter = painterResource(id = R.drawable.vector), contentDescription =
            stringResource(id = R.string.back_button)
            )
        }
        // The shared state lets the map show the camera position set by the effect above.
        LocationMap(onClick, latLng,  state)

    }
}


/**
 * The map only displays a location; its one interaction is the tap passed in as onClick.
 */
@Composable
private fun LocationMap(
    onClick: () -> Unit,
    lng: LatLng,
    state: CameraPositionState,
    modifier: Modifier = Modifier
) {
    // The map takes half the available height. The caller's modifier is chained after the built-in
    // ones with then.
    GoogleMap(
        modifier = Modifier
            .fillMaxHeight(0.5f)
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .noRippleClickable(onClick)
            .then(modifier),
        cameraPositionState = state,
        uiSettings = MapUiSettings(

            compassEnabled = false,
            indoorLevelPickerEnabled = false,
            mapToolbarEnabled = false,
            myLocationButtonEnabled = false,
            rotationGesturesEnabled = false,
            scrollGesturesEnabled = false,
            scrollGesturesEnabledDuringRotateOrZoom = false,
            tiltGesturesEnabled = false,
            zoomControlsEnabled = false,
            zoomGesturesEnabled = false

        ),
        properties = MapProperties(
            mapStyleOptions = MapStyleOptions(
                getMapStyle()
            )
        )
    ) {
        // The marker always sits at the passed coordinate. Unlike the camera, it has no fallback
        // for (0.0, 0.0).
        val markerState = MarkerState(position = lng)

        // Returning true marks the marker tap as consumed, so the Maps SDK skips its default
        // marker behaviour.
        Marker(
            state = markerState,
            onClick = {
                true
            }
        )
    }
}
