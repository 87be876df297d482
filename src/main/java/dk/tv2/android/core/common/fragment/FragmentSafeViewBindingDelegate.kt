/*
 * Lazily creates a view binding for a fragment and clears it when the fragment's view is
 * destroyed, so a later view gets a fresh binding. The delegate hands out one shared
 * SafeViewBinding holder. getValue fills the holder from the current view when it is empty. A
 * destroy observer attached to each new view lifecycle owner empties it. The fragment-level
 * observer listens for view lifecycle owners only between the fragment's create and destroy.
 */
package dk.tv2.android.core.common.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentSafeViewBindingDelegate<T : ViewBinding>(
    internal val fragment: Fragment,
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, SafeViewBinding<T>> {

    /**
     * The same holder is returned on every access; only its content changes.
     */
    internal val safeViewBinding = SafeViewBinding<T>()

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Clears the binding whenever the fragment's view lifecycle is destroyed
            val viewLifecycleOwnerLiveDataObserver = Observer<LifecycleOwner?> {
                it?.lifecycle?.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroy() {
                        if (safeViewBinding.get() == null) {
                            return
                        }
                        safeViewBinding.set(null)
                    }
                })
            }

            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): SafeViewBinding<T> {
        if (safeViewBinding.get() == null) {
            inflateViewIfPossible(thisRef)
        }
        return safeViewBinding
    }

    private fun inflateViewIfPossible(thisRef: Fragment) {
        // With no view lifecycle owner the state falls back to DESTROYED, which fails the
        // INITIALIZED check, so no binding is made.
        val viewLifecycle = fragment.viewLifecycleOwnerLiveData.value?.lifecycle?.currentState
            ?: Lifecycle.State.DESTROYED
        if (viewLifecycle.isAtLeast(Lifecycle.State.INITIALIZED)) {
            // requireView throws if the fragment has no view.
            safeViewBinding.set(viewBindingFactory(thisRef.requireView()))
        }
    }

}
