/*
 * Turns a broadcast schedule response into one flat display list. Each day gives a date header
 * tagged yesterday, today, tomorrow, past or future, followed by its items grouped by start time,
 * with a time header leading each group. Each schedule item is copied into a BroadcastItem with
 * null strings made empty, then wrapped in a content item whose number reflects its live,
 * cancelled, ended or upcoming state against the current time.
 */
package dk.tv2.android.core.domain.data.network.mapper.broadcastschedule

import dk.tv2.android.core.common.datetime.DateComparisonHelper
import dk.tv2.android.core.common.datetime.DateTimeFormatter3
import dk.tv2.android.core.domain.data.network.response.broadcastschedule.BroadcastScheduleForDay
import dk.tv2.android.core.domain.data.network.response.broadcastschedule.BroadcastScheduleItem
import dk.tv2.android.core.domain.data.network.response.broadcastschedule.BroadcastScheduleResponse
import dk.tv2.android.core.domain.entity.broadcastschedule.BroadcastContentItem
import dk.tv2.android.core.domain.entity.broadcastschedule.BroadcastItem
import dk.tv2.android.core.domain.entity.broadcastschedule.BroadcastListingItem
import dk.tv2.android.core.domain.entity.broadcastschedule.HeaderItem
import dk.tv2.android.core.domain.entity.broadcastschedule.HeaderType
import dk.tv2.android.core.domain.entity.broadcastschedule.TimeHeaderItem
import java.util.Date

fun BroadcastScheduleResponse.toBroadcastSchedule(): List<BroadcastListingItem> {
    val broadcastListingItems = mutableListOf<BroadcastListingItem>()
    // Day order from the response is kept, and each day's header comes before its items.
    schedule.forEach {
        broadcastListingItems.add(it.createHeader())
        broadcastListingItems.addAll(it.createBroadcastListingItems())
    }
    return broadcastListingItems.toList()
}

internal fun BroadcastScheduleForDay.createHeader(): BroadcastListingItem {
    val date = Date(startTime)
    val text = DateTimeFormatter3.getDayDateMonthMedium(date, false)
    // Order matters: yesterday, today and tomorrow are checked before the past test, and a date
    // matching none of them counts as future.
    return when {
        DateComparisonHelper.isYesterday(date) -> {
            HeaderItem(text, HeaderType.YESTERDAY)
        }
        DateComparisonHelper.isToday(date) -> {
            HeaderItem(text, HeaderType.TODAY)
        }
        DateComparisonHelper.isTomorrow(date) -> {
            HeaderItem(text, HeaderType.TOMORROW)
        }
        DateComparisonHelper.isPastYesterday(date) -> {
            HeaderItem(text, HeaderType.PAST)
        }
        else -> {
            HeaderItem(text, HeaderType.FUTURE)
        }
    }
}

internal fun BroadcastScheduleForDay.createBroadcastListingItems(): List<BroadcastListingItem> {
    val broadcastItems = items.map { it.toBroadcastListingItem() }

    val uis = mutableListOf<BroadcastListingItem>()
    // groupBy keeps the order in which each start time first appears, and only items with the
    // exact same start time share a group. For example, items at 20:00, 20:00 and 21:00 give a
    // time header, two items, a time header and one item.
    val groupBy = broadcastItems.groupBy { it.startTime }
    groupBy.map { entry ->
        uis.add(DateTimeFormatter3.getShortTime(entry.key).toBroadcastListingTimeItem())
        entry.value.forEach {
            uis.add(it.toBroadcastListingItem())
        }
    }
    return uis.toList()
}

internal fun BroadcastScheduleItem.toBroadcastListingItem(): BroadcastItem {
    return BroadcastItem(
        id = id,
        approximateStartTime = approximateStartTime,
        cancelled = cancelled,
        channelId = channelId,
        channelName = channelName,
        channelLogoUrl = channelLogoUrl,
        channelUrl = channelUrl.orEmpty(),
        endTime = endTime ?: 0L,
        importantInfo = importantInfo.orEmpty(),
        nationalAttendance = nationalAttendance,
        sport = sport.orEmpty(),
        startTime = startTime,
        teamOne = teamOne.orEmpty(),
        teamTwo = teamTwo.orEmpty(),
        title = title.orEmpty(),
        tournamentInfo = tournamentInfo.orEmpty(),
        tournamentName = tournamentName.orEmpty()
    )
}

internal fun String.toBroadcastListingTimeItem(): BroadcastListingItem = TimeHeaderItem(this)

internal fun BroadcastItem.toBroadcastListingItem(): BroadcastListingItem {
    val time = DateTimeFormatter3.getShortTime(startTime)
    // Checks run in order, so a live item is typed 1 even if cancelled, and a cancelled item is
    // typed 3 even after it has ended.
    return when {
        DateComparisonHelper.isLive(startTime, endTime) -> {
            BroadcastContentItem(1, this, time)
        }
        cancelled -> {
            BroadcastContentItem(3, this, time)
        }
        DateTimeFormatter3.isBeforeNow(endTime) -> {
            BroadcastContentItem(4, this, time)
        }
        DateTimeFormatter3.isAfterNow(startTime) -> {
            BroadcastContentItem(2, this, time)
        }
        else -> {
            // An item that is not live, cancelled, ended or upcoming falls through to an anonymous
            // item of type -1 that carries no broadcast.
            object : BroadcastListingItem(-1) {}
        }
    }
}
