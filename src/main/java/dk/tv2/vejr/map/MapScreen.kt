/*
 * Draws the weather map and sends every user action to MapViewModel as a MapAction, along with the
 * current context, then redraws from its state flow. Two effects link the camera and the state.
 * One moves the camera when the state asks for a zoom reset and then reports back. The other
 * reports the visible bounds whenever camera movement stops. The selected chip decides which
 * overlay is drawn, and the slider row appears only when the state asks for it.
 */
package dk.tv2.vejr.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dk.tv2.android.core.designsystem.custom.tabs.ChipRow
import dk.tv2.android.core.designsystem.custom.tabs.ChipType
import dk.tv2.vejr.util.map.getMapStyle
import kotlinx.collections.immutable.persistentListOf

/**
 * The chips offered to ChipRow; a chip type missing here cannot be picked from this row.
 */
private val WEATHER_CHIPS = persistentListOf(
    ChipType.WEATHER_RADAR,
    ChipType.WEATHER_WEATHER,
    ChipType.WEATHER_LIGHTNING,
    ChipType.WEATHER_WATER,
)

/**
 * The map tab: radar, map weather, lightning and water temperature over the map, chosen by chips;
 * the animated layers have a time slider with play and pause.
 */
@Composable
fun MapScreen(
    navigator: DestinationsNavigator,
    viewModel: MapViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val cameraPositionState = rememberCameraPositionState()

    // Keyed on the flag and the bounds, so a pending reset runs again if the bounds change before
    // it finishes.
    LaunchedEffect(state.shouldResetZoom, state.currentLatLngBounds) {
        if (state.shouldResetZoom) {
            // newLatLngBounds with zero padding throws if the map has not been laid out yet;
            // runCatching drops that so the reset is still reported as finished.
            runCatching { cameraPositionState.move(CameraUpdateFactory.newLatLngBounds(state.currentLatLngBounds, 0)) }
            // Sent whether or not the move worked, so the view model can clear the flag instead of
            // the effect retrying.
            viewModel.onAction(MapAction.OnZoomResetFinished, context)
        }
    }
    // Restarts at each start and stop of camera movement and reports bounds only on a stop; it
    // also runs once at first composition.
    LaunchedEffect(cameraPositionState.isMoving) {
        if (!cameraPositionState.isMoving) {
            // The projection is null until the map is ready, so an early run reports nothing.
            cameraPositionState.projection?.visibleRegion?.latLngBounds?.let {
                viewModel.onAction(MapAction.OnCameraPositionMoveByGestureFinished(it), context)
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            properties = MapProperties(mapStyleOptions = MapStyleOptions(getMapStyle())),
            uiSettings = MapUiSettings(zoomControlsEnabled = false),
        ) {
            // Radar and lightning share the raster overlay; weather and water draw one marker per
            // point, and any other chip type draws nothing.
            when (state.currentChipType) {
                ChipType.WEATHER_RADAR, ChipType.WEATHER_LIGHTNING ->
                    RadarOverlayView(radarOverlay = state.radarOverlay, radarOverlayPosition = state.radarOverlayPosition)
                // Marker titles are the value with a degree sign, e.g. temp 12 gives "12°"; a null
                // overlay draws no markers.
                ChipType.WEATHER_WEATHER -> state.weatherOverlay?.locationForecasts?.forEach { forecast ->
                    Marker(state = MarkerState(LatLng(forecast.lat, forecast.lon)), title = "${forecast.temp}°")
                }
                ChipType.WEATHER_WATER -> state.waterOverlay?.forEach { water ->
                    Marker(state = MarkerState(LatLng(water.lat, water.lon)), title = "${water.temperature}°")
                }
                else -> Unit
            }
        }
        ChipRow(
            currentChip = state.currentChipType,
            onClick = { viewModel.onAction(MapAction.OnChipClick(it), context) },
            selectedBackgroundColor = Color(0xFF19AA46),
            selectedForegroundColor = Color.White,
            backgroundColor = Color(0xE5FFFFFF),
            foregroundColor = Color.Black,
            chips = WEATHER_CHIPS,
            modifier = Modifier.align(Alignment.TopCenter).padding(8.dp),
        )
        if (state.shouldShowSlider) {
            Column(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp)) {
                // Date and time are joined by one space, as the state delivers them.
                Text("${state.sliderDate} ${state.sliderTime}")
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = { viewModel.onAction(MapAction.OnPlayPause, context) }) {
                        // The icon shows the action a tap will take: pause while playing, play
                        // otherwise.
                        Icon(if (state.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, contentDescription = null)
                    }
                    // The slider keeps its default range of 0 to 1, so the state supplies progress
                    // as a ratio; each drag step sends a scrub action and the release sends a
                    // separate finished action.
                    Slider(
                        value = state.sliderProgressRatio,
                        onValueChange = { viewModel.onAction(MapAction.OnSliderScrub(it), context) },
                        onValueChangeFinished = { viewModel.onAction(MapAction.OnSliderValueChangeFinished, context) },
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}
