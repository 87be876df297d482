/*
 * Builds and updates the state of a My Page screen from the app identifier, version name, login
 * status and feature flags. A private mutable state flow holds the data, and the public state
 * combines it with the login flow, so sections and developer mode are recomputed whenever either
 * flow emits. On creation a coroutine fills in email, developer mode and trace id. The UI sends
 * events through onEvent: row clicks are stored as a one-shot event that the UI must clear with
 * onEventHandled, while login and logout post analytics and then update the state.
 */
package dk.tv2.android.core.ui.mypage

import android.app.Activity
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import dk.tv2.android.core.ad.domain.repository.AdRepository
import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.common.network.AppEnvironment
import dk.tv2.android.core.common.util.AppIdentifier.Companion.getAppInformation
import dk.tv2.android.core.ui.mypage.CoreMyPageSection.Companion.getMyPageSectionList
import dk.tv2.android.core.domain.repository.featureflag.FeatureFlagRepository
import dk.tv2.android.core.login.domain.usecase.LoginUseCase

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class CoreMyPageViewModel @AssistedInject constructor(
    @Assisted("versionName") private val versionName: String,
    private val loginUseCase: LoginUseCase,
    private val adRepository: AdRepository,
    private val featureFlagRepository: FeatureFlagRepository,
    private val appEnvironment: AppEnvironment,
) : ViewModel() {
    private val isLoggedIn = loginUseCase.isLoggedIn

    /**
     * The starting state is built synchronously, and runBlocking holds the constructing thread
     * until the water temperature flag is read, because a MutableStateFlow needs a value at
     * creation.
     */
    private val _state = MutableStateFlow(
        CoreMyPageState(
            appIdentifier = appEnvironment.appIdentifier,
            appVersion = appEnvironment.appIdentifier.getAppInformation(versionName),
            isLoggedIn = isLoggedIn.value,
            sections = appEnvironment.appIdentifier.getMyPageSectionList(
                isLoggedIn.value,
                isWaterTemperatureEnabled = runBlocking { featureFlagRepository.isWaterTempReportingEnabled() }
            ),
        )
    )
    /**
     * The isLoggedIn and sections values written into _state are always overwritten here. The
     * developer mode lookup runs only when logged in, because && short-circuits.
     * WhileSubscribed(5000) keeps the upstream active for five seconds after the last collector
     * leaves, and _state.value supplies the value before the first emission.
     */
    val state = _state.combine(isLoggedIn) { state, isLoggedIn ->
        val isDeveloperMode = isLoggedIn && loginUseCase.safeGetIsDeveloperMode()

        state.copy(
            isLoggedIn = isLoggedIn,
            sections = appEnvironment.appIdentifier.getMyPageSectionList(
                isLoggedIn,
                isDeveloperMode,
                isWaterTemperatureEnabled = featureFlagRepository.isWaterTempReportingEnabled()
            ),
            isDeveloperMode = isDeveloperMode
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _state.value)

    init {
        onCreated()
    }

    private fun onCreated() {
        viewModelScope.launch {
            // This reads the login flow once, so developer mode reflects the login status at
            // launch time.
            val isDeveloperMode = isLoggedIn.value && loginUseCase.safeGetIsDeveloperMode()
            val loginCredentials = loginUseCase.safeGetLoginCredentials()
            val loginEmail = loginCredentials.profile.email

            // A thrown error or a null trace id both become an empty string, so the coroutine
            // still reaches the state update.
            val traceId = runCatching {
                adRepository.getTraceId()
            }.getOrNull() ?: ""

            val mypageSections = appEnvironment.appIdentifier.getMyPageSectionList(
                isLoggedIn = isLoggedIn.value,
                isDeveloperMode = isDeveloperMode,
            )

            // The update copies the current state, so fields changed by other events since launch,
            // such as a pending event, are kept.
            _state.update { current ->
                current.copy(
                    email = loginEmail,
                    isDeveloperMode = isDeveloperMode,
                    traceId = traceId,
                    sections = mypageSections,
                )
            }
        }
    }

    fun onEvent(event: CoreMyPageState.Event) {
        when (event) {
            is CoreMyPageState.ClickLogInView -> {
                onLogInViewClick(event.context)
            }

            is CoreMyPageState.ClickRowItem -> {
                onRowItemClick(event.item)
            }
            CoreMyPageState.ConfirmNotificationPermissionDialog ->
                onNotificationPermissionDialogConfirm()
            CoreMyPageState.DismissNotificationPermissionDialog ->
                onNotificationPermissionDialogDismiss()
        }
    }

    /**
     * The event is cleared only if it equals the one handled. For example, if ClickRowItem(B) was
     * stored before ClickRowItem(A) is reported as handled, B stays pending.
     */
    fun onEventHandled(event: CoreMyPageState.Event) {
        _state.update { currentState ->
            val updatedState = if (currentState.event == event) {
                currentState.copy(
                    event = null
                )
            } else currentState

            updatedState
        }
    }

    /**
     * The click is not handled here. It becomes a pending event that the UI reads from state and
     * acknowledges through onEventHandled.
     */
    private fun onRowItemClick(item: CoreMyPageItem) {
        _state.update { state ->
            state.copy(event = CoreMyPageState.ClickRowItem(item))
        }
    }

    private fun onLogInViewClick(context: Context) {
        when (isLoggedIn.value) {
            true -> logout(context)
            // The context must resolve to an Activity, otherwise the cast throws.
            false -> login(context.findActivity() as Activity)
        }
    }

    private fun login(activity: Activity) {
        viewModelScope.launch {
            Analytics.shared?.post(Analytic.myPageLoginPress)

            // On success the local flag is set first so the UI can change before the email
            // arrives; on failure only analytics are posted and the state is unchanged.
            loginUseCase.safeLogin(
                activity = activity,
                onSuccess = {
                    Analytics.shared?.post(Analytic.myPageLoginSucceded)

                    // Update the loggedIn state
                    _state.update { currentState ->
                        currentState
                            .copy(isLoggedIn = true)
                    }

                    // Asynchronously request the new email, which triggers a UI update
                    val email = loginUseCase.safeGetLoginCredentials().profile.email
                    _state.update { currentState -> currentState.copy(email = email) }
                },
                onFailure = {
                    Analytics.shared?.post(Analytic.myPageLoginFailed)
                },
            )
        }
    }

    private fun logout(context: Context) {
        viewModelScope.launch {
            Analytics.shared?.post(Analytic.myPageLogoutPress)

            loginUseCase.safeLogout(context)
            // The state is marked logged out once safeLogout returns, without checking any result
            // from it.
            _state.update { currentState ->
                currentState
                    .copy(
                        isLoggedIn = false
                    )
            }

            Analytics.shared?.post(Analytic.myPageLogoutSucceded)
        }
    }

    /**
     * Confirming and dismissing have the same effect on state: both hide the dialog.
     */
    private fun onNotificationPermissionDialogConfirm() {
        _state.update { currentState ->
            currentState.copy(
                isNotificationPermissionDialogShown = false
            )
        }
    }

    private fun onNotificationPermissionDialogDismiss() {
        _state.update { currentState ->
            currentState.copy(
                isNotificationPermissionDialogShown = false
            )
        }
    }

    companion object {
        /**
         * Dagger generates this factory. The caller passes versionName, matched by the
         * "versionName" qualifier, and the remaining constructor parameters are injected.
         */
        @AssistedFactory
        interface CoreMyPageViewModelFactory {
            fun create(
                @Assisted(value = "versionName")
                versionName: String
            ): CoreMyPageViewModel
        }
    }
}
