/*
 * Asks Play for review info and, only if that request succeeds, launches the review flow on the
 * given activity. Both outcomes are only logged, so callers get no result.
 */
package dk.tv2.android.core.common.playstore.review

import android.app.Activity

import com.google.android.play.core.review.ReviewManager

import javax.inject.Inject

import timber.log.Timber

class InAppReviewHelper @Inject constructor(
    private val manager: ReviewManager
) {
    fun requestReview(activity: Activity) {
        val request = manager.requestReviewFlow()

        request.addOnCompleteListener {
            if (it.isSuccessful) {
                Timber.i("Review flow request successful")
                // launchTask is not checked, so completion is logged even when the launch failed.
                manager.launchReviewFlow(activity, it.result).addOnCompleteListener { launchTask ->
                    Timber.i("Review launch flow completed")
                }
            } else {
                Timber.i("Review flow request failed")
            }
        }
    }
}
