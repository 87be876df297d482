/*
 * Answers relative-time checks on Dates and epoch milliseconds against the current clock, which is
 * read anew on each call.
 */
package dk.tv2.android.core.domain.utils.date

import android.text.format.DateUtils
import dk.tv2.android.core.domain.extensions.toLocalDateTime
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date

object DateComparisonHelper {
    /**
     * @return true if the date is today otherwise false
     */
    fun isToday(date: Date) = DateUtils.isToday(date.time)

    /**
     * Shifts the date forward one day and asks if that lands today, e.g. 23:00 yesterday becomes
     * 23:00 today.
     */
    fun isYesterday(date: Date) = DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS)

    fun isTomorrow(date: Date) = DateUtils.isToday(date.time - DateUtils.DAY_IN_MILLIS)

    /**
     * Compares with the same clock time one day ago, not the start of yesterday: at Wed 10:00, Tue
     * 09:00 gives true and Tue 11:00 gives false.
     */
    fun isPastYesterday(date: Date): Boolean {
        val cal1 = Calendar.getInstance()
        cal1.time = date
        val cal2 = Calendar.getInstance()
        cal2.add(Calendar.DAY_OF_MONTH, -1)
        return cal1.before(cal2)
    }

    fun isAfterTomorrow(date: Date): Boolean {
        val cal1 = Calendar.getInstance()
        cal1.time = date
        val cal2 = Calendar.getInstance()
        cal2.add(Calendar.DAY_OF_MONTH, 1)
        return cal1.after(cal2)
    }

    fun isLive(
        startTime: Long,
        endTime: Long,
    ): Boolean {
        val currentTime = System.currentTimeMillis()
        // Start and end are both exclusive: with start 1000 and end 2000, now 1000 gives false,
        // 1001 true, and 2000 false.
        return (startTime + 1) <= currentTime && currentTime < endTime
    }

    fun isBefore(startTime: Long): Boolean {
        val now = LocalDateTime.now()
        return now.isBefore(startTime.toLocalDateTime())
    }

    fun isBetween(
        start: Long,
        end: Long,
    ): Boolean {
        val now = LocalDateTime.now()
        return now.isAfter(start.toLocalDateTime()) && now.isBefore(end.toLocalDateTime())
    }
}
