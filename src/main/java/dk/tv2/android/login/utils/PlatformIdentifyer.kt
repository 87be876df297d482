/*
 * Reports whether the device declares the leanback (Android TV) system feature.
 */
package dk.tv2.android.login.utils

import android.content.Context
import android.content.pm.PackageManager.FEATURE_LEANBACK

fun isDirectToTV(context: Context) : Boolean {
    return context
        .packageManager
        .hasSystemFeature(FEATURE_LEANBACK)
}
