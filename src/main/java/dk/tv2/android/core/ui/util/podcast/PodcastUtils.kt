/*
 * Formats podcast lengths given in seconds as display strings.
 */
package dk.tv2.android.core.ui.util.podcast

import kotlin.math.ceil

object PodcastUtils {
    fun getTimeLeftDisplay(duration: Int, progressRatio: Float): String {
        val totalMinutes = ceil(duration.toFloat() / 60).toInt()
        // For example, 150 s at ratio 0.5 gives ceil(2.5 - 1.25) = 2 minutes left.
        val remainingMinutes = ceil(duration.toFloat() / 60 - duration * progressRatio / 60).toInt()
        return if (progressRatio == 0f) {
            "$totalMinutes min"
        } else {
            "$remainingMinutes min tilbage"
        }
    }

    fun getDurationDisplay(duration: Int): String {
        // Minutes are not capped at 59, so 3725 s shows as 62:05.
        val minutes = duration / 60
        val seconds = duration % 60
        return "%02d:%02d".format(minutes, seconds)
    }
}
