/*
 * OkHttp interceptor that sends each request to the server chosen in CoreDomain and adds platform
 * and app query parameters. getEndpointUrl maps the selected endpoint name to a base URL.
 * intercept keeps the original path and query but takes the scheme, host and port from that URL.
 * The selection is read on every request, so a change applies to the next call without rebuilding
 * the client.
 */
package dk.tv2.android.core.domain.data.network

import dk.tv2.android.core.common.network.ServiceUrlMapper
import dk.tv2.android.core.domain.CoreDomain
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

object HostSelectionInterceptor : Interceptor {
    private const val DEV_ENDPOINT = "develop"
    private const val DEV_ENDPOINT_URL = "https://dev.backend.example/"
    private const val STAGE_ENDPOINT = "stage"
    private const val STAGE_ENDPOINT_URL = "https://stage.backend.example/"
    private const val PROD_ENDPOINT = "production"
    private const val PROD_ENDPOINT_URL = "https://prod.backend.example/"
    private const val LOCAL_ENDPOINT = "local"
    // The local server is ServiceUrlMapper's setting.
    private val LOCAL_ENDPOINT_URL: String = ServiceUrlMapper.LOCAL_ENDPOINT_URL
    private const val PLATFORM_VALUE = "android"
    const val PLATFORM_TABLET_VALUE = "androidtablet"
    private const val PLATFORM_KEY = "platform"
    private const val APP_KEY = "app"

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val endpointUrl = getEndpointUrl()
        val url = originalRequest.url.newBuilder()
                .scheme(endpointUrl.scheme)
                .host(endpointUrl.host)
                .port(endpointUrl.port)
                .addQueryParameter(PLATFORM_KEY, getPlatformValue())
                .addQueryParameter(APP_KEY, CoreDomain.appIdentifier.id)
                .build()
        // Later interceptors and the network see only the rewritten request.
        return chain.proceed(originalRequest.newBuilder().url(url).build())
    }

    // Unknown endpoint names fall back to production
    private fun getEndpointUrl(): HttpUrl {
        return when(CoreDomain.getSelectedServerEndpoint()) {
            // !! throws a NullPointerException if the string does not parse as an http or https
            // URL.
            LOCAL_ENDPOINT -> LOCAL_ENDPOINT_URL.toHttpUrlOrNull()!!
            DEV_ENDPOINT -> DEV_ENDPOINT_URL.toHttpUrlOrNull()!!
            STAGE_ENDPOINT -> STAGE_ENDPOINT_URL.toHttpUrlOrNull()!!
            PROD_ENDPOINT -> PROD_ENDPOINT_URL.toHttpUrlOrNull()!!
            else -> PROD_ENDPOINT_URL.toHttpUrlOrNull()!!
        }
    }

    /**
     * Tablets send androidtablet, all other devices android.
     */
    private fun getPlatformValue(): String {
        return when(CoreDomain.isTablet()) {
            true -> PLATFORM_TABLET_VALUE
            else -> PLATFORM_VALUE
        }
    }
}
