/*
 * Holds two reusable composable lambdas with a RowScope receiver, so they can be passed wherever
 * row-scoped content is expected; each draws one drawable tinted white and filling all available
 * space.
 */
package dk.tv2.android.core.editorial.ui.podcastlist.episode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import dk.tv2.android.core.editorial.R

object ComposableSingletonsCorePodcastEpisodeBottomSheetKt {

    /**
     * Stored once as a property of the object, so every caller shares this same lambda instance
     * rather than creating a new one on each recomposition.
     */
    internal val closeIcon: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(
                R.drawable.ic_chevron_down
            ),
            contentDescription = "Close button",
            modifier = Modifier.fillMaxSize(),
            tint = Color.White
        )
    }

    /**
     * Same layout as closeIcon; only the drawable and the accessibility description differ.
     */
    internal val bluetoothIcon: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(
                R.drawable.ic_podcast_bluetooth
            ),
            contentDescription = "Bluetooth icon",
            modifier = Modifier.fillMaxSize(),
            tint = Color.White
        )
    }
}
