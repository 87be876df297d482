/*
 * Response holding radar overlay metadata and its list of overlay frames.
 */
package dk.tv2.vejr.core.response

data class RadarOverlayResponse(
    val meta: RadarOverlayMeta,
    val data: List<RadarOverlayImageResponse>,
)
