/*
 * One-off navigation requests: open the morning hour picker, a location screen for a storage type,
 * or system settings.
 */
package dk.tv2.vejr.mypage.notifications

import dk.tv2.vejr.core.response.LocationStorageType

sealed class NotificationSettingsEvent {

    data object OpenMorningTimePickerDialog : NotificationSettingsEvent()

    data class OpenLocationScreen(val storageType: LocationStorageType) : NotificationSettingsEvent()

    data object OpenSystemSettings : NotificationSettingsEvent()
}
