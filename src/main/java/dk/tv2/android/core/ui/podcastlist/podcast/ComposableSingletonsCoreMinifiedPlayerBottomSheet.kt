/*
 * Holds composable lambdas as fields of one object, so each is built only once. One lambda shows
 * the minified player sheet with an empty episode and do-nothing callbacks. Another wraps that
 * sheet in a Surface.
 */
package dk.tv2.android.core.ui.podcastlist.podcast

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable

import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$CoreMinifiedPlayerBottomSheetKt` {
    /**
     * Draws nothing and ignores the padding it receives.
     */
    val `lambda$-1877597741`: @Composable (PaddingValues) -> Unit = { }

    /**
     * Remembers a new scaffold state in each composition, so the sheet starts from its default
     * state every time.
     */
    val `lambda$-94204047`: @Composable () -> Unit = {
        val sheetScaffoldState = rememberBottomSheetScaffoldState()
        MinifiedPlayerBottomSheetContent(
            bottomSheetScaffoldState = sheetScaffoldState,
            episode = PodcastEpisode.EMPTY,
            onPlayerClick = {},
            onPlayButtonClick = {},
            onCloseButtonClick = {},
        )
    }

    val `lambda$665479510`: @Composable () -> Unit = {
        Surface(content = `lambda$-94204047`)
    }
}
