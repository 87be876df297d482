// Stand-in for Airship's Autopilot (not served): takes off with the options the subclass gives
// (or the defaults) and calls onAirshipReady.
package com.urbanairship

import android.app.Application
import android.content.Context

open class Autopilot {

    open fun onAirshipReady(airship: UAirship) {}

    open fun createAirshipConfigOptions(context: Context): AirshipConfigOptions? = null

    companion object {
        @JvmStatic
        fun automaticTakeOff(application: Application) {
            automaticTakeOff(application, Autopilot())
        }

        @JvmStatic
        fun automaticTakeOff(application: Application, autopilot: Autopilot) {
            val options = autopilot.createAirshipConfigOptions(application)
                ?: AirshipConfigOptions.Builder().applyDefaultProperties(application).build()
            UAirship.takeOff(application, options) { autopilot.onAirshipReady(it) }
        }
    }
}
