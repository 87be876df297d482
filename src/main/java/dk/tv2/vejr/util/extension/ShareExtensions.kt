/*
 * Shares an article link through the system chooser, using the title as both subject and chooser
 * heading.
 */
package dk.tv2.vejr.util.extension

import android.content.Context
import android.content.Intent

/**
 * Opens the system share sheet for an article given as its (title, url) pair.
 */
fun Context.shareArticle(article: Pair<String, String>) {
    val (title, url) = article
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, title)
        putExtra(Intent.EXTRA_TEXT, url)
    }
    // The new-task flag lets a non-activity context, such as the application, start the chooser.
    startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
