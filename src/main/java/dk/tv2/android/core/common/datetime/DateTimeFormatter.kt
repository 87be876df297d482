/*
 * Formats dates as Danish-locale text through SimpleDateFormat instances that this object creates
 * once and reuses on every call. The methods that take a Boolean pick a pattern with or without
 * the year. getDateRange instead works on epoch-millisecond Longs through the top-level java.time
 * helpers in the same package.
 */
package dk.tv2.android.core.common.datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

object DateTimeFormatter {

  private val TIME_FORMAT_24_HOUR: SimpleDateFormat =
    SimpleDateFormat("HH.mm", Locale.forLanguageTag("da"))

  @JvmStatic
  fun getDayDateMonthLong(date: Date, showYear: Boolean): String {
    // With a year, the output is the day, the full month name and a four-digit year; without one,
    // it is the full weekday name, the day and the full month name.
    return if (showYear) {
      FORMAT_DATE_MONTH_YEAR_LONG.format(date)
    } else {
      FORMAT_DAY_DATE_MONTH_LONG.format(date)
    }
  }
  private val FORMAT_DATE_MONTH_YEAR_LONG: SimpleDateFormat =
      SimpleDateFormat("d. MMMM yyyy", Locale.forLanguageTag("da"))

  private val FORMAT_DAY_DATE_MONTH_LONG: SimpleDateFormat =
      SimpleDateFormat("EEEE d. MMMM", Locale.forLanguageTag("da"))

  @JvmStatic
  fun getDayDateMonthMedium(date: Date, showYear: Boolean): String {
    // Only the year variant abbreviates the month; the pattern without a year is identical to the
    // long form.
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

  // The ranges use the java.time formatters declared at the package's top level,
  // not this object's SimpleDateFormat of the same name.
  @JvmStatic
  fun getDateRange(startDate: Long, endDate: Long): String {
    // The same-day and same-month branches build the same string; when the months differ, a line
    // break follows the dash.
    return if (isSameDay(startDate, endDate)) {
      "${startDate.formatToDateString(FORMAT_DAY)} - ${endDate.formatToDateString(dk.tv2.android.core.common.datetime.FORMAT_DAY_DATE_LONG)}"
    } else if (startDate.toLocalDate().month == endDate.toLocalDate().month) {
      "${startDate.formatToDateString(FORMAT_DAY)} - ${endDate.formatToDateString(dk.tv2.android.core.common.datetime.FORMAT_DAY_DATE_LONG)}"
    } else {
      "${startDate.formatToDateString(dk.tv2.android.core.common.datetime.FORMAT_DAY_DATE_LONG)} -\n ${endDate.formatToDateString(dk.tv2.android.core.common.datetime.FORMAT_DAY_DATE_LONG)}"
    }
  }

  private val FORMAT_DAY_DATE_LONG: SimpleDateFormat =
    SimpleDateFormat("d. MMMM", Locale.forLanguageTag("da"))

  /**
   * Compares only the calendar dates that toLocalDate returns, so the times of day are ignored.
   */
  private fun isSameDay(date1: Long, date2: Long): Boolean {
    return date1.toLocalDate().isEqual(date2.toLocalDate())
  }
}
