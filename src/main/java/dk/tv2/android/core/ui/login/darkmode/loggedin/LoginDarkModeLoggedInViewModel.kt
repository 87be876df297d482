/*
 * Exposes the bridge's shared state to the UI and pairs each user action with persistence.
 * Accepting or closing clears CoreDataStore's first-time-after-dark-mode-update flag, and choosing
 * a mode updates state and then saves it to UiModeDataStore. The work runs in viewModelScope, so
 * it is cancelled if the ViewModel is cleared.
 */
package dk.tv2.android.core.ui.login.darkmode.loggedin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.domain.data.datastore.CoreDataStore
import dk.tv2.android.core.login.domain.data.datastore.UiModeDataStore

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoginDarkModeLoggedInViewModel @Inject internal constructor(
    private val bridge: LoginDarkModeLoggedInBridge,
    private val coreDataStore: CoreDataStore,
    private val uiModeDataStore: UiModeDataStore,
) : ViewModel() {

    val state: StateFlow<LoginDarkModeLoggedInState> = bridge.state

    fun onAccept() {
        viewModelScope.launch {
            bridge.onAccept()
            // trackClose is false so an accept is not also logged as a dismissal; isSnackbarShown
            // set by onAccept stays true.
            bridge.onClose(trackClose = false)
            coreDataStore.setIsFirstTimeAfterDarkModeUpdate(false)
        }
    }

    fun onClose() {
        viewModelScope.launch {
            bridge.onClose()
            coreDataStore.setIsFirstTimeAfterDarkModeUpdate(false)
        }
    }

    fun onSetUiMode(uiMode: UiMode) {
        viewModelScope.launch {
            bridge.onSetUiMode(uiMode)
            uiModeDataStore.setUiMode(uiMode)
        }
    }

    fun onSnackbarShown() = bridge.onSnackbarShown()
}
