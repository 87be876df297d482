/*
 * One radar frame for the map, with date and time text, a nullable bitmap and lightning strikes.
 */
package dk.tv2.vejr.core.response

import com.google.android.gms.maps.model.BitmapDescriptor

data class RadarOverlayImage(
    val timestamp: Long,
    val itemDate: String,
    val itemTime: String,
    val image: BitmapDescriptor?,
    val lightning: List<LightningStrike>
)
