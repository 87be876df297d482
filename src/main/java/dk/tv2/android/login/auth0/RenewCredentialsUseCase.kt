/*
 * Exchanges a refresh token for new credentials through the Auth0 authentication client, saves
 * them in the CredentialsManager and emits them parsed as LoginCredentials. The request starts
 * when getRenewedCredentials is called, not on subscription, and the callback result is passed
 * into a SingleSubject that is returned at once. The scope parameter comes from BaseUrlProvider
 * for the given Auth0Config.
 */
package dk.tv2.android.login.auth0

import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import dk.tv2.android.login.Auth0Config
import dk.tv2.android.login.BaseUrlProvider
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.jwt.LoginCredentialsParser
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.SingleSubject

class RenewCredentialsUseCase(
    private val apiClient: AuthenticationAPIClient,
    private val config: Auth0Config,
    private val credentialsManager: CredentialsManager,
    private val loginCredentialsParser: LoginCredentialsParser = LoginCredentialsParser()
) {

    fun getRenewedCredentials(refreshToken: String): Single<LoginCredentials> {
        val subject = SingleSubject.create<LoginCredentials>()
        apiClient
            .renewAuth(refreshToken)
            .addParameter(KEY_SCOPE, BaseUrlProvider.getScope(config))
            .start(object : Callback<Credentials, AuthenticationException> {
                override fun onSuccess(result: Credentials) {
                    // When the response has no refresh token, the one passed in is kept so the
                    // saved credentials can be renewed again later; the other fields come from the
                    // response.
                    val credentials = if (result.refreshToken.isNullOrEmpty()) {
                        Credentials(
                            result.idToken,
                            result.accessToken,
                            result.type,
                            refreshToken,
                            result.expiresAt,
                            result.scope
                        )
                    } else {
                        result
                    }
                    // Saving happens before the subject emits, so subscribers are notified only
                    // after the credentials have been handed to the manager.
                    credentialsManager.saveCredentials(credentials)
                    subject.onSuccess(loginCredentialsParser.getParsedLoginCredentials(credentials))
                }

                override fun onFailure(error: AuthenticationException) {
                    subject.onError(error)
                }
            })
        // A SingleSubject keeps its result, so a subscriber that arrives after the callback still
        // receives the success or the error.
        return subject
    }

    companion object {
        private const val KEY_SCOPE = "scope"
    }
}
