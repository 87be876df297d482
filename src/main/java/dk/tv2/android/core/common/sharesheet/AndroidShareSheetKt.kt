@file:JvmName("AndroidShareSheetKt")

package dk.tv2.android.core.common.sharesheet

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import dk.tv2.android.core.common.R

/**
 * Launch a share sheet to share text content.
 *
 * @param sheet The content to be shared and the callback invoked after the share sheet is launched.
 */
fun Activity.launchTextShareSheet(sheet: AndroidShareSheet) {
    val sendIntent: Intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        putExtra(Intent.EXTRA_SUBJECT, sheet.subject)
        putExtra(Intent.EXTRA_TEXT, sheet.text)
    }

    // The chooser makes the system show the app picker every time, titled with the share string
    // resource.
    val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_button_title))
    startActivity(shareIntent, null)
    
    // Invoke the success callback - this will be triggered after launching the share sheet
    sheet.onSuccess.invoke()
}

fun Fragment.launchTextShareSheet(sheet: AndroidShareSheet) {
    // Throws if the fragment is not attached to an activity.
    requireActivity().launchTextShareSheet(sheet)
}
