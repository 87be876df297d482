/*
 * Turns the credentials stored by Auth0's CredentialsManager into parsed LoginCredentials,
 * delivered as a Single. The validity check and the fetch start as soon as getCredentials is
 * called, not on subscription. The outcome is pushed into a SingleSubject, which keeps that one
 * result for anyone who subscribes later.
 */
package dk.tv2.android.login.auth0

import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.exception.NoLoginCredentialsException
import dk.tv2.android.login.jwt.LoginCredentialsParser
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.SingleSubject

class GetCredentialsUseCase(
    private val credentialsManager: CredentialsManager,
    private val loginCredentialsParser: LoginCredentialsParser = LoginCredentialsParser()
) {
    fun getCredentials(minTTL: Int, forceRefresh: Boolean = false): Single<LoginCredentials> {
        val subject = SingleSubject.create<LoginCredentials>()

        if (credentialsManager.hasValidCredentials()) {
            // Passes a null scope and empty parameters; the manager may renew the token when it
            // has less than minTTL seconds left, or when forceRefresh is set.
            credentialsManager.getCredentials(null, minTTL, emptyMap(), forceRefresh, object : Callback<Credentials, CredentialsManagerException> {
                override fun onSuccess(result: Credentials) {
                    subject.onSuccess(loginCredentialsParser.getParsedLoginCredentials(result))
                }

                override fun onFailure(error: CredentialsManagerException) {
                    subject.onError(NoLoginCredentialsException(error.message, error))
                }
            })
        } else {
            subject.onError(NoLoginCredentialsException("Valid credentials not found"))
        }

        return subject
    }
}
