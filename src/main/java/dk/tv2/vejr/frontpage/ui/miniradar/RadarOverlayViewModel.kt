/*
 * Cycles through radar overlay images on a 300 ms ticker and publishes the current image index and
 * that image's lightning strikes as state flows. Each startTicker call runs cancelTicker before
 * starting again, but it keeps currentStep, so cycling resumes from the last position.
 */
package dk.tv2.vejr.frontpage.ui.miniradar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.tv2.vejr.core.response.LightningStrike
import dk.tv2.vejr.core.response.RadarOverlayImage
import dk.tv2.vejr.util.map.MapTicker
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RadarOverlayViewModel @Inject constructor() : ViewModel() {

    /**
     * Persists across startTicker calls and is bounds-checked against each new list on the next
     * tick.
     */
    private var currentStep = 0
    private val ticker = MapTicker()

    private val _currentLightningStrikes = MutableStateFlow<List<LightningStrike>?>(null)
    val currentLightningStrikes: StateFlow<List<LightningStrike>?> = _currentLightningStrikes.asStateFlow()

    private val _currentOverlayImageIndex = MutableStateFlow<Int?>(null)
    val currentOverlayImageIndex: StateFlow<Int?> = _currentOverlayImageIndex.asStateFlow()

    fun startTicker(images: List<RadarOverlayImage>) {
        ticker.cancelTicker()
        ticker.startTicker(300L, viewModelScope) {
            // Loop through the images, wrapping back to the first after the last
            if (images.isEmpty()) return@startTicker
            // With 3 images the steps run 1, 2, 0, 1…, so the first emitted index is 1. A step
            // beyond a shorter new list also resets to 0.
            if (currentStep >= images.size - 1) {
                currentStep = 0
            } else {
                currentStep++
            }
            _currentOverlayImageIndex.value = currentStep
            _currentLightningStrikes.value = images[currentStep]?.lightning
        }
    }
}
