package dk.tv2.android.core.editorial.ui.podcastlist.util

import kotlin.math.ceil

object PodcastUtil {
    /**
     * Shows the total length in minutes when playback has not started or has finished,
     * otherwise the minutes remaining.
     */
    fun getTimeLeftDisplay(duration: Int, progressRatio: Float): String {
        val totalMinutes: Int = ceil(duration.toFloat() / 60).toInt()
        // Example: duration 125 s at ratio 0.5 gives ceil(2.083 - 1.042) = 2 minutes left;
        // rounding up never shows 0 while time remains.
        val minutesLeft = ceil(duration.toFloat() / 60 - duration * progressRatio / 60).toInt()
        return if (progressRatio == 0f || progressRatio == 1f) {
            "$totalMinutes min"
        } else {
            "$minutesLeft min tilbage"
        }
    }

    /**
     * Example: 125 seconds gives "02:05"; minutes are not wrapped into hours, so 3700 gives
     * "61:40".
     */
    fun getDurationDisplay(duration: Int): String {
        val m = duration / 60
        val s = duration % 60
        return String.format("%02d:%02d", m, s)
    }
}
