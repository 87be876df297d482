/*
 * Stateless interceptor with one shared instance; header() replaces any Accept the request already
 * had rather than adding a second.
 */
package dk.tv2.android.login.utils.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks every service for JSON answers.
 */
object AcceptJsonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
