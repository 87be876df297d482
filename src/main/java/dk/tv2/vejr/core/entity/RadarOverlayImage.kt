/*
 * One radar frame: its timestamp, day and time labels, and a map image that is null when loading
 * failed.
 */
package dk.tv2.vejr.core.entity

import com.google.android.gms.maps.model.BitmapDescriptor

data class RadarOverlayImage(
    val timestamp: Long,
    val itemDate: String,
    val itemTime: String,
    val image: BitmapDescriptor?
)
