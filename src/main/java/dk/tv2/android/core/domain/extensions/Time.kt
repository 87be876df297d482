/*
 * Extension helpers that test a date-time or epoch-millisecond value against a time window,
 * converting millis with the device's default time zone.
 */
package dk.tv2.android.core.domain.extensions

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.TimeZone

fun LocalDateTime.isBetween(startMilli: Long, endMilli: Long): Boolean {
    val zoneId = ZoneId.of(TimeZone.getDefault().id, ZoneId.SHORT_IDS)
    val startDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(startMilli), zoneId)
    val endDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(endMilli), zoneId)
    // Both bounds are exclusive, so a time equal to start or end gives false.
    return this.isAfter(startDate) && this.isBefore(endDate)
}

fun Long.is30DaysOrMoreFromNow(): Boolean =
    toLocalDateTime()
        .plusDays(30)
        .toMillis()
        .isBeforeNow()
