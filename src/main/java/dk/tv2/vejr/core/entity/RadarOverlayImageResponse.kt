/*
 * One raw radar frame from the response: a timestamp and its image URL.
 */
package dk.tv2.vejr.core.entity

data class RadarOverlayImageResponse(
    val timestamp: Long,
    val url: String
)
