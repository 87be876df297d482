// Stand-in for Airship's UAirship (com.urbanairship:urbanairship-core, not served): the
// shared instance made by take-off, with its push manager and channel; ready callbacks run once
// it has taken off.
package com.urbanairship

import android.app.Application
import com.urbanairship.channel.AirshipChannel
import com.urbanairship.push.PushManager

class UAirship private constructor(val application: Application, val airshipConfigOptions: AirshipConfigOptions) {

    val pushManager = PushManager()
    val channel = AirshipChannel()

    fun interface OnReadyCallback {
        fun onAirshipReady(airship: UAirship)
    }

    companion object {
        private var instance: UAirship? = null
        private val pending = mutableListOf<OnReadyCallback>()

        @JvmStatic
        fun shared(): UAirship = instance ?: throw IllegalStateException("Take off must be called first.")

        /** Runs the callback now when Airship has taken off, else once it does. */
        @JvmStatic
        fun shared(callback: OnReadyCallback) {
            instance?.let { callback.onAirshipReady(it) } ?: pending.add(callback)
        }

        @JvmStatic
        val isFlying: Boolean get() = instance != null

        @JvmStatic
        fun takeOff(application: Application, options: AirshipConfigOptions, callback: OnReadyCallback? = null) {
            if (instance != null) return
            val airship = UAirship(application, options)
            instance = airship
            callback?.onAirshipReady(airship)
            pending.toList().also { pending.clear() }.forEach { it.onAirshipReady(airship) }
        }

        /** Lands the shared instance, so a new application can take off again (tests). */
        @JvmStatic
        fun land() {
            instance = null
            pending.clear()
        }
    }
}
