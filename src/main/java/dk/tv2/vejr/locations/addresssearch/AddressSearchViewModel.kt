package dk.tv2.vejr.locations.addresssearch

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dk.tv2.vejr.core.response.AddressSearchResult
import dk.tv2.vejr.core.usecase.WeatherRepository

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddressSearchViewModel @Inject constructor(
    private val weatherRepository: WeatherRepository
) : ViewModel() {
    private val _state = MutableStateFlow(AddressSearchState.EMPTY)
    val state: StateFlow<AddressSearchState> = _state.asStateFlow()
    private var searchJob: Job? = null

    fun onAddressClick(result: AddressSearchResult) {
        // A result with a geonameId is a concrete place and becomes the chosen address; one
        // without is treated as a query refinement.
        if (result.geonameId != null) {
            onAddressChosen(result)
        } else {
            onQueryChange(result.name)
        }
    }

    /**
     * Each call launches its own coroutine and cancels the previous one, so only the fetch for the
     * latest query can update the results.
     */
    fun onQueryChange(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // The text is set before the fetch so the field reflects typing at once, with the
            // cursor after the last character.
            _state.update { it.copy(searchText = TextFieldValue(query, TextRange(query.length))) }
            // A null response leaves the previous results in place rather than clearing the list.
            val newAddresses = weatherRepository.fetchAddressSearchResults(query) ?: return@launch
            _state.update { it.copy(addresses = newAddresses) }
        }
    }

    private fun onAddressChosen(address: AddressSearchResult) {
        viewModelScope.launch {
            _state.update { it.copy(chosenAddress = address) }
        }
    }
}
