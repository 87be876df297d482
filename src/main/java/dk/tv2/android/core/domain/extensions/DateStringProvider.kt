/*
 * Turns epoch-millisecond timestamps, Dates and LocalDates into Danish display strings, and turns
 * dates back into milliseconds. Most Long helpers first build a LocalDateTime in the device's
 * default zone. As a result, every today, yesterday or tomorrow decision depends on the system
 * zone and clock at the moment of the call. The relative-label functions compare that calendar
 * date with now, then fall back to the shared formatter constants.
 */
package dk.tv2.android.core.domain.extensions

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
import java.util.stream.Collectors

private const val LOCALE_DAN = "da"
private const val THIS_YEAR_DATE = "EEEE dd. MMMM"
private const val OTHER_YEAR_DATE = "dd. MMMM y"

/**
 * These formatters take no locale, so they use the default locale when they are built, and month
 * and weekday names follow the device language. The ones below that pass the "da" tag always
 * produce Danish names.
 */
val TIME_FORMAT_24_HOUR = DateTimeFormatter.ofPattern("HH:mm")
val TIME_FORMAT_24_HOUR_DOT = DateTimeFormatter.ofPattern("HH.mm")
val TIME_FORMAT_FULL_NUMBER_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd")
val TIME_FORMAT_DATE_MONTH_YEAR_LONG = DateTimeFormatter.ofPattern("dd. MMMM yyyy")
val TIME_FORMAT_DATE_MONTH_YEAR_MEDIUM = DateTimeFormatter.ofPattern("dd. MMM yyyy")
val TIME_FORMAT_DATE_MONTH_YEAR_SHORT = DateTimeFormatter.ofPattern("dd/MM-yy")

val TIME_FORMAT_DAY_DATE_MONTH_LONG = DateTimeFormatter.ofPattern("EEEE dd. MMMM")
val TIME_FORMAT_DAY_DATE_MONTH_MEDIUM = DateTimeFormatter.ofPattern("EE dd. MMM")
val TIME_FORMAT_DAY_DATE_MONTH_SHORT = DateTimeFormatter.ofPattern("EE dd/M")

val TIME_FORMAT_FULL_LONG = DateTimeFormatter.ofPattern("EEEE dd. MMMM yyyy")
val TIME_FORMAT_FULL_MEDIUM = DateTimeFormatter.ofPattern("EE dd. MMM yyyy")
val TIME_FORMAT_FULL_SHORT = DateTimeFormatter.ofPattern("EE dd/M-yy")

val TIME_FORMAT_DATE_MONTH_LONG = DateTimeFormatter.ofPattern("dd. MMMM")
val TIME_FORMAT_DATE_MONTH_MEDIUM = DateTimeFormatter.ofPattern("dd. MMM")
val TIME_FORMAT_DATE_MONTH_SHORT = DateTimeFormatter.ofPattern("dd/M")

val TIME_FORMAT_DAY_DATE_LONG = DateTimeFormatter.ofPattern("EEEE dd.")
val TIME_FORMAT_DAY_DATE_MEDIUM = DateTimeFormatter.ofPattern("EE dd.")

/**
 * The single "d" gives no zero padding, so the 5th renders as "5", while the "dd" patterns above
 * give "05".
 */
val FORMAT_DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("d", Locale.forLanguageTag(LOCALE_DAN))
val FORMAT_DAY_DATE_LONG = DateTimeFormatter.ofPattern("d MMM", Locale.forLanguageTag(LOCALE_DAN))

/**
 * The article-top formatters and the SimpleDateFormat helpers share this pattern, so editing it
 * changes both.
 */
private const val DAY_PATTERN = "HH.mm"

val FORMAT_DATE_AND_TIME_FOR_ARTICLE_TOP = DateTimeFormatter.ofPattern("dd.MMM 'kl.' $DAY_PATTERN", Locale.forLanguageTag(LOCALE_DAN))
val FORMAT_DATE_AND_TIME_FOR_ARTICLE_TOP_TODAY = DateTimeFormatter.ofPattern("'I dag kl.' $DAY_PATTERN", Locale.forLanguageTag(LOCALE_DAN))

fun Long.toShortTime(): String = LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault()).format(TIME_FORMAT_24_HOUR)

fun Long.toShortTimeWithDot(): String = LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault()).format(TIME_FORMAT_24_HOUR_DOT)

fun Long.formatToDateString(pattern: DateTimeFormatter): String =
    LocalDateTime.ofInstant(
        Instant.ofEpochMilli(this),
        ZoneId.systemDefault(),
    ).format(pattern)

fun Long.formatForArticleTop(): String =
    if (this.isToday()) {
        LocalDateTime.ofInstant(
            Instant.ofEpochMilli(this),
            ZoneId.systemDefault(),
        ).format(FORMAT_DATE_AND_TIME_FOR_ARTICLE_TOP_TODAY)
    } else {
        LocalDateTime.ofInstant(
            Instant.ofEpochMilli(this),
            ZoneId.systemDefault(),
        ).format(FORMAT_DATE_AND_TIME_FOR_ARTICLE_TOP)
    }

/**
 * Both checks compare local wall-clock times against LocalDateTime.now(), read at the moment of
 * the call.
 */
fun Long.isBeforeNow(): Boolean = this.toLocalDateTime().isBefore(LocalDateTime.now())

fun Long.isAfterNow(): Boolean = this.toLocalDateTime().isAfter(LocalDateTime.now())

fun Long.toLocalDateTime(): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())

fun Long.toLocalDate(): LocalDate = LocalDate.from(this.toLocalDateTime())

/**
 * Only appends the unit text, so the caller must pass a count it has already computed.
 */
fun Long.lessThenAMinuteAgo() = "$this sek siden"

fun Int.lessThenAHourAgo() = "$this min siden"

/**
 * Builds a new SimpleDateFormat on each call, and it formats in the default time zone.
 */
fun Date.todayDate() = "I dag kl. ${SimpleDateFormat(DAY_PATTERN).format(this)}"

fun Date.yesterdayDate() = "I går kl. ${SimpleDateFormat(DAY_PATTERN).format(this)}"

/**
 * Danish weekday names come out in lowercase, so the first character is title-cased, giving
 * "Mandag …" rather than "mandag …".
 */
fun Date.thisYearDate() =
    SimpleDateFormat(THIS_YEAR_DATE, Locale(LOCALE_DAN))
        .format(this)
        .replaceFirstChar {
            if (it.isLowerCase()) {
                it.titlecase(Locale.getDefault())
            } else {
                it.toString()
            }
        }
fun Date.prevYearDate(): String =
    SimpleDateFormat(OTHER_YEAR_DATE, Locale(LOCALE_DAN))
        .format(this)

fun LocalDate.toFullNumberDate(): String = this.format(TIME_FORMAT_FULL_NUMBER_DATE)

fun LocalDateTime.toMillis(): Long =
    this.atZone(ZoneId.systemDefault())
        .toInstant().toEpochMilli()

/**
 * Counts from the start of the day in the default zone. Because it multiplies whole seconds, the
 * result is always a multiple of 1000.
 */
fun LocalDate.toMillis(): Long =
    this.atStartOfDay(ZoneId.systemDefault())
        .toEpochSecond() * 1000

fun Long.toLongMonthDate(): String = this.toLocalDate().format(TIME_FORMAT_DATE_MONTH_LONG)

fun Long.toRelativeDateString(): String {
    val localDate = this.toLocalDate()
    val yesterday = LocalDate.now().minusDays(1)

    return when {
        yesterday.isAfter(localDate) -> this.formatToDateString(TIME_FORMAT_DAY_DATE_MONTH_LONG)

        LocalDate.now().isAfter(localDate) -> "I går"

        LocalDate.now() == localDate -> "I dag"

        LocalDate.now().plusDays(1) == localDate -> "I morgen"

        else -> this.formatToDateString(TIME_FORMAT_DAY_DATE_MONTH_LONG)
    }
}

fun LocalDate.getSelectorDay(): String {
    // The last character of the Danish short weekday name is dropped; the short month name below
    // loses its trailing dot, which May's name lacks.
    val dateDay = this.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale(LOCALE_DAN))
        .replaceFirstChar { it.uppercaseChar() }
        .dropLast(1)
    val dateMonth = this.dayOfMonth
    val dateYear = this.month.getDisplayName(TextStyle.SHORT, Locale(LOCALE_DAN))
        .removeSuffix(".")

    return when {
        LocalDate.now().atStartOfDay().isEqual(this.atStartOfDay()) -> "I dag\n$dateMonth. $dateYear"
        else -> "$dateDay\n$dateMonth. $dateYear"
    }
}

/**
 * Future timestamps return null, so later branches only see times that are now or past. Under 60
 * whole minutes gives minutes. For example, 125 s ago gives 125000 / 60000 = 2, so "2 min siden".
 * Next comes same local date, then the previous date, then a capitalised weekday date.
 */
fun Long.getTeaserTimestamp(): String? {
    val time = this.toLocalDateTime()
    val nowInMillis = Instant.now().toEpochMilli()
    return when {
        this.isAfterNow() -> null
        this.isLessThanAnHourAgo(nowInMillis) ->
            "${(nowInMillis - this) / 60_000} min siden"
        time.isLessThanADayAgo(nowInMillis) ->
            "I dag kl. ${this.formatToDateString(TIME_FORMAT_24_HOUR_DOT)}"
        time.isYesterday(nowInMillis) ->
            "I går kl. ${this.formatToDateString(TIME_FORMAT_24_HOUR_DOT)}"
        else ->
            this.formatToDateString(TIME_FORMAT_DAY_DATE_MONTH_LONG)
                .replaceFirstChar {
                    if (it.isLowerCase()) {
                        it.titlecase(Locale.getDefault())
                    } else {
                        it.toString()
                    }
                }
    }
}

fun Long.getDateString(): String? {
    val time = this.toLocalDateTime()
    val nowInMillis = Instant.now().toEpochMilli()
    return when {
        time.isLessThanADayAgo(nowInMillis) -> "I dag"
        time.isYesterday(nowInMillis) -> "I går"

        else -> this.formatToDateString(TIME_FORMAT_DATE_MONTH_LONG)
            .replaceFirstChar {
                if (it.isLowerCase()) {
                    it.titlecase(Locale.getDefault())
                } else {
                    it.toString()
                }
            }
    }
}

/**
 * Days are dropped because the hours are taken modulo 24. For example, 26 h 30 min left gives
 * 95,400,000 ms, which becomes 2 hours and 30 minutes: "2 timer og 30 min". The hour part is
 * omitted when it is zero.
 */
fun Long.toTimeLeft(): String {
    val diff = this - Instant.now().toEpochMilli()
    val minutes = ((diff / 60000) % 60).toInt()
    val timeleft = ((diff / 3600000) % 24).toInt()
    var string = ""
    if (timeleft > 0) {
        string += "$timeleft timer og "
    }
    string += "$minutes min"
    return string
}

/**
 * MINUTES.between counts only complete minutes, so 59 min 59 s counts as 59 and still returns
 * true.
 */
fun Long.isLessThanAnHourAgo(now: Long) = ChronoUnit.MINUTES
    .between(
        this.toLocalDateTime(),
        now.toLocalDateTime(),
    ) < 60

/**
 * Returns true only when both values fall on the same local calendar date, however many hours
 * apart they are.
 */
fun LocalDateTime.isLessThanADayAgo(now: Long) =
    this.toLocalDate().equals(now.toLocalDate())

fun LocalDateTime.isYesterday(now: Long) =
    this.toLocalDate().equals(now.toLocalDate().minusDays(1))

fun Long.isToday(): Boolean =
    this.toLocalDate() == LocalDate.now()

/**
 * The end date is excluded, and equal dates give an empty list. datesUntil throws
 * IllegalArgumentException when end is before this date.
 */
fun LocalDate.getRangeUntil(end: LocalDate): List<LocalDate> {
    return this.datesUntil(end).collect(Collectors.toList()) ?: emptyList()
}

/**
 * Treats the receiver as seconds. For example, 1_700 becomes 1_700_000.
 */
fun Long.toEpochMillis() = this * 1000
