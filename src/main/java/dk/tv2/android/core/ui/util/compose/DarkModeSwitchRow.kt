/*
 * Draws a full-width row with a text label at the start and a Switch at the end that shows whether
 * the UI mode follows the system. The switch is controlled: its checked state comes only from
 * uiMode, and each toggle is passed to onSetUiMode, so the caller must store the new mode and
 * recompose for the switch to move. Colours and font come from the core theme.
 */
package dk.tv2.android.core.ui.util.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dk.tv2.android.core.domain.utils.uimode.UiMode
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme

@Composable
fun DarkModeSwitchRow(
    uiMode: UiMode,
    onSetUiMode: (uiMode: UiMode) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val followSystemUiModeString =
            stringResource(id = R.string.login_dark_mode_logged_in_switch_title)
        Text(
            text = followSystemUiModeString,
            color = MaterialTheme.coreCustomColorScheme.neutralMidnight,
            fontSize = FontSizes.small,
            fontFamily = tv2Medium,
        )
        // The weighted spacer takes all leftover width, pushing the switch to the end of the row.
        Spacer(Modifier.weight(1f))
        // Any mode other than FOLLOW_SYSTEM, such as LIGHT, shows the switch as off.
        val checked = (uiMode == UiMode.FOLLOW_SYSTEM)
        // The Switch holds no state of its own and flips on screen only after a new uiMode comes
        // back in.
        Switch(
            checked = checked,
            onCheckedChange = { isChecked ->
                if(isChecked){
                    onSetUiMode(UiMode.FOLLOW_SYSTEM)
                } else {
                    // Turning the switch off always picks LIGHT, whatever mode was set before
                    // following the system.
                    onSetUiMode(UiMode.LIGHT)
                }
            },
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.coreCustomColorScheme.neutralWhite,
                checkedTrackColor = MaterialTheme.coreCustomColorScheme.semanticsSuccess,
                uncheckedThumbColor = MaterialTheme.coreCustomColorScheme.shareButtonIconTint,
                uncheckedTrackColor = MaterialTheme.coreCustomColorScheme.neutral300,
                uncheckedBorderColor = MaterialTheme.coreCustomColorScheme.neutral500,
            )
        )
    }
}
