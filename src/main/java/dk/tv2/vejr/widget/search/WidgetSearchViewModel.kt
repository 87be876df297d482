/*
 * Keeps the search text and its results for the widget search screen, and stores the place that is
 * chosen. Every change of text cancels the running search and, unless the text is blank, starts a
 * new one whose answer replaces the results. The user's own places are collected for as long as
 * the view model lives. A pick is written to LocationDataStore before the caller's callback runs.
 */
package dk.tv2.vejr.widget.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.vejr.core.response.LocationItem
import dk.tv2.vejr.core.usecase.WeatherRepository
import dk.tv2.vejr.util.datastore.LocationDataStore
import dk.tv2.vejr.util.location.SelectedLocationController
import dk.tv2.vejr.util.location.toLocationItems
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Picks the place a home-screen widget shows: places found by name, or the user's own places; the
 * pick is kept per widget id, which makes the widget update.
 */
@HiltViewModel
class WidgetSearchViewModel @Inject constructor(
    locationController: SelectedLocationController,
    private val locationDataStore: LocationDataStore,
    private val weatherRepository: WeatherRepository,
) : ViewModel() {

    private val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query.asStateFlow()

    private val _results = MutableStateFlow<List<LocationItem>>(emptyList())
    val results: StateFlow<List<LocationItem>> = _results.asStateFlow()

    /**
     * Eagerly starts collecting when the view model is created, so the user's places are there
     * before the screen first reads them. The list is empty until the first value arrives.
     */
    val customLocations: StateFlow<List<LocationItem>> = locationController.observeCustomLocation()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private var searchJob: Job? = null

    /** A blank query clears the results without asking the server. */
    fun onQueryChange(query: String) {
        _query.value = query
        // Cancelling the earlier search stops a slower, older answer from overwriting the results
        // for newer text.
        searchJob?.cancel()
        if (query.isBlank()) {
            _results.value = emptyList()
            return
        }
        searchJob = viewModelScope.launch {
            // A null response shows as no results.
            _results.value = weatherRepository.fetchSimpleWeatherListByQuery(query)?.toLocationItems().orEmpty()
        }
    }

    fun onLocationPicked(appWidgetId: Int, location: LocationItem, onSaved: () -> Unit) {
        val geoNameId = location.geoNameId ?: return
        viewModelScope.launch {
            locationDataStore.setWidgetGeoNameId(appWidgetId, geoNameId)
            onSaved()
        }
    }
}
