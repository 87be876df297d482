/*
 * Draws a round, translucent play/pause control whose icon follows isPlaying and whose opacity
 * comes from the given AnimatableButtonState, so the caller can fade it in and out by changing
 * that state's alpha.
 */
package dk.tv2.android.core.editorial.ui.reellist.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.editorial.R

@Composable
internal fun CoreReelListPlayPauseButton(
    isPlaying: Boolean,
    state: AnimatableButtonState,
    modifier: Modifier = Modifier,
) {
    // The alpha layer comes first, so the background and the icon fade together. The 100dp corner
    // radius is clamped to half of the 72dp size, which gives a circle. The caller's modifier is
    // chained after the fixed size, so a size it sets cannot enlarge the button beyond 72dp.
    Row(
        modifier = Modifier
            .graphicsLayer(alpha = state.alpha)
            .size(72.dp)
            .background(TV2Colors.MIDNIGHT_OPACITY_700, RoundedCornerShape(100.dp))
            .then(modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 32dp icon is centred in the 72dp circle, leaving 20dp of background on each side.
        Icon(
            painter = painterResource(id = if (isPlaying) R.drawable.play else R.drawable.pause),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = Color.White,
        )
    }
}
