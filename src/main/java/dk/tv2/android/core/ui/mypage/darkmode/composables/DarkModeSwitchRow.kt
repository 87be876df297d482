/*
 * Draws a full-width row with a label and a switch that chooses between following the system UI
 * mode and light mode. The switch keeps no state of its own: it shows the uiMode it is given and
 * reports taps through onSetUiMode, so the caller must store the new mode and recompose for the
 * switch to move.
 */
package dk.tv2.android.core.ui.mypage.darkmode.composables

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
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.tV2ColorScheme
import dk.tv2.android.core.ui.R

/**
 * Any uiMode other than FOLLOW_SYSTEM shows the switch off, so switching it on from any of those
 * picks FOLLOW_SYSTEM.
 */
@Composable
fun DarkModeSwitchRow(
    uiMode: UiMode,
    onSetUiMode: (UiMode) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label text comes from a string resource, so it follows the device locale.
        Text(
            text = stringResource(id = R.string.login_dark_mode_logged_in_switch_title),
            color = MaterialTheme.tV2ColorScheme.neutralMidnight,
            fontSize = FontSizes.small,
            fontFamily = tv2Medium,
        )
        // This weighted spacer takes all leftover width and pushes the switch to the right edge
        // whatever the label's length.
        Spacer(modifier = Modifier.weight(1f))
        // Checked follows the system setting; turning it off falls back to light mode
        Switch(
            checked = uiMode == UiMode.FOLLOW_SYSTEM,
            onCheckedChange = {
                if (it) onSetUiMode(UiMode.FOLLOW_SYSTEM) else onSetUiMode(UiMode.LIGHT)
            },
            colors = SwitchDefaults.colors(
                checkedThumbColor = TV2Colors.WHITE,
                checkedTrackColor = MaterialTheme.tV2ColorScheme.semanticLightSuccess,
                uncheckedThumbColor = MaterialTheme.tV2ColorScheme.charcoal,
                uncheckedTrackColor = MaterialTheme.tV2ColorScheme.neutral300,
                uncheckedBorderColor = MaterialTheme.tV2ColorScheme.neutral500,
            ),
        )
    }
}
