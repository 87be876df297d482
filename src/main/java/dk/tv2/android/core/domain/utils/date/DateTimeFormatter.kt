/*
 * Formats dates in Danish through shared SimpleDateFormat instances and compares epoch
 * milliseconds with the current time.
 */
package dk.tv2.android.core.domain.utils.date

import dk.tv2.android.core.domain.extensions.toLocalDateTime
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Date
import java.util.Locale

object DateTimeFormatter {
    /**
     * Uses a dot and a 24-hour clock, so 14:05 renders as 14.05.
     */
    private val TIME_FORMAT_24_HOUR = SimpleDateFormat("HH.mm", Locale.forLanguageTag("da"))
    private val FORMAT_DATE_MONTH_YEAR_MEDIUM =
        SimpleDateFormat("d. MMM yyyy", Locale.forLanguageTag("da"))
    private val FORMAT_DAY_DATE_MONTH_MEDIUM =
        SimpleDateFormat("EEEE d. MMMM", Locale.forLanguageTag("da"))
    private val FORMAT_DAY_DATE_LONG = SimpleDateFormat("d. MMMM", Locale.forLanguageTag("da"))

    /**
     * With showYear the result has an abbreviated month and a year but no weekday; without it, a
     * weekday and the full month name.
     */
    fun getDayDateMonthMedium(
        date: Date,
        showYear: Boolean,
    ): String =
        if (showYear) {
            FORMAT_DATE_MONTH_YEAR_MEDIUM.format(date)
        } else {
            FORMAT_DAY_DATE_MONTH_MEDIUM.format(date)
        }

    fun getDateMonthLong(date: Date): String = FORMAT_DAY_DATE_LONG.format(date)

    /**
     * Joins the long date and the time with " - ", e.g. 3 May at 14:05 gives "3. maj - 14.05".
     */
    fun getShortDateTime(date: Date): String {
        val time24Hour = date.getShortTime()
        return "${getDateMonthLong(date)} - $time24Hour"
    }

    private fun Date.getShortTime(): String = TIME_FORMAT_24_HOUR.format(this)

    fun getShortTime(time: Long): String = TIME_FORMAT_24_HOUR.format(Date(time))

    /**
     * Both this and isAfterNow return false when the value equals now.
     */
    fun Long.isBeforeNow(): Boolean = toLocalDateTime().isBefore(LocalDateTime.now())

    fun Long.isAfterNow(): Boolean = toLocalDateTime().isAfter(LocalDateTime.now())
}
