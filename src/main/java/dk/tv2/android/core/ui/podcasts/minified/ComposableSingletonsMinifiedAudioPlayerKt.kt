/*
 * Holds two composable lambdas as values of a single object, so each is built once and reused
 * wherever it is referenced. The first draws a 32 dp close icon tinted with the theme's
 * neutralMidnight color. The second shows a full-size MinifiedAudioPlayer with fixed sample text,
 * artwork and progress, whose callbacks do nothing.
 */
package dk.tv2.android.core.ui.podcasts.minified

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.coreCustomColorScheme

/**
 * Shared composable lambdas of the minified audio player: the close icon and a sample player.
 */
object `ComposableSingletons$MinifiedAudioPlayerKt` {
    /**
     * Resources and the theme color are read inside the lambda, so they resolve against the
     * composition that invokes it.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_minified_close),
            contentDescription = stringResource(id = R.string.overlay_play),
            tint = MaterialTheme.coreCustomColorScheme.neutralMidnight,
            modifier = Modifier.size(32.dp)
        )
    }

    /**
     * Progress is fixed at 0.6f and both click handlers are empty, so this instance only displays
     * and never reacts to input.
     */
    internal val lambda_2: @Composable () -> Unit = {
        MinifiedAudioPlayer(
            fullSize = true,
            artwork = "https://placebear.com/200/300",
            audioCaptionText = "Labas Labas Labas Labas Labas Labas Labas Labas Labas Labas Labas Labas ",
            progress = 0.6f,
            onClick = {},
            onPlayPauseClick = {},
            eventSessionName = "Vakaras vakaras vakaras vakaras vakaras vakaras"
        )
    }

}
