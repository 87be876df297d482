/*
 * Opens a chooser of apps that handle RFC 822 email, prefilling the given address as the
 * recipient.
 */
package dk.tv2.android.core.common.intent

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat

fun AppCompatActivity.sendEmailIntent(email: String) {
    ShareCompat.IntentBuilder(this)
        .setType("message/rfc822")
        .addEmailTo(email)
        .setChooserTitle("Send email")
        .startChooser()
}
