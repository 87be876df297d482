/*
 * Shows a small, non-interactive precipitation radar preview: a header with a title and forecast
 * time above a Google Map centred on a given location. MiniRadarMap asks the view model to fetch
 * the overlay, moves the camera to the location, and passes the overlay images and their bounds to
 * MiniMap, which draws them through MiniRadarOverlayView. That view reports the time of the image
 * it shows through a callback, which MiniRadarMap keeps in state and prints in the header. Taps on
 * the header area or the map both call onRadarMapClick.
 */
package dk.tv2.vejr.frontpage.ui.miniradar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import dk.tv2.android.core.designsystem.custom.compose.noRippleClickable
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.vejr.R
import dk.tv2.vejr.core.response.RadarOverlayImage
import dk.tv2.vejr.core.response.RadarOverlayMeta
import dk.tv2.vejr.util.map.getMapStyle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Reads overlay data from radarOverlayState, so the header and map recompose whenever the view
 * model publishes a new state.
 */
@Composable
fun MiniRadarMap(
    locationLatLng: LatLng,
    modifier: Modifier = Modifier,
    zoomLevel: Float = 7.4f,
    viewModel: MiniRadarMapViewModel = hiltViewModel(),
    onRadarMapClick: () -> Unit,
) {
    val context = LocalContext.current
    val radarOverlayState = viewModel.radarOverlayState.collectAsState()
    // Starts empty and is only filled by the time callback passed to MiniMap, so the header shows
    // "kl: " with no time until the overlay view reports one.
    var prognosisTime by remember { mutableStateOf("") }

    val cameraPositionState = rememberCameraPositionState {
        radarOverlayState.value.radarOverlay?.let {
            CameraPosition.fromLatLngZoom(locationLatLng, zoomLevel)
        }
    }

    // Keyed on Unit, so the fetch runs once when the composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.fetchMiniRadarOverlay(context)
    }

    // Also keyed on Unit, so the camera is placed once; a later change of locationLatLng or
    // zoomLevel does not move it again.
    LaunchedEffect(Unit) {
        val latLng = CameraUpdateFactory.newCameraPosition(
            CameraPosition.fromLatLngZoom(
                locationLatLng,
                zoomLevel,
            ),
        )
        cameraPositionState.move(latLng)
    }

    // The caller's modifier is chained after width, click handling and background, so its settings
    // are applied on top of these.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable { onRadarMapClick() }
            .background(MaterialTheme.TV2ColorScheme.background)
            .then(modifier),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Column {
                Text(
                    text = stringResource(id = R.string.Precipitation_map_title),
                    color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                    fontFamily = tv2Bold,
                )
                // The forecast line is blank while the state has no current overlay image, even if
                // prognosisTime still holds an earlier value.
                Text(
                    text = if (radarOverlayState.value.currentOverlayImage == null) "" else "Prognose for kl: $prognosisTime",
                    fontFamily = tv2Regular,
                )
            }
        }

        Box(
            modifier = Modifier.padding(16.dp, 0.dp, 16.dp, 8.dp),
        ) {
            // With no overlay loaded, the list falls back to an empty immutable list and the
            // bounds to null; the trailing lambda argument is the time callback that updates
            // prognosisTime.
            MiniMap(
                cameraPositionState = cameraPositionState,
                overlayImageList = radarOverlayState.value.radarOverlay?.data?.toImmutableList() ?: emptyList<RadarOverlayImage>().toImmutableList(),
                radarOverlayPosition = radarOverlayState.value.radarOverlay?.meta?.let { RadarOverlayMeta.getLatLngBounds(it) },
                onRadarMapClick = onRadarMapClick,
                { newTime -> prognosisTime = newTime },
            )
        }
    }
}

/**
 * Tap handling goes through the map's own onMapClick, so taps on the map reach onRadarMapClick as
 * well as taps on the header.
 */
@Composable
private fun MiniMap(
    cameraPositionState: CameraPositionState,
    overlayImageList: ImmutableList<RadarOverlayImage>?,
    radarOverlayPosition: LatLngBounds?,
    onRadarMapClick: () -> Unit,
    time: (String) -> Unit,
) {
    GoogleMap(
        modifier = Modifier.aspectRatio(16f / 9f),
        cameraPositionState = cameraPositionState,
        properties = mapProperties,
        uiSettings = uiSettings,
        onMapClick = {
            onRadarMapClick()
        },
    ) {
        // The caller always passes a non-null list, so in practice the overlay depends on the
        // bounds, which are null until overlay metadata is present.
        if (overlayImageList != null && radarOverlayPosition != null) {
            MiniRadarOverlayView(overlayImageList, radarOverlayPosition, time = time)
        }
    }
}

/**
 * Top-level value, created once when the file is first loaded, so getMapStyle() is read only once
 * rather than on each recomposition.
 */
private val mapProperties =
    MapProperties(
        isTrafficEnabled = false,
        isBuildingEnabled = false,
        isIndoorEnabled = false,
        isMyLocationEnabled = false,
        mapStyleOptions = MapStyleOptions(getMapStyle()),
        mapType = MapType.NORMAL,
    )

/**
 * Every gesture and control is turned off, so the map stays a fixed preview and the camera moves
 * only through the code above.
 */
private val uiSettings =
    MapUiSettings(
        zoomControlsEnabled = false,
        zoomGesturesEnabled = false,
        mapToolbarEnabled = false,
        scrollGesturesEnabled = false,
        scrollGesturesEnabledDuringRotateOrZoom = false,
        compassEnabled = false,
        myLocationButtonEnabled = false,
        rotationGesturesEnabled = false,
        tiltGesturesEnabled = false,
        indoorLevelPickerEnabled = false,
    )
