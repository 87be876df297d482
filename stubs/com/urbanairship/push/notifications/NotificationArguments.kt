// Stand-in for Airship's NotificationArguments (not served): the message with the notification
// id, tag and channel it is to be posted with.
package com.urbanairship.push.notifications

import com.urbanairship.push.PushMessage

class NotificationArguments private constructor(
    val message: PushMessage,
    val notificationId: Int,
    val notificationTag: String?,
    val notificationChannelId: String,
) {
    class Builder internal constructor(private val message: PushMessage) {
        private var id = 0
        private var tag: String? = null
        private var channelId = NotificationProvider_DEFAULT_CHANNEL

        fun setNotificationId(tag: String?, id: Int) = apply { this.tag = tag; this.id = id }
        fun setNotificationChannelId(channelId: String) = apply { this.channelId = channelId }
        fun build() = NotificationArguments(message, id, tag, channelId)
    }

    companion object {
        const val NotificationProvider_DEFAULT_CHANNEL = "com.urbanairship.default"

        @JvmStatic
        fun newBuilder(message: PushMessage) = Builder(message)
    }
}
