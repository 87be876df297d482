// Stand-in for Airship's PushMessage (not served): a push's extras as a bundle, with the
// accessors the app reads.
package com.urbanairship.push

import android.os.Bundle

class PushMessage(private val pushBundle: Bundle) {
    val alert: String? get() = pushBundle.getString(EXTRA_ALERT)
    val title: String? get() = pushBundle.getString(EXTRA_TITLE)
    val sendId: String? get() = pushBundle.getString(EXTRA_SEND_ID)
    val extras: Set<String> get() = pushBundle.keySet()

    fun getExtra(key: String): String? = pushBundle.getString(key)
    fun getExtra(key: String, defaultValue: String): String = pushBundle.getString(key) ?: defaultValue
    fun getPushBundle(): Bundle = Bundle(pushBundle)

    companion object {
        const val EXTRA_ALERT = "com.urbanairship.push.ALERT"
        const val EXTRA_TITLE = "com.urbanairship.title"
        const val EXTRA_SEND_ID = "com.urbanairship.push.PUSH_ID"
    }
}
