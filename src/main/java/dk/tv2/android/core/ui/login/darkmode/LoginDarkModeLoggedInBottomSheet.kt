/*
 * Shows a modal bottom sheet in which a logged-in user picks a UI mode and then confirms it. The
 * public composable owns the sheet's shape, colours and dismissal. The internal content composable
 * draws the title, the description, two mode-selection rows and an accept button. The current mode
 * comes in as a parameter and each change leaves through onSetUiMode, so the caller holds the
 * state and must recompose with the new mode for the rows to reflect it.
 */
package dk.tv2.android.core.ui.login.darkmode

import android.content.pm.ActivityInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.domain.utils.uimode.UiMode
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.util.compose.DarkModeOptionRow
import dk.tv2.android.core.ui.util.compose.DarkModeSwitchRow
import dk.tv2.android.core.ui.util.compose.LockScreenOrientation
import dk.tv2.android.core.ui.util.compose.tv2Bold
import dk.tv2.android.core.ui.util.compose.tv2Regular
import dk.tv2.android.core.ui.theme.coreCustomColorScheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginDarkModeLoggedInBottomSheet(
    state: SheetState,
    uiMode: UiMode?,
    onAccept: () -> Unit,
    onClose: () -> Unit,
    onSetUiMode: (UiMode) -> Unit,
) {
    // Passes the portrait constant to LockScreenOrientation in the same composition that shows the
    // sheet.
    LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

    // Dismissing the sheet calls onClose. Content colour is set to the same value as the container
    // colour, so every text below sets its own colour to stay readable.
    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = state,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = MaterialTheme.coreCustomColorScheme.elevationsBackground,
        contentColor = MaterialTheme.coreCustomColorScheme.elevationsBackground,
        dragHandle = null,
    ) {
        // While uiMode is null the sheet still opens but has no body, so the caller should supply
        // a mode before or as the sheet appears.
        if (uiMode != null) {
            LoginDarkModeLoggedInBottomSheetContent(uiMode = uiMode, onAccept = onAccept, onSetUiMode = onSetUiMode)
        }
    }
}

@Composable
internal fun LoginDarkModeLoggedInBottomSheetContent(
    uiMode: UiMode,
    onAccept: () -> Unit,
    onSetUiMode: (UiMode) -> Unit,
) {
    // The Box adds 24dp on all sides and the Column a further 16dp horizontally, giving text a
    // 40dp inset from each side edge.
    Box(
        modifier = Modifier
            .background(MaterialTheme.coreCustomColorScheme.elevationsBackground)
            .padding(24.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Vertical scrolling keeps the accept button reachable when the title, description and
        // rows are taller than the sheet allows.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.login_dark_mode_logged_in_title),
                color = MaterialTheme.coreCustomColorScheme.neutralMidnight,
                fontSize = FontSizes.large,
                fontFamily = tv2Bold,
            )
            Text(
                text = stringResource(id = R.string.login_dark_mode_logged_in_description),
                modifier = Modifier.padding(top = 12.dp),
                color = MaterialTheme.coreCustomColorScheme.neutralMidnight,
                fontSize = FontSizes.small,
                fontFamily = tv2Regular,
            )

            // Both rows get the same uiMode and onSetUiMode, so a choice made in either one
            // reaches the caller, and both show whatever mode is passed back.
            DarkModeOptionRow(uiMode, onSetUiMode, modifier = Modifier.padding(top = 24.dp).fillMaxWidth())
            DarkModeSwitchRow(uiMode, onSetUiMode, modifier = Modifier.fillMaxWidth().padding(top = 32.dp))

            // This is the material Button rather than material3, which is why its colour is given
            // as backgroundColor. Because sizeIn comes before padding, the 312dp by 48dp minimum
            // is measured around the 24dp top and 32dp bottom padding, not inside it.
            Button(
                onClick = onAccept,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .sizeIn(minWidth = 312.dp, minHeight = 48.dp)
                    .padding(top = 24.dp, bottom = 32.dp),
                elevation = null,
                shape = RoundedCornerShape(30.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.coreCustomColorScheme.neutralMidnight,
                ),
                contentPadding = PaddingValues(0.dp),
                content = {
                    Text(
                        text = stringResource(id = R.string.login_dark_mode_logged_in_accept),
                        fontFamily = tv2Bold,
                        fontSize = FontSizes.std,
                        color = MaterialTheme.coreCustomColorScheme.neutralWhite,
                    )
                },
            )
        }
    }
}

/**
 * Previews only the content in dark mode inside the app theme, since the sheet itself needs a
 * SheetState.
 */
@Preview
@Composable
private fun ContentPreview() {
    CorelibrariesTheme {
        LoginDarkModeLoggedInBottomSheetContent(uiMode = UiMode.DARK, onAccept = {}, onSetUiMode = {})
    }
}
