/*
 * Holds the whole map screen state as one immutable data class, with a companion EMPTY value to
 * start from. Because it is a data class, copy() gives changed versions and equality compares
 * every field. The companion builds the start camera bounds from two corner points. It builds the
 * radar image position separately, from a center-plus-delta meta, so the camera area and the radar
 * image area are held independently.
 */
package dk.tv2.vejr.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import dk.tv2.android.core.designsystem.custom.tabs.ChipType
import dk.tv2.vejr.core.response.LightningResponse
import dk.tv2.vejr.core.response.LightningStrike
import dk.tv2.vejr.core.response.RadarOverlay
import dk.tv2.vejr.core.response.RadarOverlayImage
import dk.tv2.vejr.core.response.RadarOverlayMeta
import dk.tv2.vejr.core.response.WaterTemperature
import dk.tv2.vejr.core.response.WeatherListItem
import kotlinx.collections.immutable.ImmutableList

/**
 * The nullable overlay and item fields stand for nothing loaded yet, which is how EMPTY sets them.
 * sliderNowThumbProgressRatio is nullable on its own, so the now marker can be absent while
 * sliderProgressRatio still holds a value.
 */
data class MapState(
    val currentLatLngBounds: LatLngBounds,
    val currentChipType: ChipType,
    val weatherOverlay: WeatherListItem?,
    val radarOverlay: RadarOverlayImage?,
    val waterOverlay: ImmutableList<WaterTemperature>?,
    val lightningOverlay: ImmutableList<LightningStrike>?,
    val shouldShowPrognosis: Boolean,
    val shouldShowSlider: Boolean,
    val sliderNowThumbProgressRatio: Float?,
    val sliderProgressRatio: Float,
    val isPlaying: Boolean,
    val radarOverlayPosition: LatLngBounds,
    val shouldResetZoom: Boolean,
    val sliderDate: String,
    val sliderTime: String,
    val currentRadarOverlayItem: RadarOverlay?,
    val currentWeatherOverlayItem: List<WeatherListItem>?,
    val currentLightningOverlayItem: ImmutableList<LightningResponse>?,
    val currentStep: Int,
    val numberOfSteps: Int,
    val stepSize: Float,
) {
    companion object {
        private val NORTHEAST = LatLng(56.67142407946544, 13.530066758394241)
        private val SOUTHWEST = LatLng(54.654786841246846, 11.60660807043314)
        private const val CENTER_LATITUDE = 56.175f
        private const val CENTER_LONGITUDE = 11.5f
        private const val DELTA_LATITUDE = 1.775f
        private const val DELTA_LONGITUDE = 4f


        /**
         * LatLngBounds takes southwest first and then northeast, and it throws if the southwest
         * latitude is above the northeast one. Here 54.65 is below 56.67, so construction
         * succeeds.
         */
        private val startLocationBounds: LatLngBounds = LatLngBounds(SOUTHWEST, NORTHEAST)
        /**
         * The radar position is turned into bounds by RadarOverlayMeta.getLatLngBounds rather than
         * reusing startLocationBounds.
         */
        private val startLocationMeta =
            RadarOverlayMeta(CENTER_LATITUDE, CENTER_LONGITUDE, DELTA_LATITUDE, DELTA_LONGITUDE)

        /**
         * The start state selects the radar chip, shows the slider, plays and asks for a zoom
         * reset, while numberOfSteps and stepSize stay at zero.
         */
        val EMPTY = MapState(
            currentLatLngBounds = startLocationBounds,
            currentChipType = ChipType.WEATHER_RADAR,
            weatherOverlay = null,
            radarOverlay = null,
            lightningOverlay = null,
            waterOverlay = null,
            shouldShowPrognosis = false,
            shouldShowSlider = true,
            sliderNowThumbProgressRatio = null,
            sliderProgressRatio = 0f,
            isPlaying = true,
            radarOverlayPosition = RadarOverlayMeta.getLatLngBounds(startLocationMeta),
            shouldResetZoom = true,
            sliderDate = "",
            sliderTime = "",
            currentRadarOverlayItem = null,
            currentWeatherOverlayItem = null,
            currentLightningOverlayItem = null,
            currentStep = 0,
            numberOfSteps = 0,
            stepSize = 0f,
        )
    }
}
