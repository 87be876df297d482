package dk.tv2.vejr.core.entity

/**
 * Raw radar answer; its image URLs still need loading before display.
 */
data class RadarOverlayResponse(
    val meta: RadarOverlayMeta,
    val data: List<RadarOverlayImageResponse>
)
