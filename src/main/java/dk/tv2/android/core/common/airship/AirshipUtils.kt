/*
 * Treats the receiver string as an Airship channel tag and checks, adds or removes it on the
 * shared channel.
 */
package dk.tv2.android.core.common.airship

import com.urbanairship.UAirship

fun String?.isTagEnabled() = UAirship.shared().channel.tags.contains(this ?: "")

fun String.enableNotification() {
    UAirship.shared().channel.editTags().addTag(this).apply()
}

fun String.disableNotification() {
    UAirship.shared().channel.editTags().removeTag(this).apply()
}
