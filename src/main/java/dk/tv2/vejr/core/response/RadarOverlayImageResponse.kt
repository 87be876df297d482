/*
 * A radar frame given by image url; its lightning list may be null, unlike in RadarOverlayImage.
 */
package dk.tv2.vejr.core.response

data class RadarOverlayImageResponse(
    val timestamp: Long,
    val url: String,
    val lightning: List<LightningStrike>?
)
