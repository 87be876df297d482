/*
 * Gives fragment subclasses a LiveData observing shorthand that uses the fragment as lifecycle
 * owner and skips null values.
 */
package dk.tv2.android.core.common.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

abstract class BaseComposeFragment : Fragment() {

    protected fun <T> LiveData<T>.onResult(action: (T) -> Unit) =
        observe(this@BaseComposeFragment) { it?.let(action) }
}
