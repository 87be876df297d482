/*
 * Turns a promo link string into an Intent that opens a sibling app, its Play Store page, or the
 * link itself. uriToPackageName maps the link's custom scheme to a package name. Every returned
 * Intent carries FLAG_ACTIVITY_NEW_TASK, which lets it be started from a non-activity context.
 */
package dk.tv2.android.core.common.promo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log

fun String.getPromoIntent(context: Context): Intent? {
    val promoLocation = Uri.parse(this)
    val packageName = promoLocation.uriToPackageName()

    if (packageName != null) {
        if (!TextUtils.isEmpty(packageName) && !packageExists(context, packageName)) {
            return try {
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=${Uri.parse(this).uriToPackageName()}")
                ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            } catch (ex: Exception) {
                ex.localizedMessage?.let { Log.e("Deeplink does not work", it) }

                null
            }
        }

        // A link without a host opens the app's launcher activity, and a null from
        // getLaunchIntentForPackage is returned unchanged.
        return if (!TextUtils.isEmpty(packageName) && TextUtils.isEmpty(promoLocation.host)) {
            context.packageManager.getLaunchIntentForPackage(packageName)?.apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        } else {
            Intent(Intent.ACTION_VIEW, promoLocation).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
        }
    }

    return try {
        Intent(Intent.ACTION_VIEW, Uri.parse(this)).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
    } catch (ex: Exception) {
        ex.localizedMessage?.let { Log.e("Deeplink does not work", it) }

        null
    }
}

/**
 * There is no installation check here. A recognised scheme is opened as-is; otherwise the fallback
 * URL is used, or null if it is null or blank.
 */
fun String.getPromoIntent(fallbackUrl: String?): Intent? {
    val uri = Uri.parse(this)
    val packageName = uri.uriToPackageName()

    if (packageName != null && packageName.isNotEmpty()) {
        return Intent(Intent.ACTION_VIEW, uri).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
    }

    if (!fallbackUrl.isNullOrBlank()) {
        return Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl)).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
    }

    return null
}

/**
 * Aliases share one package. Any other scheme starting with "dk.tv2." is used as the package name,
 * and all other schemes give null.
 */
private fun Uri.uriToPackageName() = when (scheme) {
    "dk.tv2.sportscenter", "dk.tv2.sport" -> "dk.tv2.sport"
    "dk.tv2.news", "dk.tv2.nyheder", "dk.tv2.nyhederne" -> "dk.tv2.nyhedscenter"
    "dk.tv2.vejret" -> "dk.tv2.vejr"
    else -> scheme?.takeIf { it.startsWith("dk.tv2.") }
}

private fun packageExists(context: Context, packageName: String) = context.packageManager
        .getInstalledApplications(0).firstOrNull {
            it.packageName == packageName
        } != null
