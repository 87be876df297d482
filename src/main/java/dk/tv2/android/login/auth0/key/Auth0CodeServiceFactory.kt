/*
 * Each read of auth0CodeService builds a fresh Retrofit copy from the shared login Retrofit and
 * creates a new service proxy.
 */
package dk.tv2.android.login.auth0.key

import dk.tv2.android.login.utils.network.NetworkComponents

object Auth0CodeServiceFactory {
    val auth0CodeService: Auth0CodeService
        get() {
            val retrofit = NetworkComponents.loginRetrofit.newBuilder().build()
            return retrofit.create(Auth0CodeService::class.java)
        }
}
