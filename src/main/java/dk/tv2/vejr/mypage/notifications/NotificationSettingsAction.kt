/*
 * Defines the inputs the notification settings screen can send: clicks on the morning, radar,
 * push-tag and system-settings controls, plus results returned from the hour and location pickers.
 * Clicks without data are singleton objects, and value-carrying ones are data classes.
 */
package dk.tv2.vejr.mypage.notifications

import dk.tv2.android.core.push.domain.entity.PushTagEntity
import dk.tv2.vejr.core.response.LocationItem

sealed class NotificationSettingsAction {
    data object OnMorningTimeClick : NotificationSettingsAction()
    data class OnMorningHourResult(val hour: Int) : NotificationSettingsAction()
    data class OnMorningSwitchClick(val isEnabled: Boolean) : NotificationSettingsAction()
    data object OnMorningLocationClick : NotificationSettingsAction()
    /**
     * Both location clicks share this one result type, and the location may be null.
     */
    data class OnLocationResult(val location: LocationItem?) : NotificationSettingsAction()
    data class OnRadarSwitchClick(val isEnabled: Boolean) : NotificationSettingsAction()
    data class OnRadar24HoursClick(val is24Hours: Boolean) : NotificationSettingsAction()
    data object OnRadarLocationClick : NotificationSettingsAction()
    data class OnPushTagSwitchClick(val pushTag: PushTagEntity) : NotificationSettingsAction()

    data object OnSystemSettingsClick : NotificationSettingsAction()
}
