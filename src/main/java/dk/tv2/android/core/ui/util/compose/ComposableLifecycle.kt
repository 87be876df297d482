/*
 * Forwards lifecycle events of a LifecycleOwner to a callback while the calling composable stays
 * in composition. By default the owner comes from LocalLifecycleOwner.
 */
package dk.tv2.android.core.ui.util.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun ComposableLifecycle(
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) {
    // Keyed on owner: passing a different owner disposes the old effect, removing its observer,
    // and registers a fresh one.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { source, event ->
            onEvent(source, event)
        }

        // addObserver brings the new observer up to the owner's current state, so a resumed owner
        // delivers ON_CREATE, ON_START and ON_RESUME to onEvent at once.
        owner.lifecycle.addObserver(observer)

        // Removing the observer here stops the owner from calling onEvent after the composable
        // leaves composition.
        onDispose {
            owner.lifecycle.removeObserver(observer)
        }
    }
}
