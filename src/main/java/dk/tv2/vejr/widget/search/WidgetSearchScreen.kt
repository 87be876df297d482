/*
 * Shows a search field above one list, which holds the places matching the text followed by the
 * user's own places, and saves the place that is tapped. Typing goes to
 * WidgetSearchViewModel.onQueryChange, and its answers come back through the collected StateFlows.
 * A tap calls onLocationPicked with a callback that runs only after the save. That callback then
 * leaves the screen: it finishes the activity when the activity was launched to configure a
 * widget, and otherwise goes back one step.
 */
package dk.tv2.vejr.widget.search

import android.appwidget.AppWidgetManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dk.tv2.vejr.R
import dk.tv2.vejr.util.extension.findActivity

/**
 * Choose the place of the widget [appWidgetId]; when the app was opened to set up the widget, it
 * closes again once the place is chosen.
 */
@Composable
fun WidgetSearchScreen(
    navigator: DestinationsNavigator,
    appWidgetId: Int,
    viewModel: WidgetSearchViewModel = hiltViewModel(),
) {
    // Each StateFlow is read as Compose state, so a new value recomposes the screen.
    val query by viewModel.query.collectAsState()
    val results by viewModel.results.collectAsState()
    val customLocations by viewModel.customLocations.collectAsState()
    val activity = LocalContext.current.findActivity()

    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        OutlinedTextField(
            value = query,
            onValueChange = viewModel::onQueryChange,
            label = { Text(stringResource(R.string.location_search_hint)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        LazyColumn {
            // Search results come before the user's places. With a blank query the results are
            // empty, so only the user's places show.
            items(results + customLocations) { location ->
                Text(
                    text = location.locationArea,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // A place without a geoname id is not saved and this callback never
                            // runs, so the screen stays open.
                            viewModel.onLocationPicked(appWidgetId, location) {
                                if (activity.intent?.action == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE) {
                                    activity.finish()
                                } else {
                                    navigator.navigateUp()
                                }
                            }
                        }
                        .padding(vertical = 12.dp)
                )
                Divider()
            }
        }
    }
}
