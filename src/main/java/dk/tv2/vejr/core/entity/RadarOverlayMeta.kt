/*
 * Describes the radar overlay's map area as a center point plus half-spans in latitude and
 * longitude, and turns that into a Google Maps LatLngBounds.
 */
package dk.tv2.vejr.core.entity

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
         * The corners are the center minus and plus each delta; for example, center 56.0 with
         * delta 3.0 spans latitudes 53.0 to 59.0. Callers must import this extension from the
         * companion.
         */
        fun RadarOverlayMeta.getLatLngBounds(): LatLngBounds {
            return LatLngBounds.Builder()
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
        }
    }
}
