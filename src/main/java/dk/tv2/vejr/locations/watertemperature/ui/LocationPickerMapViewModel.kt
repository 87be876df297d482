/*
 * The screen observes two flows. A tap sets the point and then the flag, and nothing here resets
 * the flag to false, so once the selection is completed it stays completed.
 */
package dk.tv2.vejr.locations.watertemperature.ui

import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The point picked on the location picker map; LatLng(0.0, 0.0) means none yet. A tap picks the
 * point and completes the selection.
 */
@HiltViewModel
class LocationPickerMapViewModel @Inject constructor() : ViewModel() {

    private val _latLng = MutableStateFlow(LatLng(0.0, 0.0))
    val latLng: StateFlow<LatLng> = _latLng.asStateFlow()

    private val _isSelectionCompleted = MutableStateFlow(false)
    val isSelectionCompleted: StateFlow<Boolean> = _isSelectionCompleted.asStateFlow()

    fun onMapClick(latLng: LatLng) {
        // The point is set before the flag, so an observer that reacts to completion reads the new
        // point.
        _latLng.value = latLng
        _isSelectionCompleted.value = true
    }

    // The top bar's done button: the place clicked last is the one chosen.
    fun onFinish() {
        // With no tap yet, completing leaves the start value LatLng(0.0, 0.0) as the choice.
        _isSelectionCompleted.value = true
    }
}
