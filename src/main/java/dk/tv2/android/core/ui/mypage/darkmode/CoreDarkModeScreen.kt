/*
 * Renders the dark-mode settings screen from the UI mode stored behind the view model.
 * CoreDarkModeScreen collects that mode as nullable state and builds one setter lambda, then
 * passes both to DarkModeScreenContent. That content always shows the option row, and shows the
 * switch row and description only once a mode is known. Every change goes through the setter: when
 * logged in, it notifies onSetUiMode and then persists the mode; otherwise it only calls
 * onShowLoginPrompt.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.sebaslogen.resaca.hiltViewModelScoped
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.mypage.darkmode.composables.DarkModeOptionRow
import dk.tv2.android.core.ui.mypage.darkmode.composables.DarkModeSwitchRow

@Composable
fun CoreDarkModeScreen(
    isLoggedIn: Boolean,
    onShowLoginPrompt: (UiMode) -> Unit,
    onSetUiMode: (UiMode) -> Unit,
    viewModel: CoreDarkModeViewModel = hiltViewModelScoped(),
) {
    // This starts as null until the data store flow emits, so the content must handle a missing
    // mode.
    val mode by viewModel.uiMode.collectAsState(null)
    // The lambda is keyed on all four captured values, so it is rebuilt when login state or a
    // callback changes instead of keeping a stale isLoggedIn.
    val setMode = remember(isLoggedIn, onShowLoginPrompt, onSetUiMode, viewModel) {
        // Only logged-in users may change the mode; others are prompted to log in
        { newMode: UiMode ->
            if (isLoggedIn) {
                // The caller is told first, then the view model starts an asynchronous write, so
                // the collected mode updates only after the data store emits.
                onSetUiMode(newMode)
                viewModel.setUiMode(newMode)
            } else {
                // Nothing is persisted here; the requested mode is only forwarded.
                onShowLoginPrompt(newMode)
            }
        }
    }
    DarkModeScreenContent(mode, setMode)
}

@Composable
internal fun DarkModeScreenContent(mode: UiMode?, onSetUiMode: (UiMode) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.TV2ColorScheme.elevationsBackground)
            .padding(top = 16.dp, bottom = 24.dp)
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DarkModeOptionRow(
            uiMode = mode,
            onSetUiMode = onSetUiMode,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        // The switch row and description need a concrete mode, so they stay hidden while the first
        // value loads, whereas the option row above accepts null.
        if (mode != null) {
            DarkModeSwitchRow(
                uiMode = mode,
                onSetUiMode = onSetUiMode,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .background(MaterialTheme.TV2ColorScheme.elevationsPrimary)
                    .fillMaxWidth()
            )
            Text(
                text = stringResource(id = R.string.dark_mode_description),
                modifier = Modifier
                    .padding(top = 16.dp),
                style = TextStyle(
                    color = MaterialTheme.TV2ColorScheme.baseTextSecondary,
                    fontSize = FontSizes.xSmall,
                    fontFamily = tv2Regular
                ),
            )
        }
    }
}

@UiModeNoSystemPreviews
@Composable
private fun DarkModeScreenContentPreview() {
    TV2NewsTheme {
    }
}
