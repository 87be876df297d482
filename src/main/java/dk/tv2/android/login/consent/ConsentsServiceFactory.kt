/*
 * Builds a ConsentsService from the shared consentsRetrofit configuration.
 */
package dk.tv2.android.login.consent

import dk.tv2.android.login.utils.network.NetworkComponents

internal object ConsentsServiceFactory {

    fun create(): ConsentsService {
        // newBuilder().build() makes a copy of the shared Retrofit, so each call returns a new
        // service proxy.
        return NetworkComponents.consentsRetrofit
            .newBuilder()
            .build()
            .create(ConsentsService::class.java)
    }
}
