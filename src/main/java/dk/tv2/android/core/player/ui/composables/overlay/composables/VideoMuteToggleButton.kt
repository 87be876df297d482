/*
 * Draws a white 24dp icon button that shows a muted or a sound icon and passes taps to the caller.
 * It holds no state, so the icon only changes when the caller passes a new isMuted after the
 * click.
 */
package dk.tv2.android.core.player.ui.composables.overlay.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.player.R

@Composable
fun VideoMuteToggleButton(
    isMuted: Boolean,
    onMuteToggleClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The spoken label names the action a tap performs, not the current state: muted gives the
    // sound_x icon with "Unmute".
    val (icon, contentDescription) = Pair(
        if (isMuted) R.drawable.sound_x else R.drawable.sound_3,
        if (isMuted) "Unmute" else "Mute"
    )

    Box(modifier = modifier) {
        IconButton(
            onClick = onMuteToggleClick,
            modifier = Modifier.size(24.dp)
        ) {
            Icon(painter = painterResource(id = icon), contentDescription = contentDescription, tint = TV2Colors.WHITE)
        }
    }
}
