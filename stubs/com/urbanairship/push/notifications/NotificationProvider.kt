// Stand-in for Airship's NotificationProvider (not served): the app's hook that builds a push's
// notification.
package com.urbanairship.push.notifications

import android.app.Notification
import android.content.Context
import com.urbanairship.push.PushMessage

interface NotificationProvider {
    fun onCreateNotificationArguments(context: Context, message: PushMessage): NotificationArguments
    fun onCreateNotification(context: Context, arguments: NotificationArguments): NotificationResult
    fun onNotificationCreated(context: Context, notification: Notification, arguments: NotificationArguments) {}
}
