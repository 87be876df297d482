/*
 * Requests a new device code, passing its arguments unchanged to a newly built Auth0CodeService.
 */
package dk.tv2.android.login.auth0.key

import io.reactivex.rxjava3.core.Single

class GetAuth0KeyUseCase {
    fun getAuth0Key(
        clientId: String,
        audience: String,
        scope: String
    ): Single<Auth0Key> {
        return Auth0CodeServiceFactory
            .auth0CodeService
            .getAuth0Code(clientId, audience, scope)
    }
}
