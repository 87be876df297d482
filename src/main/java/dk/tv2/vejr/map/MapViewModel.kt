/*
 * Drives a weather map screen by holding one MapState in a StateFlow and rewriting it through
 * copy() on each user action, location change and animation tick. Chip clicks clear the overlays
 * of the other modes, cancel the MapTicker and start a coroutine fetch through MapOverlayUseCase;
 * once the frames arrive, numberOfSteps and stepSize are set and the ticker repeatedly calls
 * setOverlay. setOverlay shows frame currentStep, advances the step and, past the end, pauses and
 * loops back to step 0. Slider scrubbing and play/pause share the same step counter, so any change
 * to currentStep, numberOfSteps or stepSize affects playback, slider position and the prognosis
 * flag together.
 */
package dk.tv2.vejr.map

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import dk.tv2.android.core.designsystem.custom.tabs.ChipType
import dk.tv2.vejr.core.response.LocationStorageType
import dk.tv2.vejr.core.response.RadarOverlayImageResponse
import dk.tv2.vejr.core.response.RadarOverlayMeta
import dk.tv2.vejr.core.response.toEntity
import dk.tv2.vejr.core.usecase.MapOverlayUseCase
import dk.tv2.vejr.core.usecase.WeatherRepository
import dk.tv2.vejr.util.location.SelectedLocationController
import dk.tv2.vejr.util.map.MapTicker
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.ceil

class MapViewModel @Inject constructor(
    private val selectedLocationController: SelectedLocationController,
    internal val weatherRepository: WeatherRepository,
    private val mapOverlayUseCase: MapOverlayUseCase,
    private val ticker: MapTicker,
) : ViewModel() {

    /**
     * Every change goes through update with copy, so fields the action does not touch keep their
     * previous values across modes.
     */
    internal val _state = MutableStateFlow(MapState.EMPTY)
    val state: StateFlow<MapState> = _state.asStateFlow()

    init {
        onCreated()
    }

    private fun onCreated() {
        viewModelScope.launch {
            // Collects for the life of viewModelScope, so each new geoNameId re-centres the map; a
            // null result from fetchSimpleWeather leaves the state unchanged.
            selectedLocationController.observeLocationGeoNameId(LocationStorageType.WEATHER_FORECAST)
                .collect { (_, geoNameId) ->
                    weatherRepository.fetchSimpleWeather(geoNameId)?.let {
                        // Built from a single point, so southwest and northeast are the same
                        // coordinate.
                        val location = LatLngBounds.Builder()
                            .include(
                                LatLng(
                                    it.latitude,
                                    it.longitude
                                )
                            )
                            .build()
                        _state.update {
                            // shouldResetZoom stays true until the UI reports OnZoomResetFinished,
                            // which clears it.
                            it.copy(
                                currentLatLngBounds = location,
                                shouldResetZoom = true,
                            )
                        }
                    }
                }
        }
    }

    internal fun onAction(action: MapAction, context: Context) {
        when (action) {
            is MapAction.OnChipClick -> onChipClicked(action.chipType, context)
            MapAction.OnPlayPause -> onPlayPause()
            is MapAction.OnSliderScrub -> onSliderScrub(action.progressRatio)
            MapAction.OnSliderValueChangeFinished -> onSliderValueChangeFinished()
            MapAction.OnZoomResetFinished -> onZoomResetFinished()
            is MapAction.OnCameraPositionMoveByGestureFinished -> {
                // Bounds are stored first because fetchWeatherOverlay reads currentLatLngBounds;
                // radar and lightning are skipped since their bounds come from the overlay
                // metadata, not the camera.
                onSetLocation(action.latLngBounds)
                if (_state.value.currentChipType != ChipType.WEATHER_RADAR && _state.value.currentChipType != ChipType.WEATHER_LIGHTNING) onChipClicked(
                    _state.value.currentChipType,
                    context
                )
            }
        }
    }

    private fun onChipClicked(chipType: ChipType, context: Context) {
        // The chip is stored before fetching, and setOverlay later branches on it, so frames are
        // applied to whichever mode is current when a tick fires.
        _state.update { it.copy(currentChipType = chipType) }
        ticker.cancelTicker()
        when (chipType) {
            ChipType.WEATHER_WEATHER -> {
                clearForWeather()
                fetchWeatherOverlay()
            }
            ChipType.WEATHER_RADAR -> {
                clearForRadar()
                fetchOverlayImages(context)
            }
            ChipType.WEATHER_WATER -> {
                clearForWater()
                fetchWaterOverlay()
            }
            ChipType.WEATHER_LIGHTNING -> {
                clearForRadar()
                fetchOverlayImages(context)
            }
            else -> {}
        }
    }

    private fun onSetLocation(location: LatLngBounds) {
        _state.update {
            it.copy(
                currentLatLngBounds = location,
            )
        }
    }

    private fun onPlayPause() {
        // At the end of a round (for example step 8 of 8) play first rewinds to step 0 so playback
        // restarts from the first frame.
        if (_state.value.currentStep == _state.value.numberOfSteps) {
            _state.update { it.copy(currentStep = 0, sliderProgressRatio = 0f) }
        }
        _state.update { it.copy(isPlaying = !it.isPlaying) }
        // The flag is read after the toggle, so the ticker starts only when switching into the
        // playing state.
        if (_state.value.isPlaying) startTicker() else ticker.cancelTicker()
    }

    private fun onSliderScrub(position: Float) {
        // The ticker stops while dragging; onSliderValueChangeFinished shows the frame and
        // restarts it if still playing.
        ticker.cancelTicker()
        _state.update {
            it.copy(
                sliderProgressRatio = (position / it.stepSize) * it.stepSize,
                currentStep = ceil(position / it.stepSize).toInt()
            )
        }
    }

    private fun onSliderValueChangeFinished() {
        // Shows the frame at the scrubbed step, which also advances currentStep by one.
        setOverlay()
        if (_state.value.isPlaying) startTicker()
    }

    private fun onZoomResetFinished() {
        _state.update {
            it.copy(
                shouldResetZoom = false
            )
        }
    }

    private fun fetchWeatherOverlay() {
        ticker.cancelTicker()
        viewModelScope.launch {
            // Bounds are read once when the coroutine starts, so a later camera move needs a new
            // fetch.
            val location = _state.value.currentLatLngBounds
            val weatherOverlay = mapOverlayUseCase.getWeatherOverlay(
                location.southwest.latitude,
                location.southwest.longitude,
                location.northeast.latitude,
                location.northeast.longitude
            )
            _state.update {
                it.copy(
                    currentWeatherOverlayItem = weatherOverlay,
                )
            }
            // A null result leaves numberOfSteps and stepSize unchanged and does not start the
            // ticker.
            state.value.currentWeatherOverlayItem?.let { weatherOverlayList ->
                _state.update {
                    it.copy(
                        currentStep = 0,
                        numberOfSteps = weatherOverlayList.size,
                        stepSize = 100f / weatherOverlayList.size / 100f
                    )
                }
                startTicker()
            }
        }
    }

    private fun fetchWaterOverlay() {
        ticker.cancelTicker()
        viewModelScope.launch {
            val waterOverlay = mapOverlayUseCase.getWaterTemperatureOverlay()
            _state.update {
                it.copy(
                    waterOverlay = waterOverlay?.toImmutableList(),
                )
            }
        }
    }

    private fun fetchOverlayImages(context: Context) {
        ticker.cancelTicker()
        viewModelScope.launch {
            // A null radar response ends the coroutine with the previous state and no ticker
            // started.
            val radarOverlayImage = mapOverlayUseCase.getRadarOverlay() ?: return@launch
            val radarOverlayEntity = radarOverlayImage.toEntity(context)
            // The overlay position comes from the response metadata, not from the camera bounds.
            val bounds: LatLngBounds = RadarOverlayMeta.getLatLngBounds(radarOverlayEntity.meta)
            _state.update {
                it.copy(
                    currentRadarOverlayItem = radarOverlayEntity,
                    radarOverlayPosition = bounds,
                    numberOfSteps = radarOverlayEntity.data.size,
                    stepSize = 100f / radarOverlayEntity.data.size / 100f,
                )
            }
            // Started regardless of isPlaying; clearForRadar has already set it to true before
            // this fetch.
            startTicker()
            // Uses the raw responses for their timestamps, while stepSize has just been set from
            // the entity's frame count.
            setSliderNowThumbProgressRatio(radarOverlayImage.data)
        }
    }

    private fun setSliderNowThumbProgressRatio(data: List<RadarOverlayImageResponse>) {
        val now = System.currentTimeMillis()
        val newestRadarFrameIndex =
            data.indexOfFirst { it.timestamp + 10000 > now } - 1
        val newestRadarFrame = newestRadarFrameIndex * _state.value.stepSize
        // Only positions past the slider midpoint are stored: with 10 frames, index 6 gives 0.6
        // and is kept, index 5 gives 0.5 and is dropped, leaving the thumb null.
        if (newestRadarFrame > 0.5f) {
            _state.update {
                it.copy(
                    sliderNowThumbProgressRatio = newestRadarFrame,
                )
            }
        }
    }

    // Main ticker control. Calls setOverlay() every delay, updates the progressRatio
    private fun startTicker() {
        // Cancels before starting so a restart while playing does not leave a second ticker
        // running.
        if (_state.value.isPlaying) ticker.cancelTicker()
        ticker.startTicker(300, viewModelScope) { setOverlay() }
    }

    // Update step and images. Keeps the timer ticking; after the last step it waits a short
    // while (delay inside), cancels the ticker, resets the step to 0 and starts the ticker again
    // for another full round.
    private fun setOverlay() {
        // The range includes numberOfSteps itself: that call indexes one past the last frame, the
        // exception is logged, the step still advances, and the next tick reaches the restart
        // branch.
        if (_state.value.currentStep < _state.value.numberOfSteps + 1) {
            try {
                if (_state.value.currentChipType == ChipType.WEATHER_WEATHER) {
                    state.value.currentWeatherOverlayItem?.let { listItem ->
                        listItem[_state.value.currentStep].let { weatherImage ->
                            _state.update {
                                it.copy(
                                    weatherOverlay = weatherImage,
                                    sliderDate = weatherImage.date,
                                    sliderTime = weatherImage.time
                                )
                            }
                        }
                    }
                } else if (_state.value.currentChipType == ChipType.WEATHER_RADAR) {
                    state.value.currentRadarOverlayItem?.let { listItem ->
                        listItem.data?.let { radarImageList ->
                            radarImageList[_state.value.currentStep].let {
                                // The fields update together, so the image, slider date and slider
                                // time always come from one frame.
                                _state.update { state ->
                                    state.copy(
                                        radarOverlay = it,
                                        sliderDate = it.itemDate,
                                        sliderTime = it.itemTime,
                                    )
                                }
                                setIsPrognosis()
                            }
                        }
                    }
                } else if (_state.value.currentChipType == ChipType.WEATHER_LIGHTNING) {
                    state.value.currentRadarOverlayItem?.let { listItem ->
                        listItem.data?.let { radarImageList ->
                            radarImageList[_state.value.currentStep]
                                .copy(image = null)
                                .let {
                                    _state.update { state ->
                                        state.copy(
                                            radarOverlay = it,
                                            sliderDate = it.itemDate,
                                            sliderTime = it.itemTime,
                                        )
                                    }
                                    setIsPrognosis()
                                }
                        }
                    }
                }
            } catch (e: IndexOutOfBoundsException) {
                Timber.e(e)
            }
            // Set next step progress indication
            _state.update {
                // Inside the update, _state.value still holds the old step, so the ratio marks the
                // frame just shown: step 2 with stepSize 0.25 gives 0.5, then the step becomes 3.
                it.copy(
                    currentStep = it.currentStep + 1,
                    sliderProgressRatio = _state.value.stepSize * _state.value.currentStep,
                )
            }
        } else {
            // Pause at the last step of the slider, then start over from the first step
            viewModelScope.launch {
                // Holds the last frame on screen for 300 ms before looping back.
                delay( 300 )

                ticker.cancelTicker()

                _state.update {
                    it.copy(
                        currentStep = 0,
                        sliderProgressRatio = it.currentStep * it.stepSize,
                    )
                }
                setIsPrognosis()
                // Calls setIsPrognosis before restarting so the flag matches the rewound slider.
                startTicker()
            }
        }
    }

    private fun setIsPrognosis() {
        val thumbProgressRatio = _state.value.sliderNowThumbProgressRatio ?: 0f
        // True only in radar mode once the slider is at or past the now thumb; a null thumb counts
        // as 0, so every radar position qualifies.
        val setIsPrognosis = thumbProgressRatio <= state.value.sliderProgressRatio &&
                _state.value.currentChipType == ChipType.WEATHER_RADAR
        _state.update {
            it.copy(
                shouldShowPrognosis = setIsPrognosis
            )
        }
    }

    /**
     * Resets playback to step 0 with the slider shown and playing, and clears the weather, radar
     * and water overlays.
     */
    private fun clearForLightning() {
        _state.update {
            it.copy(
                shouldShowSlider = true,
                isPlaying = true,
                shouldShowPrognosis = false,
                sliderNowThumbProgressRatio = null,
                sliderProgressRatio = 0f,
                currentStep = 0,
                weatherOverlay = null,
                currentWeatherOverlayItem = null,
                radarOverlay = null,
                currentRadarOverlayItem = null,
                waterOverlay = null
            )
        }
    }

    /**
     * Resets the slider to step 0 and playing, and drops the radar, lightning and water data,
     * keeping the weather overlay until the fetch replaces it.
     */
    private fun clearForWeather() {
        _state.update {
            it.copy(
                shouldShowSlider = true,
                isPlaying = true,
                shouldShowPrognosis = false,
                sliderNowThumbProgressRatio = null,
                sliderProgressRatio = 0f,
                currentStep = 0,
                radarOverlay = null,
                currentRadarOverlayItem = null,
                lightningOverlay = null,
                currentLightningOverlayItem = null,
                waterOverlay = null
            )
        }
    }

    /**
     * Shared by radar and lightning since both read currentRadarOverlayItem; the old radar item
     * stays until fetchOverlayImages replaces it.
     */
    private fun clearForRadar() {
        _state.update {
            it.copy(
                shouldShowSlider = true,
                isPlaying = true,
                shouldShowPrognosis = false,
                sliderNowThumbProgressRatio = null,
                sliderProgressRatio = 0f,
                currentStep = 0,
                weatherOverlay = null,
                currentWeatherOverlayItem = null,
                lightningOverlay = null,
                currentLightningOverlayItem = null,
                waterOverlay = null
            )
        }
    }

    /**
     * Leaves isPlaying and currentStep unchanged, so playback state carries over when switching
     * back to another mode.
     */
    private fun clearForWater() {
        _state.update {
            it.copy(
                shouldShowSlider = false,
                shouldShowPrognosis = false,
                weatherOverlay = null,
                currentWeatherOverlayItem = null,
                radarOverlay = null,
                currentRadarOverlayItem = null,
                lightningOverlay = null,
                currentLightningOverlayItem = null
            )
        }
    }
}
