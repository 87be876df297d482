/*
 * Decides once, at creation, whether the not-logged-in dark mode prompt appears, then drives it
 * through login or dismissal. On init a coroutine reads a first-time flag from the data store:
 * logged-in users are handed to the logged-in bridge, and others see this sheet through the
 * isShown state. Accepting starts login, and both its success and failure close the sheet without
 * a close event; success also shows the logged-in prompt. Closing clears the flag, so later checks
 * return early.
 */
package dk.tv2.android.core.ui.login.darkmode.notloggedin

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.domain.data.datastore.CoreDataStore
import dk.tv2.android.core.login.domain.usecase.LoginUseCase
import dk.tv2.android.core.ui.login.darkmode.loggedin.LoginDarkModeLoggedInBridge
import dk.tv2.android.core.ui.login.feature.LoginFeatureResources
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class LoginDarkModeNotLoggedInViewModel @Inject internal constructor(
    private val loginDarkModeLoggedInBridge: LoginDarkModeLoggedInBridge,
    private val loginUseCase: LoginUseCase,
    private val coreDataStore: CoreDataStore,
    private val loginFeatureResources: LoginFeatureResources
) : ViewModel() {
    /**
     * Only its current value is read, once, during the first-time check, so later login changes
     * neither show nor hide the sheet.
     */
    private val isLoggedIn = loginUseCase.isLoggedIn
    /**
     * Starts false so nothing shows until the check finishes; only this class writes it, and
     * callers get the read-only view.
     */
    private val _isShown = MutableStateFlow(false)
    private val isShown = _isShown.asStateFlow()

    init {
        onCreated()
    }

    fun isShown(): StateFlow<Boolean> {
        return isShown
    }

    private fun onCreated() {
        viewModelScope.launch {
            try {
                handleFirstTimeAfterDarkModeUpdate()
            } catch (e: Exception) {
                // Failures are only logged, and the sheet then stays hidden because the flag is
                // set last.
                Timber.e(e)
            }
        }
    }

    // Only on the first start after the dark mode update: logged-in users get the
    // logged-in prompt, everyone else gets this sheet.
    private suspend fun handleFirstTimeAfterDarkModeUpdate() {
        // After onClose has cleared the flag, this returns at once and nothing is shown.
        if (!coreDataStore.getIsFirstTimeAfterDarkModeUpdate()) return
        if (isLoggedIn.value) {
            loginDarkModeLoggedInBridge.onShow()
        } else {
            Analytics.shared?.post(
                Analytic.featureLoginPromptScreen,
                getTrackValue()
            )
            _isShown.value = true
        }
    }

    fun onAccept(activity: Activity) {
        viewModelScope.launch {
            Analytics.shared?.post(
                Analytic.featureLoginPromptLoginButton,
                getTrackValue()
            )
            // The outcome arrives through the two callbacks, which post their own events.
            loginUseCase.safeLogin(
                activity = activity,
                onSuccess = ::onLoginSuccess,
                onFailure = ::onLoginFailure
            )
        }
    }

    private fun onLoginSuccess() {
        Analytics.shared?.post(
            Analytic.featureLoginPromptLoggedIn,
            getTrackValue()
        )
        // False skips the close event, since a login outcome event was just posted.
        onClose(false)
        loginDarkModeLoggedInBridge.onShow()
    }

    private fun onLoginFailure() {
        Analytics.shared?.post(
            Analytic.featureLoginPromptFailedLoggedIn,
            getTrackValue()
        )
        onClose(false)
    }

    fun onClose(trackClose: Boolean = true) {
        viewModelScope.launch {
            if (trackClose) {
                Analytics.shared?.post(
                    Analytic.featureLoginPromptClose,
                    getTrackValue()
                )
            }
            _isShown.value = false
            // Cleared on every dismissal path, including a failed login, so the prompt is not
            // offered again.
            coreDataStore.setIsFirstTimeAfterDarkModeUpdate(false)
        }
    }

    /**
     * Every prompt event carries the sheet's title as its value.
     */
    private fun getTrackValue(): String {
        return loginFeatureResources.loginDarkModeNotLoggedInTitle
    }
}
