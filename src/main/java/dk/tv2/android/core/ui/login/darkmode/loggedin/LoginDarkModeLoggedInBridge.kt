/*
 * Holds the dark-mode prompt's UI state in one process-wide StateFlow and posts an analytics event
 * for most user actions. Callers change state only through these methods, and each one atomically
 * copies the current state with a field changed. Accepting hides the sheet and sets the snackbar
 * flag, which stays set until onSnackbarShown clears it.
 */
package dk.tv2.android.core.ui.login.darkmode.loggedin

import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@Singleton
internal class LoginDarkModeLoggedInBridge @Inject constructor() {

    private val _state = MutableStateFlow(LoginDarkModeLoggedInState())
    val state: StateFlow<LoginDarkModeLoggedInState> = _state.asStateFlow()

    fun onShow() {
        Analytics.shared?.post(Analytic.themeSelectionPrompt)
        _state.update { it.copy(isShown = true) }
    }

    fun onAccept() {
        _state.update { it.copy(isShown = false, isSnackbarShown = true) }
    }

    /**
     * With trackClose false the sheet is hidden without posting the dismiss event, as the accept
     * path needs.
     */
    fun onClose(trackClose: Boolean = true) {
        if (trackClose) Analytics.shared?.post(Analytic.themeSelectionDismiss)
        _state.update { it.copy(isShown = false) }
    }

    fun onSetUiMode(uiMode: UiMode) {
        trackUiMode(uiMode)
        _state.update { it.copy(uiMode = uiMode) }
    }

    fun onSnackbarShown() {
        _state.update { it.copy(isSnackbarShown = false) }
    }

    private fun trackUiMode(uiMode: UiMode) {
        // Each of the three modes maps to its own selection event; when Analytics.shared is null,
        // nothing is posted.
        when (uiMode) {
            UiMode.LIGHT -> Analytics.shared?.post(Analytic.themeSelectLight)
            UiMode.DARK -> Analytics.shared?.post(Analytic.themeSelectDark)
            UiMode.FOLLOW_SYSTEM -> Analytics.shared?.post(Analytic.themeSelectSystem)
        }
    }
}
