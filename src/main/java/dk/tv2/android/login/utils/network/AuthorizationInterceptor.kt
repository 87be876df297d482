/*
 * An OkHttp interceptor that adds a Bearer access token to each outgoing request when credentials
 * are available. It fetches the credentials synchronously on the calling network thread.
 */
package dk.tv2.android.login.utils.network

import dk.tv2.android.login.auth0.GetCredentialsUseCase
import dk.tv2.android.login.credentials.emptyLoginCredentials
import dk.tv2.android.login.credentials.isEmpty
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(
    private val loginCredentialsUseCase: GetCredentialsUseCase
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // The call blocks until the use case emits. Any error is turned into empty credentials, so
        // a failed lookup sends the request unauthenticated instead of failing it.
        val credentials = loginCredentialsUseCase.getCredentials(TOKEN_MIN_TTL_SECONDS)
            .onErrorReturn { emptyLoginCredentials() }
            .blockingGet()

        // Without credentials, the original request is forwarded unchanged.
        if (credentials.isEmpty()) {
            return chain.proceed(original)
        }

        val request = original.newBuilder()
            .addHeader(AUTHORIZATION, "$BEARER ${credentials.accessToken}")
            .build()
        return chain.proceed(request)
    }

    companion object {
        /**
         * This value is passed to getCredentials on every request.
         */
        private const val TOKEN_MIN_TTL_SECONDS = 30
        private const val AUTHORIZATION = "Authorization"
        private const val BEARER = "Bearer"
    }
}
