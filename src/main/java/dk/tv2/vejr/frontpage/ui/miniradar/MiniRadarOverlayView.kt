/*
 * Draws the mini radar animation on a map. Each overlay image that has a bitmap becomes a
 * GroundOverlay lambda over the given bounds, and the one at the view model's current index is
 * drawn along with the lightning strikes. The time callback receives the itemTime of the image at
 * that index.
 */
package dk.tv2.vejr.frontpage.ui.miniradar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.GroundOverlay
import com.google.maps.android.compose.GroundOverlayPosition
import dk.tv2.vejr.core.response.RadarOverlayImage
import dk.tv2.vejr.map.LightningOverlayView
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun MiniRadarOverlayView(
    overlayImageList: ImmutableList<RadarOverlayImage>,
    radarOverlayPosition: LatLngBounds,
    radarOverlayViewModel: RadarOverlayViewModel = hiltViewModel(),
    time: (String) -> Unit,
) {

    val lightningStrikes by radarOverlayViewModel.currentLightningStrikes.collectAsState()
    val currentImageIndex by radarOverlayViewModel.currentOverlayImageIndex.collectAsState()


    // Remembered so the built lambdas survive recomposition; as a state list, filling it triggers
    // the recomposition that draws the first frame.
    val overlays = remember { mutableStateListOf<@Composable () -> Unit>() }

    // Keyed on Unit, so the ticker starts once per entry into composition, using the images from
    // that first pass.
    LaunchedEffect(Unit) {
        radarOverlayViewModel.startTicker(images = overlayImageList)
    }

    // A null index falls back to 0; while overlays is still empty, nothing is drawn or reported.
    overlays.getOrNull(currentImageIndex ?: 0)?.let {
        val itemTime = overlayImageList.getOrNull(currentImageIndex ?: 0)?.itemTime ?: ""
        time(itemTime)
        it()
        // Null strikes are drawn as an empty list.
        LightningOverlayView((lightningStrikes ?: emptyList()).toImmutableList())

    }

    // Filled only while empty, so the overlays are built once for the remembered list; mapNotNull
    // drops images without a bitmap.
    if (overlays.isEmpty()) {
        val newOverlays = overlayImageList.mapNotNull { overlayImage ->
            overlayImage.image?.let { bitmap ->
                @Composable {
                    GroundOverlay(
                        position = GroundOverlayPosition.create(radarOverlayPosition),
                        image = bitmap,
                    )
                }
            }
        }
        overlays.addAll(newOverlays)
    }
}
