/*
 * Draws the search field, three action buttons and up to three sections of places, and turns the
 * view model's one-off events into navigation. User input goes to LocationSearchViewModel as
 * actions. The view model answers with events: go back with a LocationItem result, or open the
 * edit or custom location screen. The own-location button is handled here because it needs the
 * Context. With permission, it takes the last known position, lets the activity-wide MainViewModel
 * turn it into a place, and returns that place as the result.
 */
package dk.tv2.vejr.locations

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.location.LocationServices
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import dk.tv2.android.core.common.flow.observeWithLifecycle
import dk.tv2.vejr.R
import dk.tv2.vejr.core.response.LocationItem
import dk.tv2.vejr.destinations.CustomLocationScreenDestination
import dk.tv2.vejr.destinations.EditLocationScreenDestination
import dk.tv2.vejr.main.MainViewModel
import dk.tv2.vejr.util.extension.activityViewModel
import dk.tv2.vejr.util.location.LocationPermissionProvider

/**
 * Search for a place by name, or pick one of the user's own or latest places; the chosen place is
 * handed back to the screen that opened the search.
 */
@SuppressLint("MissingPermission")
@Composable
fun LocationSearchScreen(
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<LocationItem>,
    viewModel: LocationSearchViewModel = hiltViewModel(),
    mainViewModel: MainViewModel = activityViewModel(),
) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current

    // Events are one-off, unlike the state, so each navigation happens once for each emission and
    // is not repeated when the screen recomposes.
    viewModel.event.observeWithLifecycle { event ->
        when (event) {
            is LocationSearchEvent.NavigateBack -> resultNavigator.navigateBack(result = event.locationItem)
            LocationSearchEvent.OpenEditLocation -> navigator.navigate(EditLocationScreenDestination)
            LocationSearchEvent.OpenCustomLocation -> navigator.navigate(CustomLocationScreenDestination)
            LocationSearchEvent.FindAutoLocation -> {
                // Holding any one of the listed permissions is enough to continue.
                val hasPermission = LocationPermissionProvider.LOCATION_PERMISSIONS.any {
                    context.checkSelfPermission(it) == android.content.pm.PackageManager.PERMISSION_GRANTED
                }
                // Without permission the button does nothing, because no permission request is
                // made from here.
                if (hasPermission) {
                    // lastLocation can deliver null, for example when no position is known yet. In
                    // that case the screen stays open and returns no result.
                    LocationServices.getFusedLocationProviderClient(context).lastLocation
                        .addOnSuccessListener { location ->
                            location ?: return@addOnSuccessListener
                            // The storage type is read from the state as it is when the location
                            // arrives. If no place is found, item is null and the screen stays
                            // open.
                            mainViewModel.onAutoLocationUpdate(location, state.storageType) { item ->
                                item?.let { resultNavigator.navigateBack(result = it) }
                            }
                        }
                }
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        // The field shows state.searchText, a TextFieldValue, but sends only the text. The view
        // model rebuilds the value with the cursor at the end.
        OutlinedTextField(
            value = state.searchText,
            onValueChange = { viewModel.onAction(LocationSearchAction.OnSearchQueryChange(it.text)) },
            label = { Text(stringResource(R.string.location_search_hint)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Row {
            TextButton(onClick = { viewModel.onAction(LocationSearchAction.OnFindAutoLocation) }) {
                Text(stringResource(R.string.location_search_my_location))
            }
            TextButton(onClick = { viewModel.onAction(LocationSearchAction.OnCreateCustomLocation) }) {
                Text(stringResource(R.string.location_search_create))
            }
            TextButton(onClick = { viewModel.onAction(LocationSearchAction.OnEditLocation) }) {
                Text(stringResource(R.string.location_search_edit))
            }
        }
        // The sections always come in this order: search results, own places, latest places.
        LazyColumn {
            locationSection(R.string.location_search_results, state.searchedLocations, viewModel)
            locationSection(R.string.location_search_custom, state.customLocations, viewModel)
            locationSection(R.string.location_search_latest, state.latestLocations, viewModel)
        }
    }
}

/**
 * Adds a bold heading and one clickable row per place to the list. An empty list adds neither, so
 * a section with no places has no heading. A click sends OnLocationClick with the item, and the
 * view model does the rest.
 */
private fun androidx.compose.foundation.lazy.LazyListScope.locationSection(
    title: Int,
    locations: List<LocationItem>,
    viewModel: LocationSearchViewModel,
) {
    if (locations.isEmpty()) return
    item { Text(stringResource(title), fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 16.dp)) }
    // The rows have no key, so they are identified by their position in the list.
    items(locations) { location ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { viewModel.onAction(LocationSearchAction.OnLocationClick(location)) }
                .padding(vertical = 12.dp)
        ) {
            Text(location.locationArea)
            // A place without a country shows only its area line.
            location.locationCountry?.let { Text(it) }
        }
        Divider()
    }
}
