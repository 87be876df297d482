/*
 * Plays a muted video from a url on endless repeat inside an inflated PlayerView, fading it in
 * after a short delay. An ExoPlayer is built, prepared and started for each url. It is stopped on
 * lifecycle ON_STOP or when the box stops being visible, resumed on ON_RESUME or when it becomes
 * visible again, and released when the url changes or the composable is disposed. The private
 * extensions at the end guard each of these calls: play re-prepares an idle player, and stop and
 * release run only when the player reports the matching command as available.
 */
package dk.tv2.android.core.player.ui.videoplayer

import android.net.Uri
import android.view.LayoutInflater
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import dk.tv2.android.core.designsystem.custom.compose.ComposableLifecycle
import dk.tv2.android.core.player.R
import kotlinx.coroutines.delay

@Composable
fun LoopingPlayer(
    url: String,
    isFragmentAware: Boolean,
    modifier: Modifier = Modifier,
    isReel: Boolean = false,
) {
    // Starts at 0 so the video stays transparent until the delayed effect below sets it to 1; the
    // update block copies it onto the view on each recomposition.
    var alpha by remember { mutableFloatStateOf(0f) }
    // Remembered state, so the flag that dedupes visibility callbacks is kept between
    // recompositions.
    var isVideoVisible by remember { mutableStateOf(true) }
    val context = LocalContext.current
    val player = remember(url) {
        ExoPlayer.Builder(context)
            .build()
            .apply {
                repeatMode = Player.REPEAT_MODE_ALL
                volume = 0f
                setMediaItem(MediaItem.fromUri(Uri.parse(url)))
                prepare()
                play()
            }
    }
    // The lifecycle observer is registered once, so it reads the player of the current url.
    val currentPlayer by rememberUpdatedState(player)

    ComposableLifecycle(isFragmentAware) { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> currentPlayer.onPlayerPlay()
            Lifecycle.Event.ON_STOP -> currentPlayer.onPlayerStop()
            else -> Unit
        }
    }
    // The player is created once per url and released when the url changes or this composable
    // leaves the tree.
    DisposableEffect(player) { onDispose { player.onPlayerRelease() } }
    // Keyed on Unit, so the fade-in runs once when the composable enters the tree and is not
    // repeated when the url changes.
    LaunchedEffect(Unit) {
        delay(300)
        alpha = 1f
    }

    Box(
        modifier
            .onVisibilityChanged(minFractionVisible = 0f) { visible ->
                if (isVideoVisible != visible) {
                    isVideoVisible = visible
                    if (visible) {
                        player.onPlayerPlay()
                    } else {
                        player.onPlayerStop()
                    }
                }
            },
    ) {
        AndroidView(
            factory = { context ->
                (LayoutInflater.from(context).inflate(R.layout.texture_player_view, null, false) as PlayerView).also {
                    // Hidden from the first frame so nothing shows before the fade-in.
                    it.alpha = 0f
                    // Zoom fills the whole view and crops the video instead of letterboxing it.
                    if (isReel) it.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                }
            },
            modifier = Modifier.fillMaxSize(),
            onRelease = { it.player = null },
            update = {
                if (it.player != player) {
                    // Reassigned only when the url produced a new player, so the view switches to
                    // it without reattaching the same one.
                    it.player = player
                }
                it.alpha = alpha
            },
        )
    }
}

private fun ExoPlayer.onPlayerPlay() {
    if (!isPlaying) {
        // A stopped player returns to the idle state, so it has to be prepared again before play
        // can resume.
        if (playbackState == Player.STATE_IDLE) {
            prepare()
        }
        play()
    }
}

private fun ExoPlayer.onPlayerStop() {
    // Stop runs only while the player lists it as an available command.
    if (availableCommands.contains(Player.COMMAND_STOP)) {
        stop()
    }
}

private fun ExoPlayer.onPlayerRelease() {
    if (availableCommands.contains(Player.COMMAND_RELEASE)) {
        release()
    }
}
