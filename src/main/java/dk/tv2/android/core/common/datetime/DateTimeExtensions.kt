/*
 * Turns epoch-millisecond timestamps, dates and date-times into Danish display strings, and
 * compares them with the current moment. Most functions first convert a Long through
 * Instant.ofEpochMilli into a LocalDateTime in the system default zone. They then either format it
 * with one of the shared formatters declared here or compare its calendar date with today's. The
 * relative labels in getTeaserTimestamp and getDateString are built from isAfterNow,
 * isLessThanAnHourAgo, isLessThanADayAgo and isYesterday, checked in a fixed order so the
 * narrowest match wins.
 */
package dk.tv2.android.core.common.datetime

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.stream.Collectors

val TIME_FORMAT_24_HOUR: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

val TIME_FORMAT_24_HOUR_DOT: DateTimeFormatter = DateTimeFormatter.ofPattern("HH.mm")

val TIME_FORMAT_FULL_NUMBER_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

/**
 * Formatters built without a locale take the default format locale when they are created, so month
 * and weekday names follow the device language.
 */
val TIME_FORMAT_DATE_MONTH_YEAR_LONG: DateTimeFormatter = DateTimeFormatter.ofPattern("dd. MMMM yyyy")

val TIME_FORMAT_DATE_MONTH_YEAR_MEDIUM: DateTimeFormatter = DateTimeFormatter.ofPattern("dd. MMM yyyy")

val TIME_FORMAT_DATE_MONTH_YEAR_SHORT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM-yy")

val TIME_FORMAT_DAY_DATE_MONTH_LONG: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE dd. MMMM")

val TIME_FORMAT_DAY_DATE_MONTH_MEDIUM: DateTimeFormatter = DateTimeFormatter.ofPattern("EE dd. MMM")

val TIME_FORMAT_DAY_DATE_MONTH_SHORT: DateTimeFormatter = DateTimeFormatter.ofPattern("EE dd/M")

val TIME_FORMAT_FULL_LONG: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE dd. MMMM yyyy")

val TIME_FORMAT_FULL_MEDIUM: DateTimeFormatter = DateTimeFormatter.ofPattern("EE dd. MMM yyyy")

val TIME_FORMAT_FULL_SHORT: DateTimeFormatter = DateTimeFormatter.ofPattern("EE dd/M-yy")

val TIME_FORMAT_DATE_MONTH_LONG: DateTimeFormatter = DateTimeFormatter.ofPattern("dd. MMMM")

val TIME_FORMAT_DATE_MONTH_MEDIUM: DateTimeFormatter = DateTimeFormatter.ofPattern("dd. MMM")

val TIME_FORMAT_DATE_MONTH_SHORT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/M")

val TIME_FORMAT_DAY_DATE_LONG: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE dd.")

val TIME_FORMAT_DAY_DATE_MEDIUM: DateTimeFormatter = DateTimeFormatter.ofPattern("EE dd.")

/**
 * These formatters fix month and weekday names to Danish whatever the device locale; text in
 * single quotes in the patterns below is printed literally.
 */
val FORMAT_DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("d", Locale.forLanguageTag(LOCALE_DANISH))

val FORMAT_DAY_DATE_LONG: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM", Locale.forLanguageTag(LOCALE_DANISH))

val FORMAT_DATE_AND_TIME_FOR_ARTICLE_TOP: DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd.MMM 'kl.' HH.mm", Locale.forLanguageTag(
            LOCALE_DANISH
        ) )

val FORMAT_DATE_AND_TIME_FOR_ARTICLE_TOP_TODAY: DateTimeFormatter =
    DateTimeFormatter.ofPattern("'I dag kl.' HH.mm", Locale.forLanguageTag(
        LOCALE_DANISH
    ))

fun Long.toShortTime(): String {
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
            .format(TIME_FORMAT_24_HOUR)
}

fun Long.toShortTimeWithDot(): String {
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
            .format(TIME_FORMAT_24_HOUR_DOT)
}

fun Long.formatToDateString(pattern: DateTimeFormatter): String {
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
            .format(pattern)
}

/**
 * Today is judged by calendar date in the system zone, so a timestamp just after midnight gets the
 * today form and one just before midnight gets the dated form.
 */
fun Long.formatForArticleTop(): String {
    if (isToday())
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
            .format(FORMAT_DATE_AND_TIME_FOR_ARTICLE_TOP_TODAY)

    return LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
        .format(FORMAT_DATE_AND_TIME_FOR_ARTICLE_TOP)
}

fun Long.isBeforeNow(): Boolean {
    return this.toLocalDateTime().isBefore(LocalDateTime.now())
}

fun Long.isAfterNow(): Boolean {
    return this.toLocalDateTime().isAfter(LocalDateTime.now())
}

fun Long.toLocalDateTime(): LocalDateTime {
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
}

fun Long.toLocalDate(): LocalDate {
    return LocalDate.from(this.toLocalDateTime())
}

fun Long.lessThenAMinuteAgo(): String {
    return "$this sek siden"
}

fun Int.lessThenAHourAgo() = "$this min siden"

fun Date.todayDate(): String {
    val dateHourString = SimpleDateFormat("HH.mm").format(this)
    return "I dag kl. $dateHourString"
}

fun Date.yesterdayDate(): String {
    val dateHourString = SimpleDateFormat("HH.mm").format(this)
    return "I går kl. $dateHourString"
}

fun Date.thisYearDate(): String {
    // Formats in the system time zone; the first character is titlecased only when it is
    // lowercase, and an empty result is returned unchanged.
    var dateDayHourString = SimpleDateFormat("EEEE dd. MMMM", Locale("da")).format(this)
    if (dateDayHourString.isNotEmpty()) {
        dateDayHourString = (if (dateDayHourString[0].isLowerCase()) dateDayHourString[0].titlecase(
            Locale.getDefault()
        ) else dateDayHourString[0].toString()) + dateDayHourString.substring(1)
    }
    return dateDayHourString
}

fun Date.prevYearDate(): String {
    // Pattern letter y is the calendar year, which stays correct near New
    // Year.
    return SimpleDateFormat("dd. MMMM y", Locale("da")).format(this)
}

fun LocalDate.toFullNumberDate(): String {
    return this.format(TIME_FORMAT_FULL_NUMBER_DATE)
}

fun LocalDateTime.toMillis(): Long {
    return this.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
}

fun LocalDate.toMillis(): Long {
    // Midnight at the start of the date in the system zone, taken as whole epoch seconds and
    // scaled to milliseconds.
    return this.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000
}

fun Long.toLongMonthDate(): String {
    return this.toLocalDate().format(TIME_FORMAT_DATE_MONTH_LONG)
}

fun Long.toRelativeDateString(): String {
    val date = this.toLocalDate()
    val yesterday = LocalDate.now().minusDays(1)

    return when {
        yesterday.isAfter(date) -> this.formatToDateString(TIME_FORMAT_DAY_DATE_MONTH_LONG)
        LocalDate.now().isAfter(date) -> "I går"
        LocalDate.now() == date -> "I dag"
        LocalDate.now().plusDays(1) == date -> "I morgen"
        else -> this.formatToDateString(TIME_FORMAT_DAY_DATE_MONTH_LONG)
    }
}

fun LocalDate.getSelectorDay(): String {
    var day = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale("da"))
    // Capitalizes the short Danish weekday name, then drops its last character whatever that
    // character is.
    if (day.isNotEmpty()) day = day[0].uppercaseChar() + day.substring(1)
    day = day.dropLast(1)

    val dayNumberOfMonth = dayOfMonth
    var month = month.getDisplayName(TextStyle.SHORT, Locale("da"))
    month = month.removeSuffix(".")

    // Compares start-of-day values, so only the calendar date matters; for today the label
    // replaces the weekday line, while the day number and month line stay.
    return if (atStartOfDay().isEqual(LocalDate.now().atStartOfDay()))
        "I dag\n$dayNumberOfMonth. $month"
    else
        "$day\n$dayNumberOfMonth. $month"
}

fun Long.getTeaserTimestamp(): String? {
    val timestamp = this.toLocalDateTime()

    val timeNowInMillis = Instant.now().toEpochMilli()

    // Order matters here. Future timestamps return null first, so later checks only see past
    // times, which are then tested for under 60 minutes, the same calendar day and the previous
    // calendar day.
    if (this.isAfterNow())
        return null

    if (this.isLessThanAnHourAgo(timeNowInMillis))
        // Integer division floors the result: 150,000 ms ago gives 150 / 60 = 2, printed as 2 min
        // siden.
        return "${(timeNowInMillis - this) / 1000 / 60} min siden"

    if (timestamp.isLessThanADayAgo(timeNowInMillis))
        return "I dag kl. ${this.formatToDateString(TIME_FORMAT_24_HOUR_DOT)}"

    return if (timestamp.isYesterday(timeNowInMillis))
        "I går kl. ${this.formatToDateString(TIME_FORMAT_24_HOUR_DOT)}"
    else
        this.formatToDateString(TIME_FORMAT_DAY_DATE_MONTH_LONG).replaceFirstChar {
            if (it.isLowerCase())
                it.titlecase(Locale.getDefault()) else it.toString()
        }

}

fun Long.getDateString(): String {
    val timestamp = this.toLocalDateTime()

    val timeNowInMillis = Instant.now().toEpochMilli()

    return when {
        timestamp.isLessThanADayAgo(timeNowInMillis) -> "I dag"
        timestamp.isYesterday(timeNowInMillis) -> "I går"
        else -> this.formatToDateString(TIME_FORMAT_DATE_MONTH_LONG).replaceFirstChar {
            if (it.isLowerCase())
                it.titlecase(Locale.getDefault()) else it.toString()
        }
    }
}

fun Long.toTimeLeft(): String {
    val diff = this - Instant.now().toEpochMilli()

    // Example: a diff of 5,400,000 ms gives 90 whole minutes, 90 % 60 = 30, and 1 hour, so the
    // result is 1 timer og 30 min; whole days are dropped by % 24.
    val min = ((diff / (1000 * 60)) % 60).toInt()
    val hours = ((diff / (1000 * 60 * 60)) % 24).toInt()

    val hourPrefix = if (hours > 0)
        "$hours timer og "
    else
        ""

    return "$hourPrefix$min min"
}

fun Long.isLessThanAnHourAgo(now: Long): Boolean {
    // Counts whole minutes between the two local date-times, so a timestamp 59 minutes 59 seconds
    // back counts as 59 and passes.
    return ChronoUnit.MINUTES.between(this.toLocalDateTime(), now.toLocalDateTime()) < 60
}

fun LocalDateTime.isLessThanADayAgo(now: Long): Boolean {
    // True only when both fall on the same calendar date in the system zone, not whenever they are
    // within 24 hours.
    return this.toLocalDate().equals(now.toLocalDate())
}

fun LocalDateTime.isYesterday(now: Long): Boolean {
    return this.toLocalDate().equals(now.toLocalDate().minusDays(1))
}

fun Long.isToday(): Boolean {
    return this.toLocalDate().let {
        it == LocalDate.now()
    }
}

fun LocalDate.getRangeUntil(end: LocalDate): List<LocalDate> {
    return try {
        // datesUntil excludes the end, so 1 to 4 March yields 1, 2 and 3 March; an end before the
        // start throws, and the throw becomes an empty list.
        this.datesUntil(end).collect(Collectors.toList())
    } catch (ex: Exception) {
        listOf()
    }.orEmpty()
}

fun LocalDateTime.isBetween(startMilli: Long, endMilli: Long): Boolean {
    // SHORT_IDS lets three-letter default zone ids resolve to full region ids instead of throwing.
    val zoneId = ZoneId.of(TimeZone.getDefault().id, ZoneId.SHORT_IDS)
    val start: LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(startMilli), zoneId)
    val end: LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(endMilli), zoneId)

    // Both bounds are exclusive, so a time equal to start or end returns false.
    return this.isAfter(start) && this.isBefore(end)
}

fun Long.is30DaysOrMoreFromNow(): Boolean {
    // Adding 30 days and checking that the result lies before now is true only for timestamps more
    // than 30 days in the past.
    val milli = this.toLocalDateTime().plusDays(30)
    return milli.toMillis().isBeforeNow()
}

fun Long.toEpochMillis(): Long {
    // Treats the receiver as epoch seconds.
    return this.times(1000)
}

/**
 * As a const it is inlined at compile time, so the formatters above can read it even though it is
 * declared later.
 */
private const val LOCALE_DANISH = "da"
private const val THIS_YEAR_PATTERN = "EEEE dd. MMMM"
private const val OTHER_YEAR_PATTERN = "dd. MMMM Y"
private const val DAY_PATTERN = "HH.mm"
