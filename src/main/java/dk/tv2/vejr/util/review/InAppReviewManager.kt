/*
 * Launches an in-app review; by default, success is ignored and failures are logged with Timber.
 */
package dk.tv2.vejr.util.review

import android.app.Activity

import timber.log.Timber

interface InAppReviewManager {
    fun launchReviewFlow(
        activity: Activity,
        onReviewRequestSuccess: () -> Unit = {},
        onReviewRequestFail: (Exception) -> Unit = { Timber.e(it) }
    )
}
