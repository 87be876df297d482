/*
 * Lifecycle observer that publishes whether the app is in the background as a StateFlow. onStart
 * sets the flag to false and onStop sets it to true. The other overrides only call the default
 * implementations.
 */
package dk.tv2.android.core.common.application

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CoreApplicationLifecycleListener : DefaultLifecycleObserver {

    /**
     * Starts as false, so collectors see the app as in the foreground until the first onStop.
     */
    private val _isInBackground = MutableStateFlow(false)
    val isInBackground: StateFlow<Boolean> =
        _isInBackground.asStateFlow()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        _isInBackground.value = false
    }

    override fun onStop(owner: LifecycleOwner) {
        _isInBackground.value = true
    }
}
