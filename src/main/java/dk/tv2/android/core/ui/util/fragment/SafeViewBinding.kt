/*
 * Atomic holder for a view binding; onViewBinding runs its block only while a binding is set.
 */
package dk.tv2.android.core.ui.util.fragment

import androidx.viewbinding.ViewBinding
import java.util.concurrent.atomic.AtomicReference

class SafeViewBinding<T : ViewBinding> : AtomicReference<T>() {
    fun onViewBinding(onBinding: T.() -> Unit) {
        get()?.onBinding()
    }
}
