/*
 * Signs users in, registers them and signs them out through Auth0's browser-based web flow, and
 * turns its callbacks into RxJava types. Login and register build the same WebAuthProvider request
 * from the config's scheme, scope and audience. Register adds one extra parameter. On success,
 * both save the credentials to the CredentialsManager, parse them into LoginCredentials, announce
 * them through LoginEventsPromoter and then emit them. Saved credentials come from
 * GetCredentialsUseCase instead, with no browser involved. Logout clears the stored credentials
 * before the web logout starts, and it reports a logout to listeners whether the web step succeeds
 * or fails.
 */
package dk.tv2.android.login.auth0.providers

import android.app.Activity
import android.content.Context

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials

import dk.tv2.android.login.Auth0Config
import dk.tv2.android.login.BaseUrlProvider
import dk.tv2.android.login.LoginEventsPromoter
import dk.tv2.android.login.auth0.GetCredentialsUseCase
import dk.tv2.android.login.auth0.LoginProvider
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.exception.NoLoginCredentialsException
import dk.tv2.android.login.jwt.LoginCredentialsParser

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.CompletableSubject
import io.reactivex.rxjava3.subjects.SingleSubject

internal class Auth0LoginProvider(
    private val manager: CredentialsManager,
    private val auth0: Auth0,
    private val getCredentialsUseCase: GetCredentialsUseCase,
    private val loginEventsPromoter: LoginEventsPromoter,
    private val config: Auth0Config,
    private val loginCredentialsParser: LoginCredentialsParser = LoginCredentialsParser()
) : LoginProvider {


    /**
     * Passes minTTL and forceRefresh unchanged to getCredentialsUseCase. No web flow is started
     * here, and nothing is announced to loginEventsPromoter.
     */
    override fun getSavedLoginCredentials(
        minTTL: Int,
        forceRefresh: Boolean,
    ): Single<LoginCredentials> {
        return getCredentialsUseCase.getCredentials(minTTL, forceRefresh)
    }

    override fun getLoginCredentials(activity: Activity): Single<LoginCredentials> {
        // The subject is created before start so that the callback has something to emit into. The
        // browser flow begins as soon as this method runs, not when someone subscribes. Because a
        // SingleSubject keeps its terminal event, a late subscriber still receives the result.
        val single = SingleSubject.create<LoginCredentials>()
        WebAuthProvider.login(auth0)
            .withScheme(BaseUrlProvider.getScheme(config))
            .withScope(BaseUrlProvider.getScope(config))
            .withAudience(config.audience)
            .start(activity, object : Callback<Credentials, AuthenticationException> {
                // Wraps the Auth0 error in NoLoginCredentialsException, with the error's
                // description as the message and the original as the cause. Nothing is saved and
                // no login event is sent.
                override fun onFailure(error: AuthenticationException) {
                    single.onError(
                        NoLoginCredentialsException(
                            error.getDescription(),
                            error
                        )
                    )
                }

                // The steps run in a fixed order: the raw credentials are stored first, then
                // parsed, then listeners are told, and only then does the subscriber get the
                // parsed value.
                override fun onSuccess(result: Credentials) {
                    manager.saveCredentials(result)
                    val parsedLoginCredentials =
                        loginCredentialsParser.getParsedLoginCredentials(result)
                    loginEventsPromoter.onLogin(parsedLoginCredentials)
                    single.onSuccess(parsedLoginCredentials)
                }

            })
        return single
    }

    /**
     * Behaves the same as getLoginCredentials, except that the authorize request also carries
     * ext-page=signup. Success and failure are handled identically, including saving and the
     * onLogin event.
     */
    override fun register(activity: Activity): Single<LoginCredentials> {
        val single = SingleSubject.create<LoginCredentials>()
        WebAuthProvider.login(auth0)
            .withScheme(BaseUrlProvider.getScheme(config))
            .withScope(BaseUrlProvider.getScope(config))
            .withParameters(mapOf("ext-page" to "signup"))
            .withAudience(config.audience)
            .start(activity, object : Callback<Credentials, AuthenticationException> {
                override fun onFailure(error: AuthenticationException) {
                    single.onError(
                        NoLoginCredentialsException(
                            error.getDescription(),
                            error
                        )
                    )
                }

                override fun onSuccess(result: Credentials) {
                    manager.saveCredentials(result)
                    val parsedLoginCredentials =
                        loginCredentialsParser.getParsedLoginCredentials(result)
                    loginEventsPromoter.onLogin(parsedLoginCredentials)
                    single.onSuccess(parsedLoginCredentials)
                }

            })
        return single
    }

    override fun logout(context: Context): Completable {
        val completable = CompletableSubject.create()
        // Stored credentials are cleared synchronously before the browser step, so the app is
        // already signed out locally even if the web logout later fails.
        manager.clearCredentials()
        WebAuthProvider.logout(auth0)
            .withScheme(BaseUrlProvider.getScheme(config))
            .start(context, object : Callback<Void?, AuthenticationException> {
                override fun onSuccess(result: Void?) {
                    loginEventsPromoter.onLogout()
                    completable.onComplete()
                }

                // onLogout fires on failure too, which matches the local clear above. The Auth0
                // error is passed on unwrapped, unlike the NoLoginCredentialsException used for
                // login.
                override fun onFailure(error: AuthenticationException) {
                    loginEventsPromoter.onLogout()
                    completable.onError(error)
                }

            })

        return completable
    }
}
