package dk.tv2.android.login

import android.app.Activity
import android.content.Context

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage

import dk.tv2.android.login.auth0.GetCredentialsUseCase
import dk.tv2.android.login.auth0.GetCredentialsWithKeyUseCase
import dk.tv2.android.login.auth0.LoginProvider
import dk.tv2.android.login.auth0.key.Auth0Key
import dk.tv2.android.login.auth0.key.GetAuth0KeyUseCase
import dk.tv2.android.login.auth0.providers.Auth0LoginProvider
import dk.tv2.android.login.consent.AcceptConsentUseCase
import dk.tv2.android.login.consent.Consents
import dk.tv2.android.login.consent.GetConsentsUseCase
import dk.tv2.android.login.consent.GetFakeConsentsUseCase
import dk.tv2.android.login.consent.GetRealConsentsUseCase
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.utils.network.NetworkComponents
import dk.tv2.android.login.utils.tracking.LoginTrackingProxy
import dk.tv2.android.login.utils.tracking.TrackingProxy

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx3.await

/**
 * @param config All the config needed for the login library
 */
class Tv2LoginLibrary(context: Context, private val config: Auth0Config) : Tv2Login {

    private val loginEventsPromoter = LoginEventsPromoter()

    private var getCredentialsUseCase: GetCredentialsUseCase
    private var getConsentsUseCase: GetConsentsUseCase
    private var acceptConsentUseCase: AcceptConsentUseCase
    private var loginProvider: LoginProvider
    private var codeUseCase: GetAuth0KeyUseCase
    private var loginCredentialsUseCase: GetCredentialsWithKeyUseCase

    init {
        val a0Client = createAuth0Client(config)
        // The application context is used so the stored credentials do not hold a reference to a
        // short-lived Activity.
        val credentialsManager = CredentialsManager(AuthenticationAPIClient(a0Client), SharedPreferencesStorage(context.applicationContext))
        // Must be assigned before the use cases below, since they are all built from the
        // companion's manager.
        manager = credentialsManager
        getCredentialsUseCase = GetCredentialsUseCase(manager)
        // Network setup needs the credentials use case, so it runs after that is built and before
        // the consents use cases that go through the network.
        NetworkComponents.init(getCredentialsUseCase = getCredentialsUseCase, loginBaseUrl = BaseUrlProvider.getLoginUrl(config), consentsBaseUrl = BaseUrlProvider.getConsentsUrl(config))
        getConsentsUseCase = getCheckConsentUseCase()
        acceptConsentUseCase = AcceptConsentUseCase()
        loginProvider = createLoginProvider(config, a0Client, getCredentialsUseCase)
        codeUseCase = GetAuth0KeyUseCase()
        loginCredentialsUseCase = GetCredentialsWithKeyUseCase(manager, loginEventsPromoter)
    }

    private fun createAuth0Client(config: Auth0Config) = Auth0(config.clientId, BaseUrlProvider.getDomain(config))

    private fun createLoginProvider(config: Auth0Config, auth0: Auth0, getSavedCredentialsUseCase: GetCredentialsUseCase): LoginProvider {
        return Auth0LoginProvider(manager, auth0, getSavedCredentialsUseCase, loginEventsPromoter, config)
    }

    private fun getCheckConsentUseCase(): GetConsentsUseCase {
        // forceTestConsents swaps in the fake consents source. The platform is passed through
        // either way.
        return if (config.forceTestConsents)
            GetFakeConsentsUseCase(config.platform)
        else
            GetRealConsentsUseCase(config.platform)
    }

    /**
     * Returns true if [CredentialsManager.hasValidCredentials]
     */
    override fun hasValidCredentials(): Boolean {
        return manager.hasValidCredentials()
    }

    /**
     * Returns Credentials if present
     * @param minTTL seconds
     * @param forceRefresh if credentials should be force refreshed
     */
    override fun getValidCredentials(minTTL: Int, forceRefresh: Boolean): Single<LoginCredentials> {
        return loginProvider.getSavedLoginCredentials(minTTL, forceRefresh)
    }

    /**
     * Returns Credentials if present
     * @param minTTL seconds
     */
    override suspend fun getValidCredentialsSuspend(minTTL: Int): LoginCredentials = withContext(Dispatchers.IO) {
        // blockingGet runs on the IO dispatcher so the caller's thread is not blocked. An error
        // from the Single is rethrown here, and forceRefresh keeps the default of the non-suspend
        // overload.
        getValidCredentials(minTTL).blockingGet()
    }

    /**
     * Performs a complete authentication with auth0 and returns the credentials
     * @param activity Activity context
     */
    override fun login(activity: Activity): Single<LoginCredentials> {
        return loginProvider.getLoginCredentials(activity)
    }

    /**
     * Performs a complete authentication with auth0 and returns the credentials
     * @param activity Activity context
     */
    override suspend fun loginSuspend(activity: Activity): LoginCredentials {
        // Suspends until the Single emits, without blocking a thread. The login flow itself runs
        // on whatever scheduler the provider picks.
        return login(activity).await()
    }

    /**
     * Performs a complete authentication with auth0 and returns the credentials
     * @param activity Activity context
     */
    override fun register(activity: Activity) : Single<LoginCredentials> {
        return loginProvider.register(activity)
    }

    /**
     * Performs a complete authentication with auth0 and returns the credentials
     * @param activity Activity context
     */
    override suspend fun registerSuspend(activity: Activity): LoginCredentials {
        return register(activity).await()
    }

    /**
     * Will log the user out.
     * After the processes has been completed successfully, a LoginEvent will be thrown.
     */
    override fun logout(context: Context): Completable {
        // On PlayTV, logout only clears the locally stored credentials and notifies listeners
        // right away. It makes no call through the login provider, so the returned Completable is
        // already complete.
        return if (config.platform == Platform.PlayTV) {
            manager.clearCredentials()
            loginEventsPromoter.onLogout()
            Completable.complete()
        } else {
            loginProvider.logout(context)
        }
    }

    /**
     * Will log the user out.
     * After the processes has been completed successfully, a LoginEvent will be thrown.
     */
    override suspend fun logoutSuspend(context: Context) = withContext(Dispatchers.IO) {
        // Blocks an IO thread until logout finishes. A failing Completable rethrows its error to
        // the coroutine.
        logout(context).blockingAwait()
    }

    /**
     * Set the login listener for the library's events
     */
    override fun setLoginListener(listener: LoginListener) {
        // Listeners are added, not replaced, so each one set must later be removed with
        // removeLoginListener.
        loginEventsPromoter.addListener(listener)
    }

    /**
     * Remove one LoginListener for the library's events
     */
    override fun removeLoginListener(listener: LoginListener) {
        loginEventsPromoter.removeListener(listener)
    }

    /**
     * Get a list of the consents.
     */
    override fun getConsents(): Single<Consents> {
        return getConsentsUseCase.getConsents()
    }

    /**
     * [getConsents] wrapped in a coroutine.
     */
    override suspend fun getConsentsSuspend(): Consents {
        return withContext(Dispatchers.IO) {
            getConsentsUseCase.getConsents().await()
        }
    }

    /**
     * [AcceptConsentUseCase.acceptConsent] wrapped in a coroutine.
     */
    override suspend fun acceptConsentSuspend(id: Int, conditionType: String, consentText: String, platform: Platform) {
        return withContext(Dispatchers.IO) {
            acceptConsentUseCase.acceptConsent(id, conditionType, consentText, platform).await()
        }
    }

    override fun registerTrackingProxy(trackingPoxy: TrackingProxy) {
        LoginTrackingProxy.trackingProxy = trackingPoxy
    }

    override fun getAuthKey(): Single<Auth0Key> {
        // The scope comes from the same config as the domain and URLs, so the key matches the
        // client the manager was built with.
        return codeUseCase.getAuth0Key(config.clientId, config.audience, BaseUrlProvider.getScope(config))
    }

    override fun getCredentialsFromAuthKey(key: Auth0Key): Single<LoginCredentials> {
        // The credentials are stored through the shared manager, and listeners are told through
        // the same promoter used for login.
        return loginCredentialsUseCase.getLoginCredentialsWithKey(key, config)
    }

    companion object {
        /**
         * Shared by every instance, so the latest constructed library replaces the manager for all
         * callers. Reading it before any instance is built throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var manager: CredentialsManager

        @JvmStatic
        fun getCredentialsManager(): CredentialsManager {
            return manager
        }
    }
}
