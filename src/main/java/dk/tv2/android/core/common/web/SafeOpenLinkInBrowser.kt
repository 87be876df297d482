/*
 * Opens a URL in whatever app handles a view intent for it, from an activity, a fragment or any
 * context; the activity and fragment versions delegate to the context version, which logs failures
 * instead of throwing them.
 */
package dk.tv2.android.core.common.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import timber.log.Timber

fun Activity.safeOpenLinkInBrowser(link: String, onOpenLink: (String) -> Unit = { }) {
    (this as Context).safeOpenLinkInBrowser(link, onOpenLink)
}

fun Fragment.safeOpenLinkInBrowser(link: String, onOpenLink: (String) -> Unit = { }) {
    val context = requireContext()
    context.safeOpenLinkInBrowser(link, onOpenLink)
}

/**
 * The callback runs only after startActivity returns, so it is skipped when no app can handle the
 * URI or any other exception is caught.
 */
fun Context.safeOpenLinkInBrowser(link: String, onOpenLink: (String) -> Unit = { }) {
    try {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ContextCompat.startActivity(this, browserIntent, null)
        onOpenLink.invoke(link)
    } catch (e: ActivityNotFoundException) {
        Timber.e("URL is malformed.")
    } catch (e: Exception) {
        Timber.e(e.message.toString())
    }
}
