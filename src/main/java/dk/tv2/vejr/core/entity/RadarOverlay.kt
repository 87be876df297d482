/*
 * Pairs the radar overlay's map extent with its frames, in response order.
 */
package dk.tv2.vejr.core.entity

data class RadarOverlay(
    val meta: RadarOverlayMeta,
    val data: List<RadarOverlayImage>
)
