// Stand-in for Airship's AirshipConfigOptions (not served): holds the options it is given.
package com.urbanairship

import android.content.Context

class AirshipConfigOptions private constructor(
    val isPromptForPermissionOnUserNotificationsEnabled: Boolean,
    val notificationIcon: Int,
    val notificationAccentColor: Int,
    val inProduction: Boolean,
) {
    class Builder {
        private var prompt = true
        private var icon = 0
        private var accentColor = 0
        private var inProduction = false

        fun setIsPromptForPermissionOnUserNotificationsEnabled(enabled: Boolean) = apply { prompt = enabled }
        /**
         * Ignores the context; Airship's builder loads the app's airshipconfig.properties asset
         * here.
         */
        fun applyDefaultProperties(context: Context) = this
        fun setNotificationIcon(icon: Int) = apply { this.icon = icon }
        fun setNotificationAccentColor(color: Int) = apply { accentColor = color }
        fun setInProduction(inProduction: Boolean) = apply { this.inProduction = inProduction }
        fun build() = AirshipConfigOptions(prompt, icon, accentColor, inProduction)
    }
}
