/*
 * An OkHttp interceptor that appends a platform and an app query parameter to each outgoing
 * request URL, then passes the rebuilt request down the chain. The platform value is
 * "androidtablet" on tablets and "android" otherwise, and the app value comes from the app
 * identifier's id.
 */
package dk.tv2.android.core.common.network

import androidx.compose.runtime.Stable

import dk.tv2.android.core.common.network.serverendpoint.ServerEndpoint
import dk.tv2.android.core.common.util.AppIdentifier

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

@Stable
data class CommonHostSelectionInterceptor(
    val appIdentifier: AppIdentifier,
    val isTablet: Boolean,
    val selectedServerEndpoint: ServerEndpoint
) : Interceptor {
    companion object {
        private const val PLATFORM_KEY = "platform"
        private const val APP_KEY = "app"
        private const val PLATFORM_VALUE = "android"
        private const val PLATFORM_TABLET_VALUE = "androidtablet"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // addQueryParameter appends rather than replaces, so a URL that already has platform or
        // app ends up carrying that key twice.
        val url = request.url.newBuilder()
            .addQueryParameter(PLATFORM_KEY, getPlatformValue())
            .addQueryParameter(APP_KEY, appIdentifier.id)
            .build()

        return chain.proceed(request.newBuilder().url(url).build())
    }

    private fun getPlatformValue() = if (isTablet) PLATFORM_TABLET_VALUE else PLATFORM_VALUE
}
