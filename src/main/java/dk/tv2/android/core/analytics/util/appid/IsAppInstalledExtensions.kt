/*
 * Context extensions report whether each app listed in AppIdentifier is installed by asking the
 * package manager for a launch intent for that app's package name.
 */
package dk.tv2.android.core.analytics.util.appid

import android.content.Context
import dk.tv2.android.core.common.util.AppIdentifier

/**
 * A null package manager or a package with no launchable activity both give false.
 */
fun Context.isPlayInstalled() = packageManager?.getLaunchIntentForPackage(AppIdentifier.PLAY.packageName) != null

fun Context.isSportsInstalled() = packageManager?.getLaunchIntentForPackage(AppIdentifier.SPORT.packageName) != null

fun Context.isWeatherInstalled() = packageManager?.getLaunchIntentForPackage(AppIdentifier.WEATHER.packageName) != null

fun Context.isNewsInstalled() = packageManager?.getLaunchIntentForPackage(AppIdentifier.NEWS.packageName) != null

fun Context.isTvtidInstalled() = packageManager?.getLaunchIntentForPackage(AppIdentifier.TVTID.packageName) != null
