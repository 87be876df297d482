/*
 * Finishes the device-code login by polling the token endpoint with the key's device code and
 * building Auth0 Credentials from the token. The credentials are stored in the CredentialsManager,
 * then parsed, and the login is reported to LoginEventsPromoter. The HTTP request runs only when
 * the returned Single is subscribed.
 */
package dk.tv2.android.login.auth0

import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.result.Credentials
import dk.tv2.android.login.Auth0Config
import dk.tv2.android.login.LoginEventsPromoter
import dk.tv2.android.login.auth0.key.Auth0Key
import dk.tv2.android.login.auth0.key.GetAuth0TokenUseCase
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.jwt.LoginCredentialsParser
import io.reactivex.rxjava3.core.Single
import java.util.Calendar
import java.util.concurrent.TimeUnit

class GetCredentialsWithKeyUseCase(
    private val credentialsManager: CredentialsManager,
    private val loginEventsPromoter: LoginEventsPromoter,
    private val loginCredentialsParser: LoginCredentialsParser = LoginCredentialsParser()
) {
    private var tokenUseCase = GetAuth0TokenUseCase()

    fun getLoginCredentialsWithKey(key: Auth0Key, config: Auth0Config): Single<LoginCredentials> {
        return tokenUseCase.getAuth0Token(
            config.clientId,
            key.deviceCode
        )
            // Keep polling the token endpoint while the device code is pending
            .retryWhen {
                // Each failed attempt is retried after interval seconds, at most expiresIn /
                // interval times in integer division; for example 900 / 5 gives 180 retries spread
                // over about 900 seconds, and any error triggers one.
                it.take((key.expiresIn / key.interval).toLong()).delay(
                    key.interval.toLong(), TimeUnit.SECONDS
                )
            }
            .map{ token ->
                val newDate = Calendar.getInstance()
                // A missing expires_in leaves the expiry at the current time.
                newDate.add(Calendar.SECOND, token.expiresIn ?: 0)
                val credentials = Credentials(
                    idToken = token.idToken ?: "",
                    accessToken = token.accessToken,
                    type = token.tokenType ?: "",
                    refreshToken = token.refreshToken,
                    expiresAt = newDate.time,
                    scope = token.scope
                )

                credentialsManager.saveCredentials(credentials)
                loginCredentialsParser.getParsedLoginCredentials(credentials)
                    .also { loginCredentials -> loginEventsPromoter.onLogin(loginCredentials) }
            }
    }
}
