/*
 * Shows an address search screen: the text field sends each query to the view model, and the view
 * model's state supplies the list of matching addresses. Tapping a row reports that address back
 * to the view model. When the state's chosen address gets a non-null geoname id, the screen
 * navigates back with that address as its result. The content composable keeps no state of its
 * own, and clearing the field sends an empty query through the same callback.
 */
package dk.tv2.vejr.locations.addresssearch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.ramcosta.composedestinations.result.ResultBackNavigator
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.compose.noRippleClickable
import dk.tv2.vejr.core.response.AddressSearchResult
import dk.tv2.vejr.locations.composables.SearchTextField

@Composable
fun AddressSearchScreen(
    resultNavigator: ResultBackNavigator<AddressSearchResult>,
    model: AddressSearchViewModel = hiltViewModel()
) {
    // collectAsState recomposes this screen whenever the view model emits a new state.
    val uiState = model.state.collectAsState()
    AddressSearchScreenContent(
        state = uiState.value,
        onQueryChange = model::onQueryChange,
        onAddressClick = model::onAddressClick,
    )

    // Hand the chosen address back to the previous screen once one has been picked
    LaunchedEffect(key1 = uiState.value.chosenAddress.geonameId) {
        // The effect restarts only when the geoname id changes, so re-emitting the same choice
        // does not navigate back twice. A null id means nothing is chosen, so the effect returns
        // without navigating.
        if (uiState.value.chosenAddress.geonameId == null) {
            return@LaunchedEffect
        }
        resultNavigator.navigateBack(result = uiState.value.chosenAddress)
    }
}

@Composable
private fun AddressSearchScreenContent(
    state: AddressSearchState,
    onQueryChange: (String) -> Unit,
    onAddressClick: (AddressSearchResult) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        SearchTextField(
            searchText = state.searchText,
            onQueryChange = onQueryChange,
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 16.dp),
            onClearSearchTextInput = { onQueryChange("") },
        )
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Rows are built by index over the current list, and each row reads its own address
            // from that list.
            items(state.addresses.size) { index ->
                val addressSearchResult = state.addresses[index]
                Text(
                    modifier = Modifier
                        .padding(16.dp)
                        .noRippleClickable { onAddressClick(addressSearchResult) },
                    fontSize = FontSizes.xSmall,
                    text = addressSearchResult.name
                )
            }
        }
    }
}
