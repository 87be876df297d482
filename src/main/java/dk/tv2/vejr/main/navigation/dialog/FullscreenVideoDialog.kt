/*
 * Shows one video full-screen, centered on a black background, with playback starting on its own.
 * Closing full-screen in the player navigates up, which leaves this dialog.
 */
package dk.tv2.vejr.main.navigation.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dk.tv2.android.core.player.entity.CoreVideo
import dk.tv2.android.core.player.entity.PlayerConfiguration
import dk.tv2.android.core.player.ui.videoplayer.CoreVideoPlayer

@Composable
fun FullscreenVideoDialog(video: CoreVideo, navigator: DestinationsNavigator) {
    // Keyed on navigator, so the player gets the same callback instance across recompositions
    // until the navigator changes.
    val onBackPress: () -> Unit = remember(navigator) { { navigator.navigateUp() } }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // The full-screen and auto-play flags are fixed here; only the video differs between uses.
        CoreVideoPlayer(
            video = video, playerConfiguration = PlayerConfiguration(
                isFullScreen = true,
                isAutoPlay = true
            ),
            onCloseFullScreen = onBackPress
        )
    }
}
