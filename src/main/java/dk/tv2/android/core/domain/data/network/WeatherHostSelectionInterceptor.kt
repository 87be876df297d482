/*
 * Performs the same per-request host switch as the sport interceptor, aimed at the weather hosts.
 * intercept reads the selected endpoint and the device type from CoreDomain, swaps scheme, host
 * and port, and appends the platform and app query parameters before passing the request on.
 */
package dk.tv2.android.core.domain.data.network

import dk.tv2.android.core.common.network.ServiceUrlMapper
import dk.tv2.android.core.domain.CoreDomain
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

object WeatherHostSelectionInterceptor : Interceptor {
    const val DEV_ENDPOINT = "develop"
    const val LOCAL_ENDPOINT = "local"
    const val PROD_ENDPOINT = "production"
    const val STAGE_ENDPOINT = "stage"

    const val DEV_ENDPOINT_URL = "https://weather.dev.api.example/"
    const val STAGE_ENDPOINT_URL = "https://weather.stage.api.example/"
    const val PROD_ENDPOINT_URL = "https://weather.api.example/"
    // The local server is ServiceUrlMapper's setting.
    val LOCAL_ENDPOINT_URL: String = ServiceUrlMapper.LOCAL_ENDPOINT_URL

    /**
     * Sent as platform=android on phones and as platform=androidtablet when CoreDomain.isTablet()
     * is true.
     */
    const val PLATFORM_KEY = "platform"
    const val PLATFORM_VALUE = "android"
    const val PLATFORM_TABLET_VALUE = "androidtablet"
    private const val APP_KEY = "app"

    // Points each request at the selected backend and tags it with platform and app id.
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val endpoint = getEndpointUrl()

        val newUrl = request.url.newBuilder()
                .scheme(endpoint.scheme)
                .host(endpoint.host)
                .port(endpoint.port)
                .addQueryParameter(PLATFORM_KEY, getPlatformValue())
                .addQueryParameter(APP_KEY, CoreDomain.appIdentifier.id)
                .build()

        val newRequest = request.newBuilder().url(newUrl).build()
        return chain.proceed(newRequest)
    }

    // Unknown endpoint names fall back to production.
    fun getEndpointUrl(): HttpUrl {
        // The trailing !! throws a NullPointerException out of intercept if the chosen string does
        // not parse as an HTTP URL. This matters for LOCAL_ENDPOINT_URL, whose value is set in
        // ServiceUrlMapper.
        return when (CoreDomain.getSelectedServerEndpoint()) {
            DEV_ENDPOINT -> DEV_ENDPOINT_URL.toHttpUrlOrNull()
            STAGE_ENDPOINT -> STAGE_ENDPOINT_URL.toHttpUrlOrNull()
            PROD_ENDPOINT -> PROD_ENDPOINT_URL.toHttpUrlOrNull()
            LOCAL_ENDPOINT -> LOCAL_ENDPOINT_URL.toHttpUrlOrNull()
            else -> PROD_ENDPOINT_URL.toHttpUrlOrNull()
        }!!
    }

    private fun getPlatformValue(): String {
        return if (CoreDomain.isTablet()) {
            PLATFORM_TABLET_VALUE
        } else {
            PLATFORM_VALUE
        }
    }
}
