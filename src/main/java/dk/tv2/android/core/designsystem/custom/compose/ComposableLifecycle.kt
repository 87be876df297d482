package dk.tv2.android.core.designsystem.custom.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Composable for handling the lifecycle of a composable.
 *
 * @param isFragmentAware Whether lifecycle events should also follow the visibility of the hosting fragment.
 * @param onEvent The callback to invoke when a lifecycle event occurs.
 */
@Composable
fun ComposableLifecycle(isFragmentAware: Boolean, onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    // Either branch calls exactly one composable, so flipping the flag between recompositions
    // swaps which observer is registered.
    if (isFragmentAware) {
        FragmentAwareComposableLifecycle(onEvent)
    } else {
        NonFragmentAwareComposableLifecycle(onEvent)
    }
}

@Composable
private fun NonFragmentAwareComposableLifecycle(onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner so a new LifecycleOwner disposes the old observer and registers on the
    // new one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { source, event ->
            onEvent(source, event)
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

@Composable
private fun FragmentAwareComposableLifecycle(onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    val view = LocalLifecycleOwner.current // The LifecycleOwner for the current composition (often the host Fragment's view lifecycle owner)

    val context = LocalContext.current

    // Computed once per composition entry; a later change of context or owner is not looked up
    // again.
    val fragment = remember {
        // Walk up to the hosting activity and find the fragment whose view owns this composition
        var currentContext: Context = context
        var associatedFragment: Fragment? = null
        // Stops at the first FragmentActivity in the wrapper chain; a context that never reaches
        // one leaves the fragment null.
        while (currentContext is ContextWrapper) {
            if (currentContext is FragmentActivity) {
                associatedFragment = findFragmentByViewOwner(currentContext.supportFragmentManager, view)
                break
            }
            currentContext = currentContext.baseContext
        }
        associatedFragment
    }

    DisposableEffect(fragment) {
        // With no matching fragment, no events are ever delivered.
        if (fragment == null) return@DisposableEffect onDispose {}

        // At this point, the Fragment is guaranteed to be non-null.
        val parentFragmentManager = fragment.parentFragmentManager

        // 1. Track the last emitted event so that each change is reported only once
        var lastEvent: Lifecycle.Event? = null

        fun notifyEvent(event: Lifecycle.Event) {
            // Suppresses repeats, since the raw event and the computed visibility event can both
            // arrive for the same change.
            if (lastEvent != event) {
                lastEvent = event
                onEvent(view, event)
            }
        }

        // 2. Logic Callback: Determines the final state based on overall visibility
        val fullStateObserver = LifecycleEventObserver { _, event ->
            notifyEvent(event)
            when (event) {
                // After a start or resume, the fragment may still be hidden by a later sibling, so
                // visibility is recomputed.
                Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_START -> {
                    // Happens only when fragment is created or visible again
                    notifyEvent(computeEvent(parentFragmentManager, fragment))
                }
                else -> {
                    // No op
                }
            }
        }

        // 3. Back Stack Listener: Triggers the logic when transitions finish
        val backStackListener = FragmentManager.OnBackStackChangedListener {
            // Only call if the fragment is at least started
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // Back stack changes can hide or reveal the fragment without moving it through its
                // own lifecycle.
                notifyEvent(computeEvent(parentFragmentManager, fragment))
            }
        }

        fragment.lifecycle.addObserver(fullStateObserver)
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)

        onDispose {
            // Reports a final stop on teardown, unless stop was already the last event sent.
            notifyEvent(Lifecycle.Event.ON_STOP)
            fragment.lifecycle.removeObserver(fullStateObserver)
            parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
        }
    }
}

private fun findFragmentByViewOwner(fragmentManager: FragmentManager, owner: LifecycleOwner): Fragment? {
    for (candidate in fragmentManager.fragments) {
        if (candidate.viewLifecycleOwnerLiveData.value == owner) return candidate
        if (candidate.isAdded) {
            findFragmentByViewOwner(candidate.childFragmentManager, owner)?.let { return it }
        }
    }
    return null
}

private fun computeEvent(
    parentFragmentManager: FragmentManager,
    fragment: Fragment
): Lifecycle.Event {
    // The last added, visible fragment in the manager counts as the one on top.
    val actualFragment = parentFragmentManager.fragments.lastOrNull { fragment -> fragment.isAdded && fragment.isVisible }
    // Example: fragments [A, B], both visible; for A this yields ON_STOP and for B ON_RESUME.
    return if (actualFragment == fragment) {
        Lifecycle.Event.ON_RESUME
    } else {
        Lifecycle.Event.ON_STOP
    }
}
