/*
 * Gives fragments a view binding without repeating the inflate and teardown code. A subclass
 * supplies an inflate function, onCreateView builds the binding and returns its root, and
 * onDestroyView drops it.
 */
package dk.tv2.android.login.utils.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment whose view is inflated through [bindingInflater]; [binding] is valid between
 * onCreateView and onDestroyView.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * A binding class's three-argument inflate fits here as a function reference.
     */
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    private var _binding: VB? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView, for
     * example from a callback that outlives the view.
     */
    protected val binding: VB
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it lets the old view be collected while the fragment itself lives on, for
        // example on the back stack.
        _binding = null
    }
}
