/*
 * Finds the hosting ComponentActivity for a Context, which activityViewModel uses so that Hilt
 * view models are scoped to the activity rather than to a single screen.
 */
package dk.tv2.vejr.util.extension

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel

/**
 * The activity this context belongs to, unwrapping context wrappers; throws when there is none.
 */
fun Context.findActivity(): ComponentActivity {
    var context = this
    // Each wrapper's baseContext is one step inward. The loop ends at the first context that is
    // not a wrapper.
    while (context is ContextWrapper) {
        if (context is ComponentActivity) return context
        context = context.baseContext
    }
    // Reached for an application or service context, whose chain holds no activity.
    throw IllegalStateException("No activity found for $this")
}

/**
 * A Hilt view model scoped to the activity, so every screen shares the same instance.
 */
@Composable
inline fun <reified VM : ViewModel> activityViewModel(): VM =
    hiltViewModel(LocalContext.current.findActivity())
