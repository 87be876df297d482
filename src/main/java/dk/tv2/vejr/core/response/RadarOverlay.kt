/*
 * A radar overlay: the map area from meta plus its image frames.
 */
package dk.tv2.vejr.core.response

data class RadarOverlay(
    val meta: RadarOverlayMeta,
    val data: List<RadarOverlayImage>
)
