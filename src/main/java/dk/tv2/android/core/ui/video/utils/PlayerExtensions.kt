/*
 * Helper extensions for a video player screen: Compose aspect-ratio modifiers, an activity
 * orientation request, a millisecond duration formatter, an ExoPlayer restart and a
 * debuggable-flag check. They are independent and share no state.
 */
package dk.tv2.android.core.ui.video.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import dk.tv2.android.core.ui.util.extension.getActivity
import java.util.concurrent.TimeUnit

fun Modifier.getVideoPlayerViewModifier(portraitMode: Boolean): Modifier {
    return if (portraitMode) {
        aspectRatio(9f / 16f)
    } else {
        aspectRatio(16f / 9f)
    }
}

fun Modifier.fullscreenModifier(height: Dp, width: Dp): Modifier {
    // Dividing one Dp by another gives a plain Float, so a 400 by 300 size yields a 4:3 ratio.
    return aspectRatio(width / height)
}

fun Context.setScreenOrientation(orientation: Int) {
    getActivity()?.requestedOrientation = orientation
}

/**
 * Minutes are the whole minutes and seconds the remainder, e.g. 125000 ms gives 2 and 125 - 120 =
 * 5, so "02:05"; minutes do not wrap at 60, so 3700000 gives "61:40".
 */
fun Long.formatDurationToMinAndSec(): String {
    return String.format(
        "%02d:%02d",
        TimeUnit.MINUTES.convert(this, TimeUnit.MILLISECONDS),
        TimeUnit.SECONDS.convert(
            this,
            TimeUnit.MILLISECONDS
        ) -
            TimeUnit.MINUTES.convert(this, TimeUnit.MILLISECONDS) *
            TimeUnit.SECONDS.convert(1, TimeUnit.MINUTES)
    )
}

fun ExoPlayer.reinitialize(): Player {
    playWhenReady = true
    prepare()
    play()
    return this
}

fun Context.isDebuggable(): Boolean {
    return applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
