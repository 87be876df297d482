/*
 * Holds a LocationSearchState for the screen and a stream of one-off LocationSearchEvents that the
 * screen turns into navigation. Two collectors started in init keep the own places and the latest
 * places current. Each action either starts a search, stores a clicked place, or only emits an
 * event. Only a click changes stored data, through SelectedLocationController.setLocation, and it
 * does so before the screen is sent back.
 */
package dk.tv2.vejr.locations

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.vejr.core.usecase.WeatherRepository
import dk.tv2.vejr.navArgs
import dk.tv2.vejr.util.datastore.LocationDataStore
import dk.tv2.vejr.util.location.SelectedLocationController
import dk.tv2.vejr.util.location.toLocationItems
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Location search for one storage type (forecast, radar push or morning push): places found for
 * the typed name, the user's own places and the latest chosen ones; a chosen place is stored for
 * that type and handed back.
 */
@HiltViewModel
class LocationSearchViewModel @Inject constructor(
    private val locationController: SelectedLocationController,
    private val locationDataStore: LocationDataStore,
    private val weatherRepository: WeatherRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The storage type comes from the navigation arguments and is fixed for the life of this view
     * model.
     */
    private val navArgs: LocationSearchNavArgs = savedStateHandle.navArgs()

    private val _state = MutableStateFlow(LocationSearchState.EMPTY.copy(storageType = navArgs.storageType))
    val state: StateFlow<LocationSearchState> = _state.asStateFlow()

    /**
     * This flow has no replay and no buffer, so an event emitted while the screen is not
     * collecting is dropped.
     */
    private val _event = MutableSharedFlow<LocationSearchEvent>()
    val event: SharedFlow<LocationSearchEvent> = _event.asSharedFlow()

    private var searchJob: Job? = null

    init {
        viewModelScope.launch {
            locationController.observeCustomLocation().collect { locations ->
                _state.update { it.copy(customLocations = locations) }
            }
        }
        viewModelScope.launch {
            // The second part of each stored entry is used as the urn; null entries and null urns
            // are skipped. For example, urns a and b become one request for "a,b", and no urns
            // means no request and an empty list.
            locationDataStore.observeSearchedGeoNames().collect { geoNames ->
                val urns = geoNames.mapNotNull { it?.second }
                val latest = if (urns.isEmpty()) emptyList() else
                    weatherRepository.fetchSimpleWeatherList(urns.joinToString(","))?.toLocationItems().orEmpty()
                _state.update { it.copy(latestLocations = latest) }
            }
        }
    }

    fun onAction(action: LocationSearchAction) {
        when (action) {
            is LocationSearchAction.OnSearchQueryChange -> onSearchQueryChange(action.query)
            is LocationSearchAction.OnLocationClick -> viewModelScope.launch {
                val location = action.locationItem
                // A place without a geoNameId cannot be stored, so the click is ignored and the
                // screen stays open.
                val geoNameId = location.geoNameId ?: return@launch
                // The place is stored before the event is emitted, so it is already saved by the
                // time the opening screen receives the result.
                locationController.setLocation(
                    geoNameId = geoNameId,
                    locationStorageType = _state.value.storageType,
                    customName = location.locationArea,
                    isSaved = action.isSaved
                )
                _state.update { it.copy(selectedLocationItem = location, isFinished = true) }
                // The returned item is stamped with this search's storage type, whatever type the
                // clicked item carried.
                _event.emit(LocationSearchEvent.NavigateBack(location.copy(storageType = _state.value.storageType)))
            }
            LocationSearchAction.OnEditLocation -> emit(LocationSearchEvent.OpenEditLocation)
            LocationSearchAction.OnCreateCustomLocation -> emit(LocationSearchEvent.OpenCustomLocation)
            LocationSearchAction.OnFindAutoLocation -> emit(LocationSearchEvent.FindAutoLocation)
        }
    }

    /** A blank query clears the results without asking the server. */
    private fun onSearchQueryChange(query: String) {
        // The cursor goes after the last character; for example, "Aar" gets TextRange(3).
        _state.update { it.copy(searchText = TextFieldValue(query, TextRange(query.length))) }
        // Cancelling the previous search keeps an older, slower answer from overwriting newer
        // results.
        searchJob?.cancel()
        if (query.isBlank()) {
            _state.update { it.copy(searchedLocations = emptyList()) }
            return
        }
        searchJob = viewModelScope.launch {
            val found = weatherRepository.fetchSimpleWeatherListByQuery(query)?.toLocationItems().orEmpty()
            _state.update { it.copy(searchedLocations = found) }
        }
    }

    /**
     * The event is emitted from a new coroutine because emit suspends and onAction is not a
     * suspend function.
     */
    private fun emit(event: LocationSearchEvent) {
        viewModelScope.launch { _event.emit(event) }
    }
}
