package dk.tv2.vejr.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import dk.tv2.android.core.common.activity.getActivity

/**
 * This composable effect modifies the currently active activity's orientation,
 * setting it to the specified value as long as the [LockScreenOrientation] composable exists
 * in composition.
 *
 * @param orientation the value to set the orientation to.
 */
@Composable
fun LockScreenOrientation(orientation: Int) {
    val context = LocalContext.current
    // Keyed on orientation, so a new value first runs the old onDispose, restoring the earlier
    // orientation, before this block reads and saves it again.
    DisposableEffect(orientation) {
        // Without an activity there is nothing to lock, so the effect does nothing and disposal
        // has nothing to restore.
        val activity = context.getActivity() ?: return@DisposableEffect onDispose {}
        // Read before overwriting so disposal can put back whatever the activity had, not a fixed
        // default.
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = orientation
        onDispose {
            // Restore original orientation when view disappears
            activity.requestedOrientation = originalOrientation
        }
    }
}
