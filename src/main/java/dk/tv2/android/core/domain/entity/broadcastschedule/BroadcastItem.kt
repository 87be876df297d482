/*
 * Describes one scheduled sports broadcast as immutable data: channel, teams, tournament, start
 * and end times, plus cancellation and approximate-start flags.
 */
package dk.tv2.android.core.domain.entity.broadcastschedule

/**
 * Every field has a default, so BroadcastItem() gives blank strings, false flags, zero times and a
 * preset channelUrl.
 */
data class BroadcastItem(
    val id: String = "",
    val approximateStartTime: Boolean = false,
    val cancelled: Boolean = false,
    val channelId: String = "",
    val channelName: String = "",
    val channelLogoUrl: String = "",
    val channelUrl: String = "https://play.broadcaster.example/live/",
    val endTime: Long = 0,
    val importantInfo: String = "",
    val nationalAttendance: Boolean = false,
    val sport: String = "",
    val startTime: Long = 0,
    val teamOne: String = "",
    val teamTwo: String = "",
    val title: String = "",
    val tournamentInfo: String = "",
    val tournamentName: String = ""
)
