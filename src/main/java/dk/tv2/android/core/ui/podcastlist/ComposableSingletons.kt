/*
 * Keeps the podcast list screen's composable lambdas as single shared instances, so each use
 * passes the same object instead of building a new lambda. completedSurface puts completedText
 * inside a Surface, so the completed-episode label gets surface styling.
 */
package dk.tv2.android.core.ui.podcastlist

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.toolbar.CenterTitleAppToolBar
import dk.tv2.android.core.editorial.R
import dk.tv2.android.core.editorial.ui.podcastlist.composables.PodcastEpisodeCompletedText

@Suppress("ktlint")
internal object ComposableSingletons {
    internal object CorePodcastListScreenKt {
        // Podcasts title bar drawn on the navigation background colour
        val topBar: @Composable () -> Unit = {
            CenterTitleAppToolBar(
                stringResource(R.string.top_bar_title_podcasts),
                backgroundColor = MaterialTheme.TV2ColorScheme.baseNavigationBackground
            )
        }

        val completedText: @Composable () -> Unit = {
            PodcastEpisodeCompletedText()
        }

        /**
         * Passes the shared completedText instance as the Surface content instead of a fresh
         * lambda.
         */
        val completedSurface: @Composable () -> Unit = {
            Surface(content = completedText)
        }
    }
}
