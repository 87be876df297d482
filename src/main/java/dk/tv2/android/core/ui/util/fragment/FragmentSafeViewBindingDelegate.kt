/*
 * Backs a fragment property that builds a view binding from the fragment's current view and drops
 * it when that view is destroyed. When the fragment is created, the delegate watches the view
 * lifecycle owner stream and attaches a DestroyViewBindingObserver to each new view lifecycle,
 * which clears safeViewBinding. When the fragment is destroyed, that watch is removed. Each read
 * goes through getValue, which builds a binding only while the holder is empty.
 */
package dk.tv2.android.core.ui.util.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentSafeViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, SafeViewBinding<T>> {

    /**
     * The same holder is returned on every read, so callers must check whether it holds a binding.
     */
    val safeViewBinding = SafeViewBinding<T>()

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Clears the binding whenever a view lifecycle of the fragment is destroyed.
            val viewLifecycleOwnerLiveDataObserver = Observer<LifecycleOwner?> { viewLifecycleOwner ->
                viewLifecycleOwner?.lifecycle?.addObserver(
                    DestroyViewBindingObserver(this@FragmentSafeViewBindingDelegate)
                )
            }

            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): SafeViewBinding<T> {
            if (safeViewBinding.get() == null) {
                inflateViewIfPossible(thisRef)
            }
            return safeViewBinding
    }

    private fun inflateViewIfPossible(thisRef: Fragment) {
        val viewLifecycleOwner = fragment.viewLifecycleOwnerLiveData.value
        // A missing view lifecycle owner counts as DESTROYED, so no binding is made before a view
        // exists or after it is gone.
        val currentState = viewLifecycleOwner?.lifecycle?.currentState ?: Lifecycle.State.DESTROYED
        if (currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            val view = thisRef.requireView()
            val binding = viewBindingFactory(view)
            safeViewBinding.set(binding)
        }
    }
}
