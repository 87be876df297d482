/*
 * Implements InAppReviewManager with the Play ReviewManager in two chained tasks: first request
 * review info, then launch the flow with it. A failure at either step calls onReviewRequestFail
 * with that task's exception, and only a successful launch calls onReviewRequestSuccess.
 */
package dk.tv2.android.core.common.playstore.review.compose

import android.app.Activity

import com.google.android.play.core.review.ReviewManager

internal class DefaultInAppReviewManager(
    private val reviewManager: ReviewManager
) : InAppReviewManager {
    override fun launchReviewFlow(
        activity: Activity,
        onReviewRequestSuccess: () -> Unit,
        onReviewRequestFail: (Exception?) -> Unit
    ) {
        reviewManager.requestReviewFlow().addOnCompleteListener { requestTaskResult ->
            if (requestTaskResult.isSuccessful) {
                // result is read only after isSuccessful is checked, because reading the result of
                // a failed task throws.
                reviewManager.launchReviewFlow(activity, requestTaskResult.result).addOnCompleteListener { launchTaskResult ->
                    if (launchTaskResult.isSuccessful) {
                        onReviewRequestSuccess()
                    } else {
                        onReviewRequestFail(launchTaskResult.exception)
                    }
                }
            } else {
                onReviewRequestFail(requestTaskResult.exception)
            }
        }
    }
}
