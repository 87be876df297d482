/*
 * Rewrites every outgoing request so it reaches the chosen weather service and carries platform
 * and app query parameters. The target URL is looked up on each request, from baseUrl if set or
 * otherwise from the currently selected endpoint. A change of endpoint therefore applies to the
 * next request without rebuilding the client. Only scheme, host and port are replaced; the
 * request's path and existing query stay.
 */
package dk.tv2.vejr.core.api.util

import dk.tv2.android.core.common.network.ServiceUrlMapper
import dk.tv2.vejr.main.CoreDomain

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

object WeatherHostSelectionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // If the string cannot be parsed, this is null and the !! below throws.
        val selectedServiceUrl = (baseUrl ?: ServiceUrlMapper.getWeatherServiceApiUrl(
            CoreDomain.getSelectedServerEndpoint()
        )).toHttpUrlOrNull()

        val newUrl = originalRequest.url.newBuilder()
            .scheme(selectedServiceUrl!!.scheme)
            .host(selectedServiceUrl.host)
            .port(selectedServiceUrl.port)
            .addQueryParameter(PLATFORM_KEY, getPlatformValue())
            .addQueryParameter(APP_KEY, CoreDomain.appIdentifier.id)
            .build()

        val newRequest = originalRequest.newBuilder().url(newUrl).build()

        return chain.proceed(newRequest)
    }

    /**
     * Base-URL setting: when set (from the system property "vejr.weather.url" or by the host), the
     * weather service is reached there instead of at the selected endpoint's URL.
     */
    @Volatile
    var baseUrl: String? = System.getProperty("vejr.weather.url")

    /**
     * Reports "androidtablet" on tablets and "android" otherwise.
     */
    private fun getPlatformValue(): String {
        return if (CoreDomain.isTablet()) {
            PLATFORM_TABLET_VALUE
        } else {
            PLATFORM_VALUE
        }
    }

    private const val PLATFORM_KEY = "platform"
    private const val PLATFORM_VALUE = "android"
    private const val PLATFORM_TABLET_VALUE = "androidtablet"
    private const val APP_KEY = "app"
}
