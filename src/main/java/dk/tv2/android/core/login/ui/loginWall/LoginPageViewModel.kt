/*
 * Runs a login-wall screen whose whole UI state lives in one state flow: start-up picks copy and a
 * random graphic, and the button handlers update that state. Sign-in and sign-up first record
 * which button was tapped, then start the use case, whose callbacks post an outcome event carrying
 * both the context and the button and set isLoggedIn. Only the learn-more pair posts no analytics.
 */
package dk.tv2.android.core.login.ui.loginWall

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.analytics.util.data.AnalyticsData
import dk.tv2.android.core.login.domain.usecase.LoginUseCase
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoginPageViewModel @Inject constructor(
    val loginUseCase: LoginUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(LoginPageState())
    val state = _state.asStateFlow()

    init {
        // The index lies in 0 until size, so with three graphics it is 0, 1 or 2, and nextInt
        // throws if the collection is empty. One index picks both the graphic and its analytics
        // key, so the two always match.
        val random = Random.nextInt(0, _state.value.graphicCollection.size)
        _state.update { state ->
            state.copy(
                currentHeadline = state.headlineCollection.first(),
                currentBody = state.bodyCollection.first(),
                currentGraphic = state.graphicCollection[random],
                analyticsContext = state.graphicCollection[random].graphicKey.analyticsKey
            )
        }
        // Reads state.value after the update, so the posted context is the one just chosen.
        Analytics.shared?.post(Analytic.loginPageLoginWall, AnalyticsData(
            loginData = mapOf(
                "context" to state.value.analyticsContext,
            )
        ))
    }

    fun onSignInClick(activity: Activity) {
        // The CTA is stored before the login starts because the success and failure handlers read
        // it.
        _state.update { state ->
            state.copy(
                analyticsCTA = "login button"
            )
        }
        Analytics.shared?.post(Analytic.loginCTA, AnalyticsData(
            loginData = mapOf(
                "context" to state.value.analyticsContext,
            )
        ))
        viewModelScope.launch {
            loginUseCase.safeLogin(
                activity = activity,
                onSuccess = { onSignInSuccess() },
                onFailure = { onSignInFail() }
            )
        }
    }

    fun onSignUpClick(activity: Activity) {
        _state.update { state ->
            state.copy(
                analyticsCTA = "create button"
            )
        }
        Analytics.shared?.post(Analytic.signUpCTA, AnalyticsData(
            loginData = mapOf(
                "context" to state.value.analyticsContext,
            )
        ))
        viewModelScope.launch {
            // Sign-up reuses the sign-in result handlers, so only the stored "create button" CTA
            // tells the two flows apart in analytics.
            loginUseCase.safeRegister(
                activity = activity,
                onSuccess = { onSignInSuccess() },
                onFailure = { onSignInFail() }
            )
        }
    }

    fun onLearnMoreClick() {
        _state.update {
            it.copy(showLearnMore = true)
        }
    }

    fun onLearnMoreDismiss() {
        _state.update { state ->
            state.copy(showLearnMore = false)
        }
    }

    internal fun onSignInSuccess() {
        Analytics.shared?.post(Analytic.loginPageLoginSuccess, AnalyticsData(
            loginData = mapOf(
                "context" to state.value.analyticsContext,
                "CTA" to state.value.analyticsCTA,
            )
        ))
        // The outcome event is posted before the flag changes.
        _state.update {
            it.copy(
                isLoggedIn = true,
            )
        }
    }

    internal fun onSignInFail() {
        Analytics.shared?.post(Analytic.loginPageLoginFailed, AnalyticsData(
            loginData = mapOf(
                "context" to state.value.analyticsContext,
                "CTA" to state.value.analyticsCTA,
            )
        ))
        // Failure clears isLoggedIn, so an earlier success does not leave it true.
        _state.update {
            it.copy(
                isLoggedIn = false,
            )
        }
    }
}
