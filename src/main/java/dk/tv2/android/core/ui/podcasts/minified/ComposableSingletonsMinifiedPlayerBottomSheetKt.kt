/*
 * Keeps three shared composable lambdas: an empty content block, a MinifiedPlayerBottomSheet built
 * from a freshly remembered scaffold state, PodcastEpisode.EMPTY and no-op callbacks, and a
 * wrapper that draws that sheet inside a Surface.
 */
package dk.tv2.android.core.ui.podcasts.minified

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable

import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode

/**
 * Shared composable lambdas of the minified player bottom sheet: empty sheet content and a sample sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
object `ComposableSingletons$MinifiedPlayerBottomSheetKt` {
    /**
     * Accepts the padding argument, ignores it and draws nothing.
     */
    internal val lambda_1: @Composable (PaddingValues) -> Unit = {
    }

    internal val lambda_2: @Composable () -> Unit = {
        MinifiedPlayerBottomSheet(
            scaffoldState = rememberBottomSheetScaffoldState(),
            currentEpisode = PodcastEpisode.EMPTY,
            onClick = {},
            onPlayPauseClick = {},
            onClosePlayer = { }
        )
    }

    /**
     * Must stay below lambda_2, because object properties initialize in declaration order and
     * lambda_2 would otherwise still be unset here.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Surface(content = lambda_2)
    }

}
