/*
 * Keeps two composable lambdas as single shared instances, and the second wraps the first, the
 * notifications screen, in a Material 3 Surface.
 */
package dk.tv2.android.core.ui.mypage.notifications

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object `ComposableSingletons$NotificationsScreenKt` {
  internal val `lambda-1`: @Composable () -> Unit = {
    NotificationsScreen()
  }

  internal val `lambda-2`: @Composable () -> Unit = {
    Surface(content = `lambda-1`)
  }
}
