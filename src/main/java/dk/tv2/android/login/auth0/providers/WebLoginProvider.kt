/*
 * Runs login, saved-credential lookup and logout through the Auth0 browser flow and turns the
 * SDK's callbacks into RxJava types. Saved credentials come straight from the injected use case.
 * Interactive login stores the SDK result in the credentials manager, parses it, notifies the
 * events promoter and the caller's callback, and then emits it. Logout clears the stored
 * credentials before the browser logout starts, and it completes whatever result the SDK reports.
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
import dk.tv2.android.login.auth0.GetSavedCredentialsUseCase
import dk.tv2.android.login.auth0.LoginProvider
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.exception.NoLoginCredentialsException
import dk.tv2.android.login.jwt.LoginCredentialsParser

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.CompletableSubject
import io.reactivex.rxjava3.subjects.SingleSubject

class WebLoginProvider(private val manager: CredentialsManager,
                       private val auth0: Auth0,
                       private val getSavedCredentialsUseCase: GetSavedCredentialsUseCase,
                       private val loginEventsPromoter: LoginEventsPromoter,
                       private val config: Auth0Config,
                       private val loginCredentialsParser: LoginCredentialsParser = LoginCredentialsParser()) : LoginProvider {

    override fun getSavedLoginCredentials(minTTL: Int): Single<LoginCredentials> {
        return getSavedCredentialsUseCase.getSavedLoginCredentials(minTTL)
    }

    override fun getLoginCredentials(activity: Activity, onLoginSuccesful: () -> Unit): Single<LoginCredentials> {
        // The subject is returned at once and gets its single value or error later from the SDK
        // callback; a SingleSubject keeps that terminal event, so a subscriber that arrives after
        // login finishes still receives it.
        val subject = SingleSubject.create<LoginCredentials>()
        WebAuthProvider.login(auth0)
                .withScheme(BaseUrlProvider.getScheme(config))
                .withScope(BaseUrlProvider.getScope(config))
                .withAudience(config.audience)
                .start(activity, object : Callback<Credentials, AuthenticationException> {
                    override fun onSuccess(result: Credentials) {
                        // Steps run in this order: save, parse, notify the promoter, run the
                        // caller's callback, and emit. The promoter and callback therefore see the
                        // login before subscribers get the credentials.
                        manager.saveCredentials(result)
                        val parsedLoginCredentials = loginCredentialsParser.getParsedLoginCredentials(result)
                        loginEventsPromoter.onLogin(parsedLoginCredentials)
                        onLoginSuccesful()
                        subject.onSuccess(parsedLoginCredentials)
                    }

                    override fun onFailure(error: AuthenticationException) {
                        // Every SDK failure reaches subscribers as NoLoginCredentialsException,
                        // with the SDK description as the message and the original exception as
                        // the cause.
                        subject.onError(NoLoginCredentialsException(error.description, error))
                    }
                })
        return subject
    }

    override fun logout(context: Context): Completable {
        val subject = CompletableSubject.create()
        // Local credentials are cleared synchronously before the web logout begins, so they are
        // gone even when the browser step fails.
        manager.clearCredentials()
        WebAuthProvider.logout(auth0)
                .withScheme(BaseUrlProvider.getScheme(config))
                .start(context, object : Callback<Void, AuthenticationException> {
                    // Failure is handled exactly like success: the logout event is still promoted
                    // and the Completable completes, so it never errors.
                    override fun onFailure(error: AuthenticationException) {
                        loginEventsPromoter.onLogout()
                        subject.onComplete()
                    }

                    override fun onSuccess(result: Void?) {
                        loginEventsPromoter.onLogout()
                        subject.onComplete()
                    }

                })
        return subject
    }
}
