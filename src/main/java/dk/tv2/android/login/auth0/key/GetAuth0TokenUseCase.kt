/*
 * Asks the token endpoint once for tokens for a device code, always sending the device-code grant
 * type defined below.
 */
package dk.tv2.android.login.auth0.key

import io.reactivex.rxjava3.core.Single

class GetAuth0TokenUseCase {
    fun getAuth0Token(
        clientId: String,
        deviceCode: String
    ): Single<Auth0Token> {
        return Auth0CodeServiceFactory
            .auth0CodeService
            .getAuth0Token(clientId, deviceCode, GRANT_TYPE)
    }

    companion object {
        private const val GRANT_TYPE = "urn:ietf:params:oauth:grant-type:device_code"
    }
}
