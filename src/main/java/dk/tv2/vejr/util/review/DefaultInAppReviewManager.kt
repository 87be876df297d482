/*
 * Runs the Play in-app review as two chained asynchronous tasks. It first requests a ReviewInfo,
 * then launches the flow on the given activity, and reports the outcome through one of the two
 * callbacks.
 */
package dk.tv2.vejr.util.review

import android.app.Activity

import com.google.android.play.core.review.ReviewManager

class DefaultInAppReviewManager(private val reviewManager: ReviewManager) : InAppReviewManager {
    override fun launchReviewFlow(
        activity: Activity,
        onReviewRequestSuccess: () -> Unit,
        onReviewRequestFail: (Exception) -> Unit
    ) {
        // The launch may only start after the request succeeds, because it needs the ReviewInfo
        // from that result; a failed request goes straight to the failure callback.
        reviewManager.requestReviewFlow().addOnCompleteListener { requestTaskResult ->
            if (requestTaskResult.isSuccessful) {
                reviewManager.launchReviewFlow(activity, requestTaskResult.result)
                    .addOnCompleteListener { launchTaskResult ->
                        if (launchTaskResult.isSuccessful) {
                            onReviewRequestSuccess()
                        } else {
                            onReviewRequestFail(launchTaskResult.exception!!)
                        }
                    }
            } else {
                onReviewRequestFail(requestTaskResult.exception!!)
            }
        }
    }
}
