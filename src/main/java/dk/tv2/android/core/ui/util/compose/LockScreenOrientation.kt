/*
 * Composable that sets the hosting activity's requested orientation while in composition. It
 * restores the earlier value when it leaves composition or before applying a new orientation.
 */
package dk.tv2.android.core.ui.util.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

import dk.tv2.android.core.ui.util.extension.getActivity

@Composable
fun LockScreenOrientation(orientation: Int) {
    val context = LocalContext.current
    DisposableEffect(orientation) {
        // With no activity reachable from the context, nothing is changed and disposal does
        // nothing.
        val activity = context.getActivity() ?: return@DisposableEffect onDispose {}
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = orientation
        onDispose {
            activity.requestedOrientation = originalOrientation
        }
    }
}
