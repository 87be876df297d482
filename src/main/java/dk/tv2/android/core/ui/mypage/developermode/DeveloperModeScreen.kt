/*
 * Shows a vertical list of server endpoints from the view model, one radio-button row each, and
 * marks the row whose value equals the model's serverChosen. Tapping a row or its button passes
 * that endpoint to onEndpointSelected. The model's onViewReady is called once, after the screen
 * first enters composition.
 */
package dk.tv2.android.core.ui.mypage.developermode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dk.tv2.android.core.ui.theme.coreCustomColorScheme

/**
 * The model defaults to the Hilt-provided DeveloperModeViewModel, so callers usually pass nothing.
 */
@Composable
fun DeveloperModeScreen(
    model: DeveloperModeViewModel = hiltViewModel()
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both the row's selectable modifier and the RadioButton call onEndpointSelected, so a tap
        // anywhere in the row selects the same endpoint.
        model.serverEndpoints.forEach { server ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = (model.serverChosen == server),
                        onClick = { model.onEndpointSelected(server) }
                    )
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                RadioButton(
                    selected = (model.serverChosen == server),
                    onClick = { model.onEndpointSelected(server) }
                )
                Text(
                    text = server,
                    modifier = Modifier.padding(start = 24.dp),
                    color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                    style = MaterialTheme.typography.bodyMedium.merge(),
                )
            }
        }
    }

    // Keyed on Unit, so it runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        model.onViewReady()
    }
}

@Preview
@Composable
fun DeveloperModeScreenPreview() {
    // Uses the default model argument.
    DeveloperModeScreen()
}
