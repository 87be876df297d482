/*
 * Draws a white icon button that toggles full-screen playback. The icon and the spoken label are
 * chosen from the isFullScreen flag passed in. A click only invokes onToggleClick, so the caller
 * must update that flag for the icon to change.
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
import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.TV2Colors

@Composable
fun VideoFullScreenToggleButton(
    isFullScreen: Boolean,
    onToggleClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both the icon and the label describe what a tap will do, such as minimize when already in
    // full screen.
    val iconRes = if (isFullScreen) R.drawable.minimize else R.drawable.expand
    val label = if (isFullScreen) "Turn off full screen" else "Turn on full screen"
    Box(modifier = modifier) {
        // The button is 32dp with a 24dp icon inside, leaving 4dp of margin on each side.
        IconButton(
            onClick = onToggleClick,
            modifier = Modifier.size(32.dp),
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = label,
                modifier = Modifier.size(24.dp),
                tint = TV2Colors.WHITE,
            )
        }
    }
}
