package dk.tv2.android.core.domain.utils.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData that delivers each non-null value once and then resets itself to null.
 */
class SingleLiveData<T> : MutableLiveData<T>() {
    /**
     * A null value is never passed on, so clearing after delivery silences later observers.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) {
            it?.let {
                observer.onChanged(it)
                // Each observer registered through this method clears the value after receiving
                // it.
                value = null
            }
        }
    }
}
