/*
 * Holds the current binding atomically; onViewBinding runs the callback only while a binding is
 * present and otherwise does nothing.
 */
package dk.tv2.android.core.common.fragment

import androidx.viewbinding.ViewBinding
import java.util.concurrent.atomic.AtomicReference

class SafeViewBinding<T : ViewBinding> : AtomicReference<T>() {
    fun onViewBinding(
        onBinding: (T) -> Unit,
    ) {
        get()?.also(onBinding)
    }
}
