/*
 * Empties the delegate's shared binding holder when the observed lifecycle reaches ON_DESTROY, so
 * a destroyed view's binding is not kept.
 */
package dk.tv2.android.core.ui.util.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding

internal class DestroyViewBindingObserver<T : ViewBinding>(
    private val delegate: FragmentSafeViewBindingDelegate<T>
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {

        // A holder that is already empty is left as it is.
        if (delegate.safeViewBinding.get() == null)
        {
            return
        }
        delegate.safeViewBinding.set(null)
    }
}
