package dk.tv2.android.core.common.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * This implementation of MutableLiveData ensures observer is only notified once.
 * Data value is nulled out when observer has consumed the data.
 **/
class SingleLiveData<T> : MutableLiveData<T>() {
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { newValue: T? ->
            if (newValue != null) {
                observer.onChanged(newValue)
                // Clearing after delivery stops a later observer from getting the same event
                // again, and null values are skipped so the reset is not delivered as an event.
                value = null
            }
        })
    }
}
