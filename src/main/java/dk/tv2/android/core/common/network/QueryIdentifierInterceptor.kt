/*
 * Adds a platform and an app identifier query parameter to the URL of each request that passes
 * through this OkHttp interceptor, then hands the rewritten request on down the chain.
 */
package dk.tv2.android.core.common.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Inserts additional identifying query parameters on a (native) request to a backend service
 */
data class QueryIdentifierInterceptor(val appEnvironment: AppEnvironment) : Interceptor {
    companion object {
        private const val PLATFORM_KEY = "platform"
        private const val APP_KEY = "app"
        private const val PLATFORM_VALUE = "android"
        private const val PLATFORM_TABLET_VALUE = "androidtablet"
    }

    /**
     * Evaluated on every access, so each request reflects the current isTablet value.
     */
    private val platformValue: String
        get() {
            return if (appEnvironment.isTablet) {
                PLATFORM_TABLET_VALUE
            } else {
                PLATFORM_VALUE
            }
        }

    /**
     * addQueryParameter appends and does not replace, so a URL that already has a platform or app
     * parameter ends up carrying two.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newUrl = request
            .url
            .newBuilder()
            .addQueryParameter(PLATFORM_KEY, platformValue)
            .addQueryParameter(APP_KEY, appEnvironment.appIdentifier.id)
            .build()
        val newRequest = request.newBuilder().url(newUrl).build()

        return chain.proceed(newRequest)
    }
}
