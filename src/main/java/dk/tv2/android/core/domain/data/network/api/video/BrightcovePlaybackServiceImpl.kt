/*
 * Fetches video info from the Brightcove playback API and live stream status from an app service,
 * using one Ktor client for both requests. getVideo wraps any thrown exception in a
 * Resource.Failure. fetchPingState logs the exception and returns VideoPingState.UNKNOWN instead.
 * Because of this, neither call passes an Exception up to its caller. The constructor flag picks
 * the app service host. The Brightcove host is read from a system property each time it is used.
 */
package dk.tv2.android.core.domain.data.network.api.video

import android.util.Log
import dk.tv2.android.core.domain.data.network.response.appservice.VideoPingResponse
import dk.tv2.android.core.domain.data.network.response.appservice.VideoPingState
import dk.tv2.android.core.domain.data.network.response.video.BrightcoveVideoInfo
import dk.tv2.android.core.domain.utils.Resource
import dk.tv2.android.core.player.data.network.api.KtorClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse

class BrightcovePlaybackServiceImpl(
    private val isDeveloperModeEnabled: Boolean = false,
) : BrightcovePlaybackService {

    private val httpClient = KtorClient.getInstance

    override suspend fun getVideo(policyKey: String, account: String, videoId: String): Resource<BrightcoveVideoInfo> {
        return try {
            // Trailing slashes are trimmed from the base URL, so adding a path that starts with a
            // slash leaves exactly one slash between host and path.
            val videoRequestUrl = "$BRIGHTCOVE_BASE_URL/playback/v1/accounts/$account/videos/$videoId"
            val response: HttpResponse = httpClient.get(videoRequestUrl) {
                header(BCOV_POLICY_KEY, policyKey)
            }

            val result = response.body<BrightcoveVideoInfo>()
            Resource.Success(result)
        } catch (e: Exception) {
            Resource.Failure(e)
        }
    }

    override suspend fun fetchPingState(videoId: String): VideoPingState {
        return try {
            val appServiceBaseUrl = if (isDeveloperModeEnabled) APP_SERVICE_DEV_BASE_URL else APP_SERVICE_BASE_URL
            // Both app service base URLs end in a slash, so a videoId of abc produces
            // live-streams/abc/status/ directly after the host.
            val pingUrl = "${appServiceBaseUrl}live-streams/${videoId}/status/"
            val response: HttpResponse = httpClient.get(pingUrl)
            response.body<VideoPingResponse>().state
        } catch (e: Exception) {
            Log.e("BRIGHTCOVE", e.stackTraceToString())
            VideoPingState.UNKNOWN
        }
    }

    companion object {
        private const val BCOV_POLICY_KEY = "BCOV-Policy"
        private const val APP_SERVICE_BASE_URL: String = "https://backend.example/"
        private const val APP_SERVICE_DEV_BASE_URL: String = "https://backend.dev.example/"
        // A setting, as the player library's BrightcovePlaybackApi has it (system property
        // "brightcove.service.url"); unset, Brightcove's own.
        private val BRIGHTCOVE_BASE_URL: String
            get() = System.getProperty("brightcove.service.url")?.trimEnd('/') ?: "https://edge.api.brightcove.com"
    }
}
