// Stand-in for the Urban Airship SDK (com.urbanairship), not served by the package registries: only
// the members this program calls; it keeps what it is given in memory.
package com.urbanairship.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import com.urbanairship.push.notifications.NotificationArguments;
import com.urbanairship.push.notifications.NotificationProvider;
import com.urbanairship.push.notifications.NotificationResult;

public class PushManager {
    private NotificationProvider notificationProvider;

    public NotificationProvider getNotificationProvider() {
        return notificationProvider;
    }

    public void setNotificationProvider(NotificationProvider provider) {
        notificationProvider = provider;
    }

    /**
     * Delivers a push as the SDK does on receipt: the notification provider builds its
     * notification, which is posted when user notifications are on. Returns the provider's result,
     * or null when nothing was built.
     */
    public NotificationResult deliver(Context context, PushMessage message) {
        if (notificationProvider == null || !userNotificationsEnabled) {
            return null;
        }
        NotificationArguments arguments = notificationProvider.onCreateNotificationArguments(context, message);
        NotificationResult result = notificationProvider.onCreateNotification(context, arguments);
        Notification notification = result.getNotification();
        if (notification != null) {
            notificationProvider.onNotificationCreated(context, notification, arguments);
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.notify(arguments.getNotificationTag(), arguments.getNotificationId(), notification);
        }
        return result;
    }

    private boolean userNotificationsEnabled;

    public boolean isUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }
}
