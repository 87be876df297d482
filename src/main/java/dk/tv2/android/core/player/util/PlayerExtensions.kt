/*
 * Standalone extension helpers for playback and the app context; they keep no shared state and can
 * be called in any order.
 */
package dk.tv2.android.core.player.util

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import dk.tv2.android.core.common.activity.getActivity
import java.util.concurrent.TimeUnit

fun Context.setScreenOrientation(orientation: Int) {
    val activity = this.getActivity() ?: return
    activity.requestedOrientation = orientation
}

/**
 * Seconds are the remainder after whole minutes: 125000 ms gives 2 minutes and 125 − 120 = 5
 * seconds, printed as "02:05".
 */
fun Long.formatDurationToMinAndSec() = String.format(
    "%02d:%02d",
    TimeUnit.MINUTES.convert(this, TimeUnit.MILLISECONDS),
    TimeUnit.SECONDS.convert(this, TimeUnit.MILLISECONDS) - (TimeUnit.SECONDS.convert(1, TimeUnit.MINUTES) * TimeUnit.MINUTES.convert(this, TimeUnit.MILLISECONDS))
)

fun ExoPlayer.reinitialize(): Player {
    setWakeMode(C.WAKE_MODE_NETWORK)
    playWhenReady = true
    prepare()
    play()
    return this
}

/**
 * Infix and binds tighter than !=, so this tests the masked debuggable bit.
 */
fun Context.isDebuggable() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
