/*
 * Merges three sources into one screen state, and turns user actions into data-store writes,
 * push-tag updates and one-shot navigation events. The morning and radar stores are each combined
 * into a triple, then combined with the push-tag list. Every action runs in its own coroutine on
 * viewModelScope.
 */
package dk.tv2.vejr.mypage.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.android.core.push.domain.entity.PushTagEntity
import dk.tv2.android.core.push.domain.usecase.PushTagRepository
import dk.tv2.vejr.core.response.LocationStorageType
import dk.tv2.vejr.core.usecase.WeatherRepository
import dk.tv2.vejr.util.Constants
import dk.tv2.vejr.util.datastore.MorningPushDataStore
import dk.tv2.vejr.util.datastore.RadarPushDataStore
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Notification settings: the morning push (on/off, hour, place), the radar push (on/off, all day,
 * place) and the editorial push tags. Each choice is kept in its data store and sent as a push
 * tag: the morning tag names the hour ("morning_push_7"), the radar tag is the place's radar area.
 */
@HiltViewModel
class NotificationSettingsViewModel @Inject constructor(
    private val pushTagRepository: PushTagRepository,
    private val morningPushDataStore: MorningPushDataStore,
    private val radarPushDataStore: RadarPushDataStore,
    private val weatherRepository: WeatherRepository,
) : ViewModel() {

    /**
     * Each store's three values are grouped into a Triple, so the outer combine has three typed
     * inputs to destructure.
     */
    private val morningState = combine(
        morningPushDataStore.isMorningPushEnabled,
        morningPushDataStore.morningPushLocationHour,
        morningPushDataStore.morningPushLocationName,
    ) { isEnabled, hour, name -> Triple(isEnabled, hour, name) }

    private val radarState = combine(
        radarPushDataStore.isRadarPushEnabled,
        radarPushDataStore.isRadarPush24Hours,
        radarPushDataStore.radarPushName,
    ) { isEnabled, is24Hours, name -> Triple(isEnabled, is24Hours, name) }

    /**
     * combine emits only after all three sources have emitted once; until then the screen sees
     * NotificationSettingsState.EMPTY.
     */
    val state: StateFlow<NotificationSettingsState> = combine(
        pushTagRepository.observePushTags(),
        morningState,
        radarState,
    ) { pushTags, (isMorningEnabled, morningHour, morningName), (isRadarEnabled, isRadar24Hours, radarName) ->
        NotificationSettingsState(
            pushTags = pushTags.filter { it.sectionId != MORNING && it.sectionId != RADAR }.toImmutableList(),
            isMorningEnabled = isMorningEnabled,
            morningHour = morningHour,
            morningLocationName = morningName,
            isRadarEnabled = isRadarEnabled,
            isRadar24Hours = isRadar24Hours,
            radarLocationName = radarName,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, NotificationSettingsState.EMPTY)

    /**
     * No replay and no buffer: an event emitted while nobody collects is lost, and emit suspends
     * until the active collectors take it.
     */
    private val _event = MutableSharedFlow<NotificationSettingsEvent>()
    val event: SharedFlow<NotificationSettingsEvent> = _event.asSharedFlow()

    fun onAction(action: NotificationSettingsAction) {
        // Each action gets its own coroutine, so two quick taps can interleave at suspension
        // points.
        viewModelScope.launch {
            when (action) {
                NotificationSettingsAction.OnMorningTimeClick ->
                    _event.emit(NotificationSettingsEvent.OpenMorningTimePickerDialog)
                is NotificationSettingsAction.OnMorningHourResult -> {
                    // Read first, so the new hour's tag gets the selection the switch currently
                    // shows.
                    val isEnabled = morningPushDataStore.isMorningPushEnabled.first()
                    // Deselect the stored hour's tag, store the new hour, then write its tag; e.g.
                    // 7 to 6 with the push on deselects the tag for 7 and selects the one for 6.
                    setMorningTag(morningPushDataStore.getMorningPushLocationHour(), isSelected = false)
                    morningPushDataStore.setMorningPushLocationHour(action.hour)
                    setMorningTag(action.hour, isSelected = isEnabled)
                }
                is NotificationSettingsAction.OnMorningSwitchClick -> {
                    morningPushDataStore.setIsMorningPushEnabled(action.isEnabled)
                    // The hour is read after the flag is written; only the current hour's tag
                    // follows the switch.
                    setMorningTag(morningPushDataStore.getMorningPushLocationHour(), action.isEnabled)
                }
                NotificationSettingsAction.OnMorningLocationClick ->
                    _event.emit(NotificationSettingsEvent.OpenLocationScreen(LocationStorageType.MORNING_NOTIFICATION))
                is NotificationSettingsAction.OnLocationResult -> onLocationResult(action)
                is NotificationSettingsAction.OnRadarSwitchClick -> {
                    radarPushDataStore.setIsRadarPushEnabled(action.isEnabled)
                    // Works like the morning switch, but the tag is the stored radar area tag.
                    setRadarTag(radarPushDataStore.getRadarPushTag(), action.isEnabled)
                }
                is NotificationSettingsAction.OnRadar24HoursClick ->
                    radarPushDataStore.setIsRadarPush24Hours(action.is24Hours)
                NotificationSettingsAction.OnRadarLocationClick ->
                    _event.emit(NotificationSettingsEvent.OpenLocationScreen(LocationStorageType.RADAR_PUSH))
                is NotificationSettingsAction.OnPushTagSwitchClick ->
                    pushTagRepository.upsertPushTag(action.pushTag.copy(isSelected = !action.pushTag.isSelected))
                NotificationSettingsAction.OnSystemSettingsClick ->
                    _event.emit(NotificationSettingsEvent.OpenSystemSettings)
            }
        }
    }

    /** The search stored the chosen place already; here its name and, for radar, its area tag. */
    private suspend fun onLocationResult(action: NotificationSettingsAction.OnLocationResult) {
        // A null location ends here without any write.
        val location = action.location ?: return
        when (location.storageType) {
            LocationStorageType.MORNING_NOTIFICATION ->
                morningPushDataStore.setMorningPushLocationName(location.locationArea)
            LocationStorageType.RADAR_PUSH -> {
                // A missing id or a lookup without a key stops before any write, so the old place
                // and tag stay in force.
                val geoNameId = location.geoNameId ?: return
                val tag = weatherRepository.fetchRadarCoordinateKey(geoNameId)?.tag ?: return
                val isEnabled = radarPushDataStore.isRadarPushEnabled.first()
                // The old area tag is deselected, the new tag and name are stored, and the new tag
                // takes the switch's current state.
                setRadarTag(radarPushDataStore.getRadarPushTag(), isSelected = false)
                radarPushDataStore.setRadarPushTag(tag)
                radarPushDataStore.setRadarPushName(location.locationArea)
                setRadarTag(tag, isEnabled)
            }
            LocationStorageType.WEATHER_FORECAST -> Unit
        }
    }

    /**
     * The tag is the MORNING constant, an underscore and the hour; all hours share the MORNING
     * section, which the state filter uses to hide them.
     */
    private suspend fun setMorningTag(hour: Int, isSelected: Boolean) {
        pushTagRepository.upsertPushTag(PushTagEntity(tag = "${MORNING}_$hour", sectionId = MORNING, isSelected = isSelected))
    }

    private suspend fun setRadarTag(tag: String, isSelected: Boolean) {
        pushTagRepository.upsertPushTag(PushTagEntity(tag = tag, sectionId = RADAR, isSelected = isSelected))
    }

    private companion object {
        const val MORNING = Constants.AirshipTags.MORNING_NOTIFICATION_TAG
        const val RADAR = Constants.AirshipTags.RADAR_NOTIFICATION_TAG
    }
}
