/*
 * Draws the radar image as a ground overlay stretched over the given bounds, then draws the
 * lightning layer taken from the same RadarOverlayImage.
 */
package dk.tv2.vejr.map

import androidx.compose.runtime.Composable
import com.google.maps.android.compose.GroundOverlay
import com.google.maps.android.compose.GroundOverlayPosition
import dk.tv2.vejr.core.response.RadarOverlayImage
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.collections.immutable.toImmutableList

@Composable
fun RadarOverlayView(
    radarOverlay: RadarOverlayImage?,
    radarOverlayPosition: LatLngBounds,
) {
    //Add Weather Radar Overlay
    radarOverlay?.image?.let { radarOverlayImage ->
        GroundOverlay(
            position = GroundOverlayPosition.create(radarOverlayPosition),
            image = radarOverlayImage
        )
    }

    // A null overlay or a null lightning list becomes an empty list, so LightningOverlayView is
    // still called.
    val lightningResponse = radarOverlay?.lightning.orEmpty().toImmutableList()
    LightningOverlayView(lightningStrikes = lightningResponse)
}
