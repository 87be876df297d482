/*
 * Wraps the login library so that fetching credentials, logging in, registering and logging out
 * never throw: each failure is logged and turned into false or a default LoginCredentials. A state
 * flow of the login status starts from whether valid credentials exist. A listener registered with
 * the library at construction, and replaced by each later setLoginListener call, then keeps that
 * flow current. The same listener writes or removes the WebView auth cookie. Login and
 * registration pass the profile's googlePpId to the ad repository as the trace id, and a
 * successful logout overwrites it.
 */
package dk.tv2.android.core.login.domain.usecase

import android.app.Activity
import android.content.Context
import android.webkit.CookieManager
import dk.tv2.android.core.ad.domain.repository.AdRepository
import dk.tv2.android.core.common.coroutine.ApplicationScope
import dk.tv2.android.core.login.domain.entity.LoginCredentials
import dk.tv2.android.core.login.domain.entity.Profile
import dk.tv2.android.core.login.domain.usecase.developerMode.DeveloperModeRepository
import dk.tv2.android.login.Auth0Config
import dk.tv2.android.login.LoginListener
import dk.tv2.android.login.Tv2Login
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import timber.log.Timber

@Singleton
class LoginUseCase @Inject constructor(
    private val tv2Login: Tv2Login,
    private val adRepository: AdRepository,
    private val developerModeRepository: DeveloperModeRepository,
    private val auth0Config: Auth0Config,
    @ApplicationScope private val externalScope: CoroutineScope,
) {
    /**
     * Evaluated in the property initializer, before the init block runs, so tv2Login is queried
     * once during construction. If that query throws, the flow starts as false.
     */
    private val _isLoggedIn = MutableStateFlow(safeGetIsLoggedIn())
    val isLoggedIn: StateFlow<Boolean> = _isLoggedIn.asStateFlow()

    /**
     * No-op placeholder so the property is non-null; the init block replaces it before any event
     * can reach it.
     */
    private var loginListener: LoginListener = object : LoginListener {
        override fun onLogin(loginCredentials: dk.tv2.android.login.credentials.LoginCredentials) {
        }

        override fun onLogout() {
        }
    }

    init {
        // The default callbacks repeat what the wrapping listener already does to the flag, so
        // they only matter if a caller's later replacement omits nothing; either way the flow is
        // updated inside the listener itself.
        setLoginListener(
            { _isLoggedIn.value = true },
            { _isLoggedIn.value = false },
        )
    }

    /**
     * Only one listener is kept: each call builds a new wrapper and re-registers it, so earlier
     * callbacks stop firing. The wrapper always updates the cookie and flag before the caller's
     * callback runs.
     */
    fun setLoginListener(
        onLogin: (adobeVid: String) -> Unit,
        onLogout: () -> Unit,
    ) {
        loginListener = object : LoginListener {
            override fun onLogin(loginCredentials: dk.tv2.android.login.credentials.LoginCredentials) {
                // Passing the converted credentials lets the cookie job skip fetching them again
                // from the library.
                setTv2AuthCookieForWebViewInstances(LoginCredentials.toEntity(loginCredentials))
                _isLoggedIn.value = true
                // The caller's onLogin runs only when adobeVid is non-null, while the cookie and
                // flag are updated either way.
                loginCredentials.profile.adobeVid?.let { adobeVid ->
                    onLogin.invoke(adobeVid)
                }
            }

            override fun onLogout() {
                clearTv2AuthCookieForWebViewInstances()
                _isLoggedIn.value = false
                onLogout.invoke()
            }
        }

        tv2Login.setLoginListener(loginListener)
    }

    /**
     * Any Exception from the credential check is logged and reported as logged out.
     */
    fun safeGetIsLoggedIn(): Boolean {
        return try {
            tv2Login.hasValidCredentials()
        } catch (exception: Exception) {
            Timber.e(exception)
            false
        }
    }

    /**
     * On failure this returns a default-constructed LoginCredentials, so callers receive an object
     * rather than an exception.
     */
    suspend fun safeGetLoginCredentials(): LoginCredentials {
        return try {
            LoginCredentials.toEntity(tv2Login.getValidCredentialsSuspend())
        } catch (exception: Exception) {
            Timber.e(exception)
            LoginCredentials()
        }
    }

    suspend fun safeLogin(
        activity: Activity,
        onSuccess: suspend () -> Unit = {},
        onFailure: suspend () -> Unit = {},
    ): LoginCredentials {
        return try {
            val loginCredentials = LoginCredentials.toEntity(tv2Login.loginSuspend(activity))
            // The trace id is sent before success is judged, so it is forwarded even when the
            // profile turns out empty.
            handleAdTraceId(loginCredentials)
            // Success means a non-empty profile; a login that returns credentials with an empty
            // profile still runs onFailure.
            if (!Profile.isEmpty(loginCredentials.profile)) {
                onSuccess()
            } else {
                onFailure()
            }
            loginCredentials
        } catch (exception: Exception) {
            // An exception thrown by onSuccess is also caught here, so onFailure can run after
            // onSuccess.
            Timber.e(exception)
            onFailure()
            LoginCredentials()
        }
    }

    suspend fun safeRegister(
        activity: Activity,
        onSuccess: suspend () -> Unit = {},
        onFailure: suspend () -> Unit = {},
    ): LoginCredentials {
        return try {
            val loginCredentials = LoginCredentials.toEntity(tv2Login.registerSuspend(activity))
            handleAdTraceId(loginCredentials)
            if (!Profile.isEmpty(loginCredentials.profile)) {
                onSuccess()
            } else {
                onFailure()
            }
            LoginCredentials()
        } catch (exception: Exception) {
            Timber.e(exception)
            onFailure()
            LoginCredentials()
        }
    }

    suspend fun safeLogout(context: Context) {
        try {
            tv2Login.logoutSuspend(context)
            // Reached only if logout did not throw; on failure the previous trace id stays in
            // place.
            adRepository.setTraceId("")
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    suspend fun safeGetIsDeveloperMode(): Boolean {
        // If fetching credentials fails, the developer-mode check receives the access token of a
        // default LoginCredentials.
        val loginCredentials = safeGetLoginCredentials()
        return developerModeRepository.safeGetIsDeveloperMode(loginCredentials.accessToken)
    }

    // Shares the current credentials with WebViews through a "tv2Auth" cookie.
    @OptIn(ExperimentalTime::class)
    fun setTv2AuthCookieForWebViewInstances(loginCredentials: LoginCredentials? = null) {
        // Runs in the application scope, so it returns at once and outlives the caller; failures
        // are only logged.
        externalScope.launch {
            try {
                val cookieManager = CookieManager.getInstance()

                // When no credentials are passed, the current valid ones are fetched from the
                // library.
                val creds = loginCredentials ?: LoginCredentials.toEntity(tv2Login.getValidCredentialsSuspend())
                // Remaining lifetime in seconds: with expiresAt at 1000 and now at 400 this gives
                // 600. It is negative once the token has expired.
                val expiresIn =
                    creds.expiresAt.toInstant().epochSecond - Clock.System.now().epochSeconds

                val tv2AuthCookie = buildJsonObject {
                    putJsonObject("body") {
                        put("access_token", creds.accessToken)
                        put("refresh_token", creds.refreshToken)
                        put("scope", creds.scope)
                        put("expires_in", expiresIn)
                        put("token_type", creds.type)
                        put("audience", "https://media.example")
                        put("oauthTokenScope", creds.scope)
                        put("client_id", auth0Config.clientId)
                    }
                    put("expiresAt", creds.expiresAt.toInstant().epochSecond)
                }.toString()

                // The cookie is written on the main thread, and its result callback logs the
                // stored cookie.
                withContext(Dispatchers.Main) {
                    cookieManager.setCookie(
                        ".media.example",
                        "tv2Auth=$tv2AuthCookie",
                    ) { isSuccessful ->
                        val cookie = cookieManager.getCookie(".media.example")
                        Timber.tag("TV2WebView Cookie")
                            .i("cookieManager.setCookie(isSuccessful = $isSuccessful, cookie = $cookie)")
                    }
                }
            } catch (exception: Exception) {
                Timber.tag("TV2WebView Cookie").e(exception)
            }
        }
    }

    private fun clearTv2AuthCookieForWebViewInstances() {
        // Clears every cookie in the WebView store, not only tv2Auth.
        CookieManager.getInstance().removeAllCookies { isSuccessful ->
            Timber.tag("TV2WebView Cookie")
                .i("cookieManager.removeAllCookies(isSuccessful = $isSuccessful)")
        }
    }

    private suspend fun handleAdTraceId(loginCredentials: LoginCredentials) {
        val optionalTraceId = loginCredentials.profile.googlePpId
        adRepository.setTraceId(optionalTraceId)
    }
}
