/*
 * Places the radar image on the map as a centre point with latitude and longitude half-extents,
 * and turns that into LatLngBounds spanning twice each delta.
 */
package dk.tv2.vejr.core.response

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

data class RadarOverlayMeta(
    val centerLatitude: Float,
    val centerLongitude: Float,
    val deltaLatitude: Float,
    val deltaLongitude: Float
) {
    companion object {
        /**
         * The box the radar image covers, from its centre and half-extents.
         */
        fun getLatLngBounds(meta: RadarOverlayMeta): LatLngBounds = with(meta) {
            // Coordinates are widened to Double before the deltas are applied; e.g. centre 55.0,
            // 10.0 with deltas 2.0, 4.0 gives corners 53.0, 6.0 and 57.0, 14.0.
            val bounds =
                LatLngBounds.Builder()
                    .include(
                        LatLng(
                            centerLatitude.toDouble() - deltaLatitude,
                            centerLongitude.toDouble() - deltaLongitude
                        )
                    )
                    .include(
                        LatLng(
                            centerLatitude.toDouble() + deltaLatitude,
                            centerLongitude.toDouble() + deltaLongitude
                        )
                    )
                    .build()
            bounds
        }
    }
}
