/*
 * Holds two composable lambdas that are built once and reused. One draws a fixed 32 dp close icon.
 * The other renders MinifiedAudioPlayer with fixed sample text, an image address and a progress
 * ratio of 0.6.
 */
package dk.tv2.android.core.editorial.ui.podcastlist.minified

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.editorial.R

internal object `ComposableSingletons$MinifiedAudioPlayerKt` {
    /**
     * Draws the close drawable at 32 dp, tinted with the design system's neutralMidnight colour.
     * Its content description comes from the overlay_play string resource.
     */
    val `lambda$1974390`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_minified_close),
            contentDescription = stringResource(R.string.overlay_play),
            modifier = Modifier.size(32.dp),
            tint = MaterialTheme.TV2ColorScheme.neutralMidnight
        )
    }
    /**
     * The no-op callbacks are wrapped in remember so that the same instances survive
     * recomposition. The values true and 0.6f are passed by position, so what they mean depends on
     * MinifiedAudioPlayer's parameter order.
     */
    val `lambda$-981905215`: @Composable () -> Unit = {
        val onClose: () -> Unit = remember { {} }
        val onPlay: () -> Unit = remember { {} }
        MinifiedAudioPlayer(
            true,
            "https://placebear.com/200/300",
            "Labas Labas Labas Labas Labas Labas Labas Labas Labas Labas Labas Labas ",
            0.6f,
            onClose,
            onPlay,
            description = "Vakaras vakaras vakaras vakaras vakaras vakaras"
        )
    }
}
