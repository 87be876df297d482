/*
 * Loads the mini radar overlay through MapOverlayUseCase in viewModelScope and publishes it, with
 * an initial overlay image, as a MiniRadarState flow for the UI to collect. The state stays
 * MiniRadarState.EMPTY until fetchMiniRadarOverlay is called and its request completes.
 */
package dk.tv2.vejr.frontpage.ui.miniradar

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.vejr.core.response.RadarOverlayImage
import dk.tv2.vejr.core.response.toEntity
import dk.tv2.vejr.core.usecase.MapOverlayUseCase
import dk.tv2.vejr.util.map.MapTicker
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MiniRadarMapViewModel @Inject constructor(
    private val mapOverlayUseCase: MapOverlayUseCase
) : ViewModel() {

    private val ticker = MapTicker()
    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val _radarOverlayState = MutableStateFlow(MiniRadarState.EMPTY)
    val radarOverlayState: StateFlow<MiniRadarState> = _radarOverlayState.asStateFlow()

    private var currentStep = 0

    fun fetchMiniRadarOverlay(context: Context) {
        viewModelScope.launch {
            try {
                val miniRadarOverlay = mapOverlayUseCase.getMiniRadarOverlay()

                // The sixth radar image is shown as the initial overlay
                val image: RadarOverlayImage? =
                    if (miniRadarOverlay != null && !miniRadarOverlay.data.isNullOrEmpty()) {
                        // The image is taken from the converted entity, not the raw response; a
                        // null overlay or null or empty data leaves image null.
                        miniRadarOverlay.toEntity(context).data[5]
                    } else null

                // Map response to radar overlay entity
                _radarOverlayState.update {
                    // A null response sets both radarOverlay and currentOverlayImage to null,
                    // while copy keeps every other state field.
                    it.copy(radarOverlay = miniRadarOverlay?.toEntity(context), currentOverlayImage = image)
                }

            } catch (e: Exception) {
                // Any exception thrown in the block is only logged, so the state keeps its
                // previous value.
                Timber.e("MiniRadarOverlay failed with: ${e.localizedMessage}")
            }
        }
    }
}
