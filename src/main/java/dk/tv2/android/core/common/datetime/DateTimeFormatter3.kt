/*
 * Formats dates and 24-hour times in the Danish locale through shared SimpleDateFormat instances.
 * Member extensions compare epoch-millisecond Longs with the current moment.
 */
package dk.tv2.android.core.common.datetime

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Date
import java.util.Locale

object DateTimeFormatter3 {

    private val TIME_FORMAT_24_HOUR: SimpleDateFormat =
        SimpleDateFormat("HH.mm", Locale.forLanguageTag("da"))

    fun getDayDateMonthMedium(date: Date, showYear: Boolean): String {
        return if (showYear) {
            FORMAT_DATE_MONTH_YEAR_MEDIUM.format(date)
        } else {
            FORMAT_DAY_DATE_MONTH_MEDIUM.format(date)
        }
    }

    private val FORMAT_DATE_MONTH_YEAR_MEDIUM: SimpleDateFormat =
        SimpleDateFormat("d. MMM yyyy", Locale.forLanguageTag("da"))

    private val FORMAT_DAY_DATE_MONTH_MEDIUM: SimpleDateFormat =
        SimpleDateFormat("EEEE d. MMMM", Locale.forLanguageTag("da"))

    fun getDateMonthLong(date: Date): String {
        return FORMAT_DAY_DATE_LONG.format(date)
    }

    private val FORMAT_DAY_DATE_LONG: SimpleDateFormat =
        SimpleDateFormat("d. MMMM", Locale.forLanguageTag("da"))

    /**
     * Joins the "d. MMMM" date and the "HH.mm" time with " - ", so a time of 14:05 ends the string
     * with "14.05".
     */
    fun getShortDateTime(date: Date): String {
        return getDateMonthLong(date) + " - " + getShortTime(date)
    }

    private fun getShortTime(date: Date): String {
        return TIME_FORMAT_24_HOUR.format(date)
    }

    /**
     * Public overload for epoch milliseconds: it wraps them in a Date and uses the same formatter
     * as the private Date version.
     */
    fun getShortTime(millis: Long): String {
        return TIME_FORMAT_24_HOUR.format(Date(millis))
    }

    /**
     * These are member extensions, so callers need this object in scope; a value equal to now
     * returns false from both checks.
     */
    fun Long.isBeforeNow(): Boolean {
        return this.toLocalDateTime().isBefore(LocalDateTime.now())
    }

    fun Long.isAfterNow(): Boolean {
        return this.toLocalDateTime().isAfter(LocalDateTime.now())
    }
}
