/*
 * Turns a Duration into a zero-padded clock label of minutes and seconds, with hours added when
 * asked for.
 */
package dk.tv2.android.core.common.datetime

import kotlin.ranges.coerceIn
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun Duration.toLabel(includeHours: Boolean = false): String {
    val max = if (includeHours) {
        99.toDuration(DurationUnit.HOURS) + 59.toDuration(DurationUnit.MINUTES) + 59.toDuration(DurationUnit.SECONDS)
    } else {
        59.toDuration(DurationUnit.MINUTES) + 59.toDuration(DurationUnit.SECONDS)
    }
    // Negative durations show as zero, and longer ones clamp to 59:59, or to 99:59:59 with hours;
    // for example, 75 minutes without hours shows 59:59.
    val duration = this.coerceIn(Duration.ZERO, max)
    val hours = duration.inWholeHours
    val minutes = (duration.inWholeMinutes % 60).toInt()
    val seconds = (duration.inWholeSeconds % 60).toInt()
    val nanoseconds = (duration.inWholeNanoseconds % 1_000_000_000).toInt()
    // Hours appear only when requested and when at least one whole hour remains, so 90 seconds
    // gives 01:30 either way.
    return if (includeHours && hours > 0) {
            "%02d:%02d:%02d".format(
                hours, minutes, seconds
            )
    } else {
        "%02d:%02d".format(
            minutes, seconds
        )
    }
}
