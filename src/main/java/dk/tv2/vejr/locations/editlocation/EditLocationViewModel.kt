/*
 * The list shown comes from the store's flow. A drag reorders a local copy that pendingOrder
 * keeps, so quick moves build on one another before the store emits again, and the mutex makes
 * each write wait for the one before it.
 */
package dk.tv2.vejr.locations.editlocation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.android.core.designsystem.custom.reorderable.ItemPosition
import dk.tv2.vejr.core.response.LocationItem
import dk.tv2.vejr.core.response.SearchResult
import dk.tv2.vejr.util.location.SelectedLocationController
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The user's own places in their stored order, each keyed by its urn; moving or deleting one is
 * written back to the store at once, so the order is kept.
 */
@HiltViewModel
class EditLocationViewModel @Inject constructor(
    private val locationController: SelectedLocationController,
) : ViewModel() {

    private var pendingOrder: List<SearchResult>? = null
    private val writeLock = Mutex()

    val customLocations: StateFlow<ImmutableList<Pair<SearchResult, String>>> =
        locationController.observeCustomLocationAsSearchResults()
            .map { locations ->
                if (pendingOrder?.map { it.key() }?.toSet() != locations.map { it.key() }.toSet()) pendingOrder = null
                // The second element uses the same key as key(): the urn, else the placeName, else
                // an empty string.
                locations.map { it to (it.urn ?: it.placeName.orEmpty()) }.toImmutableList()
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, persistentListOf())

    fun onItemMove(from: ItemPosition, to: ItemPosition) {
        val locations = (pendingOrder ?: customLocations.value.map { it.first }).toMutableList()
        // Indexes outside the list are ignored: to.index 3 in a three-item list returns without
        // writing anything.
        if (from.index !in locations.indices || to.index !in locations.indices) return
        // Removing and then inserting moves one item: [a, b, c] moved from 0 to 2 becomes [b, c,
        // a].
        locations.add(to.index, locations.removeAt(from.index))
        pendingOrder = locations.toList()
        viewModelScope.launch { writeLock.withLock { locationController.updateCustomLocations(locations) } }
    }

    private fun SearchResult.key(): String = urn ?: placeName.orEmpty()

    fun onItemDelete(location: LocationItem) {
        // A location without a geoNameId is silently left in place.
        val urn = location.geoNameId ?: return
        viewModelScope.launch { locationController.removeCustomLocation(urn) }
    }

    // The top bar's back arrow: moves and deletions are stored as they happen, so nothing is left.
    fun onCompleted() = Unit
}
