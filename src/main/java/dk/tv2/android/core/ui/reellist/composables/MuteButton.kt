/*
 * Draws a 40dp tappable area, without a ripple, that centres an 18dp speaker icon chosen by
 * isMuted: the mute drawable when true, the volume drawable when false. The composable holds no
 * state of its own, so the caller must pass the new isMuted value and handle onClick.
 */
package dk.tv2.android.core.ui.reellist.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.util.compose.noRippleClickable

@Composable
fun MuteButton(
    isMuted: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The fixed size and the click handler come before the caller's modifier. A size set by the
    // caller cannot override the 40dp, and caller padding falls inside the tappable area.
    Box(
        modifier = Modifier
            .size(40.dp)
            .noRippleClickable { onClick() }
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // The content description stays "Mute" in both states; only the drawable changes.
        Image(
            painter = if (isMuted) painterResource(id = R.drawable.player_ic_mute) else painterResource(
                id = R.drawable.player_ic_volume
            ),
            contentDescription = "Mute",
            modifier = Modifier.size(18.dp)
        )
    }
}

@Composable
@Preview
private fun MuteButtonPreview() {
    MuteButton(isMuted = false)
}
