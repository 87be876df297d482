/*
 * Shows a full-height modal sheet where a logged-in user picks a light/dark display mode and then
 * accepts. `setupLoginDarkModeLoggedInBottomSheet` hosts the composable in a `ComposeView`. The
 * composable reads two activity-scoped view models and shows the sheet only while the sheet state
 * says it is shown. The theme comes from `UiModeViewModel`, while the option rows show the sheet
 * view model's `uiMode`. Dismissing runs the hide animation before `onClose`, accepting calls
 * `onAccept` at once, and the body appears only once a mode is known.
 */
package dk.tv2.android.core.ui.login.darkmode.loggedin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.TV2AppTheme
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.designsystem.tv2ColorScheme
import dk.tv2.android.core.login.ui.UiModeViewModel
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.mypage.darkmode.composables.DarkModeOptionRow
import dk.tv2.android.core.ui.mypage.darkmode.composables.DarkModeSwitchRow
import kotlinx.coroutines.launch

/**
 * Lets view-based screens embed the sheet; both view models fall back to their activity-scoped
 * defaults.
 */
fun ComposeView.setupLoginDarkModeLoggedInBottomSheet(appIdentifier: AppIdentifier) {
    setContent {
        LoginDarkModeLoggedInBottomSheet(appIdentifier)
    }
}

/**
 * The defaults use the hosting activity as the view model store owner, so every caller in the same
 * activity gets the same view model instances. The cast throws if that activity is not a
 * `ViewModelStoreOwner`.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginDarkModeLoggedInBottomSheet(
    appIdentifier: AppIdentifier,
    viewModel: LoginDarkModeLoggedInViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
    uiModeViewModel: UiModeViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner)
) {
    // `uiMode` themes the sheet, while `state.uiMode` drives which option is selected. They can
    // differ while the user is still choosing.
    val uiMode by uiModeViewModel.uiMode.collectAsState()
    val state by viewModel.state.collectAsState()
    // Skipping the partially expanded stop makes the sheet open at full height and hide in a
    // single step.
    val sheetState = androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // `hide()` suspends until the slide-out animation ends, so `onClose` runs only after the sheet
    // has left the screen. If the coroutine is cancelled during the animation, `onClose` is not
    // called.
    fun onHideBottomSheet() {
        scope.launch {
            sheetState.hide()
            viewModel.onClose()
        }
    }

    // While `isShown` is false, the whole sheet is left out of composition.
    if (state.isShown) {
        TV2AppTheme(appIdentifier, uiMode) {
            // Only dismissal (swipe, outside tap or back) goes through `onHideBottomSheet`. Accept
            // is passed straight to the view model without the hide animation.
            LoginDarkModeLoggedInModalBottomSheet(
                state = sheetState,
                mode = state.uiMode,
                onAccept = viewModel::onAccept,
                onClose = ::onHideBottomSheet,
                onSetUiMode = viewModel::onSetUiMode
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LoginDarkModeLoggedInModalBottomSheet(
    state: androidx.compose.material3.SheetState,
    mode: UiMode?,
    onAccept: () -> Unit,
    onClose: () -> Unit,
    onSetUiMode: (UiMode) -> Unit
) {
    // `contentColor` matches the background, so each text below sets its own color explicitly.
    // Safe-drawing insets keep the content clear of the system bars.
    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = state,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = MaterialTheme.tv2ColorScheme.elevationsBackground,
        contentColor = MaterialTheme.tv2ColorScheme.elevationsBackground,
        dragHandle = null,
        contentWindowInsets = { WindowInsets.safeDrawing }
    ) {
        // With a null mode the sheet opens with an empty body until the view model supplies one.
        mode?.let {
            LoginDarkModeLoggedInBottomSheetContent(
                mode,
                onAccept,
                onSetUiMode
            )
        }
    }
}

/**
 * Stateless, so it can be previewed on its own. Selection changes go out through `onSetUiMode` and
 * come back as a new `mode`.
 */
@Composable
fun LoginDarkModeLoggedInBottomSheetContent(
    mode: UiMode,
    onAccept: () -> Unit,
    onSetUiMode: (UiMode) -> Unit
) {
    Box(
        modifier = Modifier
            .background(color = MaterialTheme.tv2ColorScheme.elevationsBackground)
            .padding(all = 24.dp)
    ) {
        // Scrolling keeps the accept button reachable on short screens or with large font scaling.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = stringResource(id = R.string.login_dark_mode_logged_in_title),
                color = MaterialTheme.tv2ColorScheme.neutralMidnight,
                fontSize = FontSizes.large,
                fontFamily = tv2Bold
            )
            Text(
                text = stringResource(id = R.string.login_dark_mode_logged_in_description),
                modifier = Modifier.padding(top = 12.dp),
                color = MaterialTheme.tv2ColorScheme.neutralMidnight,
                fontSize = FontSizes.small,
                fontFamily = tv2Regular
            )

            // Both rows get the same mode and callback. A change made in either row shows in both
            // once the caller passes the updated mode back.
            DarkModeOptionRow(
                uiMode = mode,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                onSetUiMode = onSetUiMode
            )

            DarkModeSwitchRow(
                uiMode = mode,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                onSetUiMode = onSetUiMode
            )

            // `contentPadding` is zeroed, so the label's position depends only on the `sizeIn`
            // minimums of 312 by 48 dp and the padding that follows them.
            Button(
                onClick = onAccept,
                elevation = null,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.tv2ColorScheme.neutralMidnight
                ),
                shape = RoundedCornerShape(30.dp),
                contentPadding = PaddingValues(0.dp),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .sizeIn(312.dp, 48.dp)
                    .padding(top = 24.dp, bottom = 32.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.login_dark_mode_logged_in_accept),
                    color = MaterialTheme.tv2ColorScheme.buttonPrimaryText,
                    fontFamily = tv2Regular,
                    fontSize = FontSizes.small
                )
            }
        }
    }
}

/**
 * Renders the content with LIGHT selected and no-op callbacks under the news theme.
 */
@Preview(showBackground = true)
@Composable
private fun ContentPreview() {
    TV2NewsTheme {
        LoginDarkModeLoggedInBottomSheetContent(
            UiMode.LIGHT, {}, {}
        )
    }
}
