/*
 * Builds an Intent, flagged to start a new task, from a promo link string. Schemes starting with
 * "dk.tv2." are read as app package names. The Context variant then picks a store page, the app's
 * launch intent or a view intent, while the other variant falls back to a given URL for links that
 * are not app links.
 */
package dk.tv2.android.core.domain.extensions.promo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log

fun String.getIntent(context: Context): Intent? {
    var promoIntent: Intent? = null
    val uri = Uri.parse(this)
    val urlPackageName = uri.uriToPackageName()
    if (urlPackageName != null) {
        if (!TextUtils.isEmpty(urlPackageName) && !context.packageExists(urlPackageName)) {
            // App is not installed: open its Play Store page instead
            try {
                val urlApp = Uri.parse(this).uriToPackageName()
                val uri = Uri.parse("http://play.google.com/store/apps/details?id=$urlApp")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                promoIntent = intent
            } catch (ex: Exception) {
                ex.localizedMessage?.let { Log.e("Deeplink does not work", it) }
            }
        } else if (!TextUtils.isEmpty(urlPackageName) && TextUtils.isEmpty(uri.host)) {
            val intent =
                context.packageManager.getLaunchIntentForPackage(urlPackageName)
            intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            promoIntent = intent
        } else {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            promoIntent = intent
        }
    } else {
        // The scheme is absent or does not start with "dk.tv2.", as with an https link, so the
        // link is opened as a plain view intent.
        promoIntent = try {
            val promoUri = Uri.parse(this)
            val intent = Intent(Intent.ACTION_VIEW, promoUri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent
        } catch (ex: Exception) {
            ex.localizedMessage?.let { Log.e("Deeplink does not work", it) }
            null
        }
    }
    return promoIntent
}

fun String.getIntent(fallbackUrl: String?): Intent? {
    var promoIntent: Intent? = null
    val uri = Uri.parse(this)
    val urlPackageName = uri.uriToPackageName()
    // Installation is not checked here: any "dk.tv2." scheme gives a view intent on the original
    // uri, and only other links use the fallback.
    promoIntent = if (!urlPackageName.isNullOrEmpty()) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent
    } else {
        if (fallbackUrl.isNullOrBlank()) {
            null
        } else {
            val fallbackUri = Uri.parse(fallbackUrl)
            val intent = Intent(Intent.ACTION_VIEW, fallbackUri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent
        }
    }
    return promoIntent
}

private fun Uri.uriToPackageName(): String? {
    this.scheme?.let {
        // Only schemes with this prefix count as app links; all others give null.
        if (!it.startsWith("dk.tv2.")) {
            return null
        }
        var urlPackageName = it
        when (it) {
            "dk.tv2.nyhederne" -> {
                urlPackageName = "dk.tv2.nyhedscenter"
            }
            "dk.tv2.vejret" -> {
                urlPackageName = "dk.tv2.vejr"
            }
            "dk.tv2.sportscenter" -> {
                urlPackageName = "dk.tv2.sport"
            }
        }
        return urlPackageName
    }
    return null
}

private fun Context.packageExists(packageName: String): Boolean {
    // Matching is by exact package name against every installed application, listed afresh on each
    // call.
    return this.packageManager.getInstalledApplications(0).any { it.packageName == packageName }
}
