/*
 * Coordinates the main screen. It merges in-memory screen state with the stored onboarding flag
 * into one state flow. It also turns deep links, resolve-bridge events and UI callbacks into
 * MainEvents on a replaying shared flow. Resolve-bridge events are collected from init, and each
 * is acknowledged back to the bridge after it is handled. Onboarding answers build up in
 * onboardingState across several calls and are written to location, push-tag and datastore storage
 * only when onOnboardingFinished runs.
 */
package dk.tv2.vejr.main

import android.app.Activity
import android.location.Location
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.util.NavigationSource
import dk.tv2.android.core.domain.repository.featureflag.FeatureFlagRepository
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ContentType
import dk.tv2.android.core.editorial.ui.resolver.CoreResolveBridge
import dk.tv2.android.core.editorial.ui.resolver.CoreResolveBridgeState
import dk.tv2.android.core.login.domain.usecase.LoginUseCase
import dk.tv2.android.core.player.entity.CoreVideo
import dk.tv2.android.core.push.domain.entity.PushTagEntity
import dk.tv2.android.core.push.domain.usecase.PushTagRepository
import dk.tv2.vejr.core.response.LocationItem
import dk.tv2.vejr.core.response.LocationStorageType
import dk.tv2.vejr.core.usecase.WeatherRepository
import dk.tv2.vejr.util.datastore.MorningPushDataStore
import dk.tv2.vejr.util.datastore.OnboardingDataStore
import dk.tv2.vejr.util.datastore.RadarPushDataStore
import dk.tv2.vejr.util.deeplink.Deeplink
import dk.tv2.vejr.util.deeplink.parseDeepLinkActionFromUri
import dk.tv2.vejr.util.location.SelectedLocationController
import dk.tv2.vejr.util.location.toLocationItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class MainViewModel @Inject constructor(
    private val pushTagRepository: PushTagRepository,
    private val morningPushDataStore: MorningPushDataStore,
    private val weatherRepository: WeatherRepository,
    private val selectedLocationController: SelectedLocationController,
    private val radarPushDataStore: RadarPushDataStore,
    private val onboardingDataStore: OnboardingDataStore,
    private val featureFlagRepository: FeatureFlagRepository,
    internal val resolveBridge: CoreResolveBridge,
    private val loginUseCase: LoginUseCase,
) : ViewModel() {

    private val resolveBridgeState = resolveBridge.state

    private val isOnboardingEnabled = onboardingDataStore.isOnboardingEnabled
    private val _state: MutableStateFlow<MainState> = MutableStateFlow(MainState.EMPTY)
    /**
     * Every emission of either source yields a copy of the in-memory state with
     * isOnboardingEnabled replaced, so the stored flag always wins over the field in _state.
     * WhileSubscribed(5000) keeps the upstream alive for five seconds after the last collector
     * leaves, and MainState.EMPTY is shown until both sources have emitted.
     */
    val state = combine(_state, isOnboardingEnabled) { state, isOnboardingEnabled ->
        state.copy(
            isOnboardingEnabled = isOnboardingEnabled
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = MainState.EMPTY
    )

    /**
     * With replay = 1, a collector that subscribes later still receives the most recent event. A
     * resubscribing screen can therefore see an already handled event again.
     */
    internal val _event = MutableSharedFlow<MainEvent>(
        replay = 1
    )
    val event = _event.asSharedFlow()

    init {
        viewModelScope.launch {
            collectResolveEvents()
        }
    }

    /**
     * Runs for the lifetime of viewModelScope. Bridge states without an event are ignored. Because
     * onResolveEvent launches its own coroutine, collectLatest cancelling on a newer state does
     * not abort an event already being handled.
     */
    private suspend fun collectResolveEvents() {
        resolveBridgeState.collectLatest { state ->
            state.event?.let { event -> onResolveEvent(event) }
        }
    }

    /**
     * Maps each bridge event to a MainEvent. Deeplink events are routed back through
     * onHandleDeeplink. Reel and develop-section events emit nothing but are still acknowledged.
     */
    fun onResolveEvent(event: CoreResolveBridgeState.Event) {
        viewModelScope.launch {
            when (event) {
                is CoreResolveBridgeState.OpenArticleEvent -> {
                    _event.emit(
                        MainEvent.OnShowArticle(
                            event.showArticleData.identifier,
                            "",
                            event.showArticleData.contentType.value
                        )
                    )
                }

                is CoreResolveBridgeState.OpenDeeplinkEvent -> onHandleDeeplink(event.value)

                is CoreResolveBridgeState.OpenExternalLink -> {
                    _event.emit(MainEvent.OnOpenExternalLink(event.link))
                }

                is CoreResolveBridgeState.OpenReel -> Unit

                is CoreResolveBridgeState.OpenShareSheet -> {
                    _event.emit(MainEvent.OnOpenShareSheet(event.sheet))
                }

                CoreResolveBridgeState.OpenDevelopSectionScreen -> Unit
            }
            // Runs after the emit for every branch, including the no-op ones, so the bridge is
            // told the event is consumed once it has been passed on.
            resolveBridge.onEventHandled(event)
        }
    }

    /**
     * Resolves coordinates to a geo name, stores it as the selected location for storageType, and
     * then reports simple weather for it. If fetchGeoName returns null, the coroutine stops before
     * any state change and onComplete is never invoked. onComplete receives null when
     * fetchSimpleWeather returns null.
     */
    fun onAutoLocationUpdate(
        location: Location,
        storageType: LocationStorageType,
        onComplete: (LocationItem?) -> Unit = {}
    ) {
        viewModelScope.launch {
            val locationName = weatherRepository.fetchGeoName(
                location.latitude,
                location.longitude
            ) ?: return@launch
            // Updated before setLocation, so the state reflects the detected location even while
            // the storage write is still suspended.
            _state.update {
                it.copy(autoLocationGeoNameId = locationName.urn)
            }
            selectedLocationController.setLocation(
                locationName.urn,
                storageType,
                locationName.name
            )
            val simpleWeather = weatherRepository.fetchSimpleWeather(locationName.urn)
            onComplete(simpleWeather?.toLocationItem())
        }
    }

    /**
     * Only Uri.parse failures are caught here. The overload it calls launches a coroutine, so
     * errors raised while handling the link are not caught by this block.
     */
    fun onHandleDeeplink(data: String?) {
        try {
            if (data == null) return
            onHandleDeeplink(Uri.parse(data))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onHandleDeeplink(data: Uri?) {
        viewModelScope.launch {
            val uri = data ?: return@launch
            // Each Deeplink action maps to exactly one MainEvent. Article links are always tagged
            // with the push navigation source and the ARTICLE content type.
            val deEplinkAction = parseDeepLinkActionFromUri(uri)
            when (deEplinkAction.action) {
                Deeplink.Article -> {
                    _event.emit(
                        MainEvent.OnShowArticle(
                            deEplinkAction.id,
                            with(NavigationSource.Undefined) { NavigationSource.Push.source },
                            ContentType.ARTICLE.value
                        )
                    )
                }

                Deeplink.FrontPage -> {
                    _event.emit(MainEvent.OnShowFrontPage)
                }

                Deeplink.Map -> {
                    // Picks the map type whose host equals the parsed map type. An unknown or
                    // missing value falls back to RADAR.
                    val mapType = Deeplink.Map.MapType.entries.find {
                        it.host == deEplinkAction.mapType
                    } ?: Deeplink.Map.MapType.RADAR
                    _event.emit(MainEvent.OnShowMap(mapType))
                }

                Deeplink.Auth0 -> {
                    _event.emit(MainEvent.OnLogin)
                }

                Deeplink.Register -> {
                    _event.emit(MainEvent.OnRegister)
                }
            }
        }
    }

    fun setCurrentArticleUuid(uuid: String) {
        // Players are stopped only when switching to a different article. Re-setting the same uuid
        // keeps the current player.
        if (uuid != _state.value.currentArticleUuid) {
            stopAllPlayerInstances()
        }
        _state.update {
            it.copy(
                currentArticleUuid = uuid
            )
        }
    }

    fun stopAllPlayerInstances() {
        _state.update {
            it.copy(
                currentPlayerId = ""
            )
        }
    }

    /**
     * Blank ids are ignored. Otherwise the given instance replaces any previously recorded
     * currentPlayerId, so only one player id is tracked at a time.
     */
    fun onPlayerUnMute(instanceId: String) {
        if (instanceId.isBlank()) return
        _state.update {
            it.copy(
                currentPlayerId = instanceId,
            )
        }
    }

    fun onOpenFullscreenVideo(video: CoreVideo) {
        viewModelScope.launch {
            _event.emit(MainEvent.OnShowFullscreenVideo(video))
        }
    }

    fun onWidgetSearchOpened(appWidgetId: Int) {
        viewModelScope.launch {
            _event.emit(MainEvent.OnShowWidgetSearch(appWidgetId = appWidgetId))
        }
    }

    fun onStopLocationUpdates() {
        _state.update {
            it.copy(
                autoLocationGeoNameId = ""
            )
        }
    }

    /**
     * Expects the onboarding setters below to have filled onboardingState first. The flag is
     * cleared before the lookups, so the combined state reports onboarding as disabled even if the
     * later network calls fail.
     */
    fun onOnboardingFinished() {
        viewModelScope.launch {
            onboardingDataStore.setIsOnboardingEnabled(false)
            val weatherForecastSearch =
                _state.value.onboardingState.forecastGeoNameId?.let {
                    weatherRepository.fetchSimpleWeather(
                        it
                    )
                }

            val radarPushSearchResult =
                _state.value.onboardingState.radarSearchResult?.urn?.let {
                    weatherRepository.fetchSimpleWeather(
                        it
                    )
                }

            val isMorningNotificationSelected =
                _state.value.onboardingState.isMorningPushSelected

            // Order matters. Morning push rewrites the isSelected flag of every stored push tag,
            // and radar push runs afterwards to upsert its own tag as selected. Each step returns
            // early when its lookup produced no urn.
            setupMorningPush(
                isSelected = isMorningNotificationSelected,
                weatherForecastSearch?.placeName,
                weatherForecastSearch?.urn
            )
            setupWeatherForecast(
                weatherForecastSearch?.placeName,
                weatherForecastSearch?.urn
            )
            setupRadarPush(
                radarPushSearchResult?.placeName,
                radarPushSearchResult?.urn
            )
        }
    }

    private suspend fun setupMorningPush(
        isSelected: Boolean,
        name: String?,
        geoNameId: String?
    ) {
        // A null id means no forecast location was resolved. In that case nothing is stored,
        // including the morning push preference.
        if (geoNameId == null) return
        selectedLocationController.setLocation(
            geoNameId = geoNameId,
            locationStorageType = LocationStorageType.MORNING_NOTIFICATION,
            customName = name
        )
        pushTagRepository.upsertPushTag(
            PushTagEntity(
                sectionId = "morning_push",
                tag = "morning_push_7",
                isSelected = isSelected
            )
        )
        // The hour 7 written here matches the "morning_push_7" tag upserted above. A missing name
        // is stored as an empty string.
        morningPushDataStore.run {
            setIsMorningPushEnabled(isSelected)
            setMorningPushLocationHour(7)
            setMorningPushLocationName(name ?: "")
            setMorningPushLocationGeoNameId(geoNameId)
        }
        // Applies the morning selection to all push tags returned by the repository, not only the
        // morning one.
        pushTagRepository.setSelectedPushTags(
            pushTagRepository.getAllPushTags().map { it.copy(isSelected = isSelected) }
        )
    }

    private suspend fun setupWeatherForecast(
        name: String?,
        geoNameId: String?
    ) {
        if (geoNameId == null) return
        selectedLocationController.setLocation(
            geoNameId = geoNameId,
            locationStorageType = LocationStorageType.WEATHER_FORECAST,
            customName = name
        )
    }

    private suspend fun setupRadarPush(
        name: String?,
        geoNameId: String?
    ) {
        if (geoNameId == null) return
        selectedLocationController.setLocation(
            geoNameId = geoNameId,
            locationStorageType = LocationStorageType.RADAR_PUSH,
            customName = name
        )
        // When no coordinate key is returned, the push tag falls back to defaultTag. The datastore
        // then gets the fixed default area below instead of the chosen geoNameId and name, while
        // selectedLocationController keeps the chosen location.
        val coordinateKey = weatherRepository.fetchRadarCoordinateKey(geoNameId)
        val defaultTag = "1km_6172_346"
        val radarPushTag = coordinateKey?.tag ?: defaultTag
        pushTagRepository.upsertPushTag(
            PushTagEntity(
                sectionId = "radar_push",
                tag = radarPushTag,
                isSelected = true
            )
        )
        radarPushDataStore.run {
            setIsRadarPushEnabled(true)
            coordinateKey?.tag?.also {
                setRadarPushTag(it)
                setRadarPushGeoNameId(geoNameId)
                setRadarPushName(name ?: "")
            } ?: run {
                // Without a coordinate key the default radar area is stored
                setRadarPushTag("1km_6172_346")
                setRadarPushGeoNameId("2618425")
                setRadarPushName("København")
            }
        }
    }

    fun onNotificationOnboardingFinished(selected: Boolean) {
        _state.update {
            it.copy(onboardingState = it.onboardingState.copy(isMorningPushSelected = selected))
        }
    }

    /**
     * Stores the chosen forecast location and also preselects the same weather result as the radar
     * location. A later onSetRadarSearchResult call can override that preselection. A null id
     * clears both fields.
     */
    suspend fun onLocationOnboardingFinished(geoNameId: String?) {
        val forecastSearchResult =
            geoNameId?.let { weatherRepository.fetchSimpleWeather(it) }
        _state.update {
            it.copy(
                onboardingState = it.onboardingState.copy(
                    forecastGeoNameId = geoNameId,
                    radarSearchResult = forecastSearchResult
                )
            )
        }
    }

    /**
     * Replaces only the radar choice. Passing null leaves radarSearchResult empty, so
     * onOnboardingFinished then skips radar push setup.
     */
    suspend fun onSetRadarSearchResult(geoNameId: String?) {
        val radarPushSearchResult =
            geoNameId?.let { weatherRepository.fetchSimpleWeather(it) }
        _state.update {
            it.copy(
                onboardingState = it.onboardingState.copy(
                    radarSearchResult = radarPushSearchResult
                )
            )
        }
    }

    fun onRegisterRequested(activity: Activity) {
        viewModelScope.launch {
            loginUseCase.safeRegister(activity)
        }
    }

    fun onLoginRequested(activity: Activity) {
        viewModelScope.launch {
            loginUseCase.safeLogin(activity)
        }
    }

    /**
     * Analytics is notified only when its shared instance exists, while the resolve bridge is
     * always notified.
     */
    fun onIsConsentGivenChanged(isConsentGiven: Boolean) {
        Analytics.shared?.onIsConsentGivenChanged(isConsentGiven)
        resolveBridge.onIsConsentGivenChanged(isConsentGiven)
    }
}
