// Stand-in for Airship's PushManager (not served): holds the notification provider and the
// user-notifications switch; a test delivers a push through deliver(), which lets the provider
// build the notification and posts it.
package com.urbanairship.push

import android.app.NotificationManager
import android.content.Context
import com.urbanairship.push.notifications.NotificationProvider
import com.urbanairship.push.notifications.NotificationResult

class PushManager {
    /**
     * Null until the app sets one, so deliver() posts nothing; Airship starts with its own default
     * provider.
     */
    var notificationProvider: NotificationProvider? = null
    var isUserNotificationsEnabled: Boolean = false

    /** Builds and posts the notification for the message; returns the provider's result. */
    fun deliver(context: Context, message: PushMessage): NotificationResult? {
        val provider = notificationProvider ?: return null
        if (!isUserNotificationsEnabled) return null
        val arguments = provider.onCreateNotificationArguments(context, message)
        val result = provider.onCreateNotification(context, arguments)
        val notification = result.notification ?: return result
        provider.onNotificationCreated(context, notification, arguments)
        context.getSystemService(NotificationManager::class.java)!!
            .notify(arguments.notificationTag, arguments.notificationId, notification)
        return result
    }
}
