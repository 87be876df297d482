/*
 * The view model's state drives the form. The address search and the map screen open as child
 * destinations, and whatever they send back goes to the view model, which fills the search result
 * that gates saving. Saving passes navigateUp as a callback, so the view model decides when the
 * screen is left.
 */
package dk.tv2.vejr.locations.customlocation

import android.location.Address
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import dk.tv2.vejr.R
import dk.tv2.vejr.core.response.AddressSearchResult
import dk.tv2.vejr.destinations.AddressSearchScreenDestination
import dk.tv2.vejr.destinations.MapSearchScreenDestination

/**
 * Make a place of one's own: find it by address or on the map, give it a name and save it.
 */
@Composable
fun CustomLocationScreen(
    navigator: DestinationsNavigator,
    onAddressResult: ResultRecipient<MapSearchScreenDestination, Address>,
    addressSearchResult: ResultRecipient<AddressSearchScreenDestination, AddressSearchResult>,
    viewModel: CustomLocationViewModel = hiltViewModel(),
) {
    // Collecting here recomposes the form whenever the view model emits a new state.
    val state by viewModel.state.collectAsState()

    // Keyed on Unit, the tracking call runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { viewModel.trackScreen() }
    // A cancelled result, such as leaving the map screen with back, is ignored, so any address
    // picked earlier is kept.
    onAddressResult.onNavResult { result ->
        if (result is NavResult.Value) viewModel.onMapAddressPicked(result.value)
    }
    addressSearchResult.onNavResult { result ->
        if (result is NavResult.Value) viewModel.onSearchAddressPicked(result.value)
    }

    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        // The field is controlled: every keystroke goes to onLocationTextChange and shows only
        // once it comes back in state.locationName.
        OutlinedTextField(
            value = state.locationName,
            onValueChange = viewModel::onLocationTextChange,
            label = { Text(stringResource(R.string.custom_location_name)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        TextButton(onClick = { navigator.navigate(AddressSearchScreenDestination) }) {
            Text(stringResource(R.string.custom_location_find_address))
        }
        TextButton(onClick = { navigator.navigate(MapSearchScreenDestination) }) {
            Text(stringResource(R.string.custom_location_find_on_map))
        }
        // The picked place's name shows only after a search result with a placeName has arrived.
        state.searchResult.placeName?.let { Text(it, modifier = Modifier.padding(vertical = 8.dp)) }
        // The button is enabled only when a urn has been picked and the name is not blank; a name
        // of three spaces, for example, keeps it disabled.
        Button(
            onClick = { viewModel.saveCustomLocation { navigator.navigateUp() } },
            enabled = state.searchResult.urn != null && state.locationName.isNotBlank(),
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(stringResource(R.string.custom_location_save))
        }
    }
}
