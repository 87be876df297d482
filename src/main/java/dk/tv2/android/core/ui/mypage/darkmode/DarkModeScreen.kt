/*
 * Shows the dark mode settings page. The public composable reads the stored mode from the view
 * model as state and passes it, with a login-gated setter, into a stateless content composable.
 * The content shows the option row at once, but the switch row and description only after a first
 * mode value exists.
 */
package dk.tv2.android.core.ui.mypage.darkmode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dk.tv2.android.core.domain.utils.uimode.UiMode
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.DarkModeOptionRow
import dk.tv2.android.core.ui.util.compose.DarkModeSwitchRow
import dk.tv2.android.core.ui.util.compose.tv2Regular

@Composable
fun DarkModeScreen(
    isLoggedIn: () -> Boolean,
    onShowLoginPrompt: (UiMode) -> Unit,
    onSetUiMode: (UiMode) -> Unit,
    viewModel: DarkModeViewModel = hiltViewModel(),
) {
    // The state starts at null until the flow's first emission, so the content must treat null as
    // "not loaded yet".
    val uiMode by viewModel.uiMode.collectAsState(initial = null)

    DarkModeScreenContent(
        mode = uiMode,
        onSetUiMode = { mode ->
            // Only logged-in users may change the mode; others are asked to log in first
            if (isLoggedIn()) {
                // The caller's callback and the view model both receive the mode; the view model's
                // write goes to the data store, whose flow then re-emits and updates uiMode.
                onSetUiMode(mode)
                viewModel.setUiMode(mode)
            } else {
                // Nothing is saved here; the chosen mode goes to the prompt callback instead.
                onShowLoginPrompt(mode)
            }
        },
    )
}

@Composable
private fun DarkModeScreenContent(mode: UiMode?, onSetUiMode: (UiMode) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.coreCustomColorScheme.elevationsBackground)
            .padding(top = 16.dp, bottom = 24.dp)
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The option row is given the mode even when it is still null.
        DarkModeOptionRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            uiMode = mode,
            onSetUiMode = onSetUiMode,
        )

        // The switch row and description stay hidden while the mode is null, which avoids showing
        // a switch position before the stored value is known.
        if (mode != null) {
            DarkModeSwitchRow(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .background(MaterialTheme.coreCustomColorScheme.elevationsPrimary)
                    .fillMaxWidth(),
                uiMode = mode,
                onSetUiMode = onSetUiMode,
            )
            Text(
                text = stringResource(R.string.dark_mode_description),
                style = TextStyle(fontSize = FontSizes.xSmall, color = MaterialTheme.coreCustomColorScheme.baseTextSecondary, fontFamily = tv2Regular),
                modifier = Modifier.padding(top = 16.dp)
            )
        }
    }
}

@Preview
@Composable
fun DarkModeScreenContentPreview() {
    CorelibrariesTheme {
        // A fixed DARK_THEME and a no-op setter let the non-null branch render without a view
        // model.
        DarkModeScreenContent(
            mode = UiMode.DARK_THEME,
            onSetUiMode = {},
        )
    }
}
