// Stand-in for Airship's NotificationResult (not served): a built notification, or a cancel.
package com.urbanairship.push.notifications

import android.app.Notification

/**
 * Airship's NotificationResult also has a RETRY status (1) and retry(); this stub offers only OK
 * and CANCEL.
 */
class NotificationResult private constructor(val notification: Notification?, val status: Int) {
    companion object {
        const val OK = 0
        const val CANCEL = 2

        @JvmStatic
        fun notification(notification: Notification) = NotificationResult(notification, OK)

        @JvmStatic
        fun cancel() = NotificationResult(null, CANCEL)
    }
}
