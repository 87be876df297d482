// Stand-in for Airship's Autopilot (not served): takes off with the options the subclass gives
// (or the defaults) and calls onAirshipReady.
package com.urbanairship

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

open class Autopilot {

    open fun onAirshipReady(airship: UAirship) {}

    open fun createAirshipConfigOptions(context: Context): AirshipConfigOptions? = null

    companion object {
        /**
         * Takes off with the autopilot the manifest names in the "com.urbanairship.autopilot"
         * meta-data, else with the default options.
         */
        @JvmStatic
        fun automaticTakeOff(application: Application) {
            val className = runCatching {
                application.packageManager
                    .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
                    .metaData?.getString("com.urbanairship.autopilot")
            }.getOrNull()
            val autopilot = className?.let {
                runCatching { Class.forName(it).getDeclaredConstructor().newInstance() as Autopilot }.getOrNull()
            } ?: Autopilot()
            automaticTakeOff(application, autopilot)
        }

        @JvmStatic
        fun automaticTakeOff(application: Application, autopilot: Autopilot) {
            val options = autopilot.createAirshipConfigOptions(application)
                ?: AirshipConfigOptions.Builder().applyDefaultProperties(application).build()
            UAirship.takeOff(application, options) { autopilot.onAirshipReady(it) }
        }
    }
}
