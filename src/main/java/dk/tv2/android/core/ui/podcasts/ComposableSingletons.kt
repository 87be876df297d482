/*
 * Keeps the podcasts screen's fixed composable lambdas as object fields. Each one is created once,
 * and the same instance is passed on every recomposition.
 */
package dk.tv2.android.core.ui.podcasts

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.podcasts.composables.PodcastEpisodeCompletedText
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.toolbars.CenterTitleAppToolBar

object ComposableSingletons {
    // Composable lambdas of PodcastsScreenContent kept as shared instances
    object PodcastsScreenContentKt {
        /**
         * Draws the toolbar with the podcasts title, using the navigation background colour from
         * the custom colour scheme.
         */
        internal val `lambda-1`: @Composable () -> Unit = @Composable {
            CenterTitleAppToolBar(
                stringResource(R.string.top_bar_title_podcasts),
                MaterialTheme.coreCustomColorScheme.baseNavigationBackground
            )
        }

        internal val `lambda-2`: @Composable () -> Unit = @Composable {
            PodcastEpisodeCompletedText()
        }

        /**
         * Wraps lambda-2 in a Surface and passes that same stored instance as its content, instead
         * of building a new lambda.
         */
        internal val `lambda-3`: @Composable () -> Unit = @Composable {
            Surface(content = `lambda-2`)
        }
    }
}
