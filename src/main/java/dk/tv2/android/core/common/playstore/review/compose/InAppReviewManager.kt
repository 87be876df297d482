package dk.tv2.android.core.common.playstore.review.compose

import android.app.Activity

import timber.log.Timber

/**
 * Interface for the in-app review manager.
 */
interface InAppReviewManager {

    /**
     * Launches the in-app review flow.
     *
     * If requesting or launching the in-app review flow fails, [onReviewRequestFail] will be called
     * with the exception of the failed task.
     *
     * @param activity The activity from which the in-app review flow will be launched.
     * @param onReviewRequestSuccess The callback that will be called if the in-app review flow was launched successfully.
     * @param onReviewRequestFail The callback that will be called if the in-app review flow failed to be launched.
     */
    fun launchReviewFlow(
        activity: Activity,
        onReviewRequestSuccess: () -> Unit = {},
        onReviewRequestFail: (Exception?) -> Unit = { Timber.e(it) }
    )
}
