/*
 * Draws a white skip icon button whose icon and spoken label both come from isForward, and passes
 * clicks straight to the caller's onClick.
 */
package dk.tv2.android.core.player.ui.composables.overlay.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.player.R

@Composable
public fun VideoSkipButton(
    isForward: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The same flag also picks the content description below, so the icon and its accessibility
    // label always point the same way.
    val img = if (isForward) R.drawable.forward_10 else R.drawable.replay_10
    val contentDesc =
        if (isForward) stringResource(R.string.accessability_skip_forward) else stringResource(R.string.accessability_skip_back)
    // The caller's modifier goes on this outer Box and not on the button, so the caller's sizing
    // or placement wraps a fixed-size button pinned to the top-start corner.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // A 48dp touch area around the 36dp icon leaves 6dp of extra tap room on each side.
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(48.dp)
        ) {
            Icon(
                painter = painterResource(img),
                contentDescription = contentDesc,
                modifier = Modifier.size(36.dp),
                tint = Color.White
            )
        }
    }
}
