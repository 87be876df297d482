/*
 * Renders the notification settings from NotificationSettingsViewModel's state and sends every tap
 * to it as a NotificationSettingsAction. Navigation runs the other way: the view model emits
 * events, and this screen turns them into navigation. The targets are the hour picker, the
 * location search or the system notification settings. Results from the picker and the search come
 * back through the two recipients and are fed in as actions.
 */
package dk.tv2.vejr.mypage.notifications

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import dk.tv2.android.core.common.flow.observeWithLifecycle
import dk.tv2.vejr.R
import dk.tv2.vejr.core.response.LocationItem
import dk.tv2.vejr.destinations.LocationSearchScreenDestination
import dk.tv2.vejr.destinations.MorningNotificationTimePickerDialogDestination

/**
 * Notification settings: the morning forecast push with its hour and place, the radar push with
 * its place, and the other push topics.
 */
@Composable
fun NotificationSettingsScreen(
    navigator: DestinationsNavigator,
    locationResult: ResultRecipient<LocationSearchScreenDestination, LocationItem>,
    morningHourResult: ResultRecipient<MorningNotificationTimePickerDialogDestination, Int>,
    viewModel: NotificationSettingsViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current

    // Only a returned value is forwarded; a cancelled result, when the user backs out, changes
    // nothing.
    locationResult.onNavResult { result ->
        if (result is NavResult.Value) viewModel.onAction(NotificationSettingsAction.OnLocationResult(result.value))
    }
    morningHourResult.onNavResult { result ->
        if (result is NavResult.Value) viewModel.onAction(NotificationSettingsAction.OnMorningHourResult(result.value))
    }
    viewModel.event.observeWithLifecycle { event ->
        when (event) {
            NotificationSettingsEvent.OpenMorningTimePickerDialog ->
                navigator.navigate(MorningNotificationTimePickerDialogDestination(hour = state.morningHour))
            is NotificationSettingsEvent.OpenLocationScreen ->
                navigator.navigate(LocationSearchScreenDestination(storageType = event.storageType))
            // The new-task flag lets startActivity run from any context; EXTRA_APP_PACKAGE opens
            // this app's own page.
            NotificationSettingsEvent.OpenSystemSettings -> context.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    // Scrolls vertically because the topic rows below can outgrow the screen.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        SettingsHeader(stringResource(R.string.notification_morning_title))
        SwitchRow(stringResource(R.string.notification_morning_switch), state.isMorningEnabled) {
            viewModel.onAction(NotificationSettingsAction.OnMorningSwitchClick(it))
        }
        // Zero-padded hour, e.g. 6 shows as "06:00".
        ClickRow(stringResource(R.string.notification_morning_time), "%02d:00".format(state.morningHour)) {
            viewModel.onAction(NotificationSettingsAction.OnMorningTimeClick)
        }
        // Both location rows use the same title string; the section header above tells them apart.
        ClickRow(stringResource(R.string.notification_location), state.morningLocationName) {
            viewModel.onAction(NotificationSettingsAction.OnMorningLocationClick)
        }
        SettingsHeader(stringResource(R.string.notification_radar_title))
        SwitchRow(stringResource(R.string.notification_radar_switch), state.isRadarEnabled) {
            viewModel.onAction(NotificationSettingsAction.OnRadarSwitchClick(it))
        }
        SwitchRow(stringResource(R.string.notification_radar_24_hours), state.isRadar24Hours) {
            viewModel.onAction(NotificationSettingsAction.OnRadar24HoursClick(it))
        }
        ClickRow(stringResource(R.string.notification_location), state.radarLocationName) {
            viewModel.onAction(NotificationSettingsAction.OnRadarLocationClick)
        }
        // The header appears only if some topic is left after the view model removed the morning
        // and radar tags.
        if (state.pushTags.isNotEmpty()) SettingsHeader(stringResource(R.string.notification_topics_title))
        state.pushTags.forEach { pushTag ->
            SwitchRow(pushTag.name.ifEmpty { pushTag.tag }, pushTag.isSelected) {
                viewModel.onAction(NotificationSettingsAction.OnPushTagSwitchClick(pushTag))
            }
        }
        // The empty value leaves the right-hand text blank.
        ClickRow(stringResource(R.string.notification_system_settings), "") {
            viewModel.onAction(NotificationSettingsAction.OnSystemSettingsClick)
        }
    }
}

@Composable
private fun SettingsHeader(title: String) {
    Text(title, fontWeight = FontWeight.Bold, modifier = Modifier.padding(start = 16.dp, top = 24.dp, bottom = 8.dp))
}

/**
 * The title takes the remaining width, which keeps the switch at the right edge; a divider follows
 * each row.
 */
@Composable
private fun SwitchRow(title: String, isChecked: Boolean, onChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, modifier = Modifier.weight(1f))
        Switch(checked = isChecked, onCheckedChange = onChange)
    }
    Divider()
}

/**
 * The whole row is clickable, padding included, since clickable comes before padding; a divider
 * follows each row.
 */
@Composable
private fun ClickRow(title: String, value: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, modifier = Modifier.weight(1f))
        Text(value)
    }
    Divider()
}
