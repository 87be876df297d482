/*
 * Immutable snapshot of the notification settings screen. It holds the push-tag toggles, the
 * morning forecast switch, hour and location name, and the radar switch, 24-hour mode and location
 * name.
 */
package dk.tv2.vejr.mypage.notifications

import dk.tv2.android.core.push.domain.entity.PushTagEntity
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class NotificationSettingsState(
    val pushTags: ImmutableList<PushTagEntity>,
    val isMorningEnabled: Boolean,
    val morningHour: Int,
    val morningLocationName: String,
    val isRadarEnabled: Boolean,
    val isRadar24Hours: Boolean,
    val radarLocationName: String
) {
    companion object {
        /**
         * Default state with every switch off, no push tags, blank location names and the morning
         * hour set to 7.
         */
        val EMPTY = NotificationSettingsState(
            pushTags = persistentListOf(),
            isMorningEnabled = false,
            morningHour = 7,
            morningLocationName = "",
            isRadarEnabled = false,
            isRadar24Hours  = false,
            radarLocationName = ""
        )
    }
}
