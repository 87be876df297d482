/*
 * Airship Autopilot subclass that builds the SDK configuration and turns on user notifications
 * once Airship is ready. The configuration starts from the context's default properties. It sets
 * the app's notification icon and accent colour, always runs in production mode, and does not
 * prompt for permission when notifications are enabled.
 */
package dk.tv2.android.core.common.airship

import android.content.Context

import androidx.core.content.ContextCompat

import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship

import dk.tv2.android.core.common.R

import timber.log.Timber

class AirshipAutopilot : Autopilot() {

    override fun onAirshipReady(airship: UAirship) {
        // Enabled before calling super and before the channel id is logged.
        airship.pushManager.isUserNotificationsEnabled = true
        super.onAirshipReady(airship)
        Timber.d("Nilas Airship %s %s", "Take OFF", airship.channel.id)
    }

    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        return AirshipConfigOptions.Builder()
            .setIsPromptForPermissionOnUserNotificationsEnabled(false) //Disable prompt asking for permission to show push notifications.
            .applyDefaultProperties(context)
            .setNotificationIcon(R.drawable.ic_tv2_logo_white_48dp)
            .setNotificationAccentColor(ContextCompat.getColor(context, R.color.primary))
            .setInProduction(true)
            .build()
    }
}
