/*
 * Extension functions on Context. Some find the AppCompatActivity behind a context by unwrapping
 * ContextWrapper layers through baseContext. The others open the system notification-settings and
 * app-details screens for this app's package.
 */
package dk.tv2.android.core.common.activity

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity

/**
 * Throws IllegalStateException with "no activity" when no AppCompatActivity is found in the
 * wrapper chain.
 */
fun Context.findActivity(): AppCompatActivity =
    checkNotNull(findActivityOrNull()) { "no activity" }

/**
 * Checks each wrapper in turn and stops at the first context that is not a ContextWrapper,
 * returning null.
 */
fun Context.findActivityOrNull(): AppCompatActivity? {
    var c = this
    while (c is ContextWrapper) {
        if (c is AppCompatActivity) {
            return c
        }
        c = c.baseContext
    }
    return null
}

/**
 * Recursive form of the same search with the same result.
 */
fun Context.getActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> this.baseContext.getActivity()
    else -> null
}

fun Context.openAppNotificationSettingsScreen() {
    val intent = Intent().apply {
        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    }
    startActivity(intent)
}

/**
 * NEW_TASK allows a launch from a non-activity context, and the other two flags keep the settings
 * screen out of history and recents.
 */
fun Context.openAppSettingsScreen() {
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .addCategory(Intent.CATEGORY_DEFAULT)
            .setData(Uri.parse("package:" + packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    )
}
