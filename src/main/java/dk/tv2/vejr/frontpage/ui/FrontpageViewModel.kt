/*
 * Keeps the front page in one StateFlow that the screen reads and that every step changes through
 * update and copy. onViewReady subscribes to the forecast location's geo name id and passes each
 * value to a FrontpageLocationCollector built with this view model and the layout. fetchWeather
 * stores the views and the clip. fetchAds then looks for its ad slot among those views, so it
 * finds nothing until the weather has loaded.
 */
package dk.tv2.vejr.frontpage.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.android.core.ad.domain.entity.AdLoadingState
import dk.tv2.android.core.ad.domain.entity.AdPage
import dk.tv2.android.core.ad.domain.entity.AdState
import dk.tv2.android.core.ad.domain.entity.viewitem.ViewItemAdContainer
import dk.tv2.android.core.ad.domain.repository.AdRepository
import dk.tv2.android.core.ad.domain.util.AdHandler
import dk.tv2.android.core.analytics.AnalyticsUtil
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.login.domain.usecase.developerMode.DeveloperModeRepository
import dk.tv2.vejr.core.response.LocationStorageType
import dk.tv2.vejr.core.response.WeatherViewItemAdContainer
import dk.tv2.vejr.core.usecase.FrontPageUseCase
import dk.tv2.vejr.main.CoreDomain
import dk.tv2.vejr.util.location.SelectedLocationController
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The front page of the chosen forecast location: follows the stored location and loads its
 * weather views, the latest clip and the page's ad definitions, and asks for the ad of its ad slot.
 */
@HiltViewModel
class FrontpageViewModel @Inject constructor(
    private val frontPageUseCase: FrontPageUseCase,
    internal val selectedLocationController: SelectedLocationController,
    private val adRepository: AdRepository,
    private val analyticsUtil: AnalyticsUtil,
    private val developerModeRepository: DeveloperModeRepository,
    private val adHandler: AdHandler,
) : ViewModel() {

    /**
     * The initial AdState holds references to this view model's two private handlers, so the ad UI
     * reports loading and scroll changes back into this same flow.
     */
    internal val _state = MutableStateFlow(
        FrontpageState(adState = AdState(::onAdLoadingStateChange, ::onTakeOverAdScrollValueChange, AdPage.WeatherFrontpage))
    )
    val state: StateFlow<FrontpageState> = _state.asStateFlow()

    private var locationJob: Job? = null

    /**
     * Starts (or, for a new layout, restarts) following the chosen location; every location
     * change loads the page again.
     */
    fun onViewReady(layout: String) {
        // Cancelling first means a new layout replaces the old subscription instead of running
        // beside it and fetching twice for each location change.
        locationJob?.cancel()
        locationJob = viewModelScope.launch {
            selectedLocationController.observeLocationGeoNameId(LocationStorageType.WEATHER_FORECAST)
                .collect(FrontpageLocationCollector(this@FrontpageViewModel, layout))
        }
    }

    /** An empty or failed answer leaves no views; the screen then draws none. */
    suspend fun fetchWeather(locationId: String, layoutType: String) {
        _state.update { it.copy(isLoading = true) }
        // The views and the clip are fetched one after the other, each inside its own try. A
        // failing clip therefore never discards views that did arrive.
        val views = try {
            frontPageUseCase.fetchWeatherFrontpage(locationId, layoutType)?.views.orEmpty()
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }
        val clip = try {
            frontPageUseCase.fetchWeatherClip()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        // A missing clip keeps the one already shown, while the views are always replaced, even by
        // an empty list.
        _state.update {
            it.copy(
                isLoading = false,
                weatherViewItemList = views,
                weatherClip = clip ?: it.weatherClip,
            )
        }
    }

    /**
     * Any exception is logged and swallowed, leaving the state as far as it got. For example, the
     * definitions may already be stored while no ad request is.
     */
    suspend fun fetchAds() {
        try {
            val definitions = adRepository.getAdAppDefinition()?.ads.orEmpty()
            val isDebugTakeOverAd = developerModeRepository.safeGetIsDebugTakeOverAd()
            _state.update {
                it.copy(
                    adDefinitions = definitions,
                    adState = it.adState.copy(isDebugTakeOverAd = isDebugTakeOverAd),
                )
            }
            // The page's first ad slot with a definition gets the ad request (and the take-over ad).
            val state = _state.value
            // Example: with views [forecast, ad container top, ad container mid] and a definition
            // only for mid, the mid container is chosen. With no matching definition, or with no
            // views yet, the method returns here and nothing is requested.
            val adView = state.weatherViewItemList.filterIsInstance<WeatherViewItemAdContainer>()
                .firstNotNullOfOrNull { view -> state.getAdDefinition(view.name)?.let { ViewItemAdContainer(name = view.name, height = view.height, definition = it) } }
                ?: return
            val adState = adHandler.buildAdState(
                adState = state.adState,
                isCmpAccepted = CoreDomain.isCmpAccepted(),
                appIdentifier = CoreDomain.appIdentifier,
                appVersion = CoreDomain.version,
                customTargeting = emptyMap(),
                adPage = AdPage.WeatherFrontpage,
                adView = adView,
            )
            // Only the request and the take-over ad are copied, into the ad state as it is now, so
            // a loading state or scroll value set in the meantime is kept.
            _state.update { it.copy(adState = it.adState.copy(request = adState.request, takeOverAd = adState.takeOverAd)) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun trackWeatherScreen() {
        analyticsUtil.post(Analytic.weatherScreen)
    }

    private fun onAdLoadingStateChange(adLoadingState: AdLoadingState) {
        _state.update { it.copy(adState = it.adState.copy(loadingState = adLoadingState)) }
    }

    private fun onTakeOverAdScrollValueChange(value: Pair<Float, Float>) {
        _state.update { it.copy(adState = it.adState.copy(takeOverAdScrollValue = value)) }
    }
}
