/*
 * Gives composables an InAppReviewManager backed by a Play ReviewManager built from the
 * application context.
 */
@file:JvmName("InAppReviewManagerKt")

package dk.tv2.vejr.util.review

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.google.android.play.core.review.ReviewManagerFactory

@Composable
fun rememberInAppReviewManager(): InAppReviewManager {
    val context = LocalContext.current.applicationContext

    // Without keys, the manager is created once and kept across recompositions.
    return remember {
        ReviewManagerFactory.create(context).let { reviewManager ->
            DefaultInAppReviewManager(reviewManager = reviewManager)
        }
    }
}
