/*
 * Immutable snapshot of a radar overlay and its currently shown image; EMPTY has both unset.
 */
package dk.tv2.vejr.frontpage.ui.miniradar

import dk.tv2.vejr.core.response.RadarOverlay
import dk.tv2.vejr.core.response.RadarOverlayImage

data class MiniRadarState(
    val radarOverlay: RadarOverlay?,
    val currentOverlayImage: RadarOverlayImage?
) {
    companion object {
        val EMPTY = MiniRadarState(null, null)
    }
}
