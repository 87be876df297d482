/*
 * Publishes navigation state as a read-only StateFlow: onEvent overwrites any pending event, and
 * the consumer calls onEventHandled afterwards to clear it.
 */
package dk.tv2.android.core.ui.navigation

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CoreNavigationViewModel @Inject constructor() : ViewModel() {

    private val _state = MutableStateFlow(CoreNavigationState())
    val state = _state.asStateFlow()

    fun onEvent(event: CoreNavigationState.Event) {
        _state.update {
            it.copy(event = event)
        }
    }

    fun onEventHandled(event: CoreNavigationState.Event?) {
        _state.update {
            // Clearing only on equality keeps a newer event posted in between from being lost;
            // equal data-class payloads count as the same event.
            if (it.event == event) {
                it.copy(event = null)
            } else {
                it
            }
        }
    }
}
