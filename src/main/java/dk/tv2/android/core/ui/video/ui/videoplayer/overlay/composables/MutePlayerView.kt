/*
 * Shows a tappable 18dp mute or volume icon chosen from isMuted; the caller owns the muted state
 * and must change it in onClick for the icon to switch.
 */
package dk.tv2.android.core.ui.video.ui.videoplayer.overlay.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.util.compose.noRippleClickable

@Composable
public fun MutePlayerView(isMuted: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // The 18dp size comes before the caller's modifier, so that modifier works inside the 18dp
    // box.
    Image(
        painter = painterResource(if (isMuted) R.drawable.player_ic_mute else R.drawable.player_ic_volume),
        contentDescription = "Mute",
        modifier = Modifier
            .size(18.dp)
            .then(modifier)
            .noRippleClickable(onClick = onClick)
    )
}
