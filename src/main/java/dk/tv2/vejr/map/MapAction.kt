/*
 * Lists the actions the map screen handles, including chip taps, play/pause, slider scrubbing and
 * release, zoom reset completion and the visible bounds after a camera gesture.
 */
package dk.tv2.vejr.map

import com.google.android.gms.maps.model.LatLngBounds
import dk.tv2.android.core.designsystem.custom.tabs.ChipType

internal sealed class MapAction {
  data class OnChipClick(val chipType: ChipType) : MapAction()
  data object OnPlayPause : MapAction()
  data class OnSliderScrub(val progressRatio: Float) : MapAction()
  data object OnSliderValueChangeFinished : MapAction()
  data object OnZoomResetFinished : MapAction()
  data class OnCameraPositionMoveByGestureFinished(val latLngBounds: LatLngBounds) : MapAction()
}
