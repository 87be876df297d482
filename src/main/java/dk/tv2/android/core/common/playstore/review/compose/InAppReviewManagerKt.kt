@file:JvmName("InAppReviewManagerKt")

package dk.tv2.android.core.common.playstore.review.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Composable function that remembers an [InAppReviewManager] backed by the Google Play
 * review manager of the application context.
 */
@Composable
fun rememberInAppReviewManager(): InAppReviewManager {
    // The application context is taken so the remembered manager does not hold the Activity.
    val context = LocalContext.current.applicationContext
    // With no keys, one manager is created and reused across recompositions.
    return remember {
        DefaultInAppReviewManager(
            reviewManager = ReviewManagerFactory.create(context)
        )
    }
}
