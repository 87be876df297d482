/*
 * Fetches Brightcove playback data for a video and the live-stream status of a video from an app
 * service, both over the same shared Ktor client. getVideo builds the account and video URL and
 * sends a GET with the policy key header. It then reads the body as video info, or failing that as
 * a list of errors, and turns any caught exception into a BrightcoveResult.Error instead of
 * throwing. fetchPingState picks its base URL by the constructor flag and falls back to Unknown.
 * Every caught exception is logged with Timber and then swallowed.
 */
package dk.tv2.android.core.player.data.network.api

import dk.tv2.android.core.player.data.network.response.BrightcoveErrorResponse
import dk.tv2.android.core.player.data.network.response.BrightcoveVideoInfoResponse
import dk.tv2.android.core.player.data.network.response.VideoPingResponse
import dk.tv2.android.core.player.data.network.response.VideoPingStateResponse
import dk.tv2.android.core.player.entity.BrightcoveError
import dk.tv2.android.core.player.entity.BrightcoveResult

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod

import timber.log.Timber

class BrightcovePlaybackApi(private val isDeveloperModeEnabled: Boolean = false) {

    /**
     * Read once when the instance is built, so every request from this instance goes through the
     * same client object.
     */
    private val httpClient = KtorClient.getInstance

    suspend fun getVideo(policyKey: String, account: String, videoId: String): BrightcoveResult {
        // For account 123 and video 456 the path is /playback/v1/accounts/123/videos/456, placed
        // after the base URL.
        val url = "$BRIGHTCOVE_BASE_URL/playback/v1/accounts/$account/videos/$videoId"
        val httpResponse = getVideoHttpResponse(url, policyKey) ?: return BrightcoveResult.Error(BrightcoveError.GENERIC)

        // When the body can't be read as video info, it is parsed as an error list instead
        return getVideoSuccessResult(httpResponse) ?: getVideoErrorResult(httpResponse)
    }

    /**
     * Returns null when building or sending the request throws, which getVideo reports as a
     * GENERIC error.
     */
    private suspend fun getVideoHttpResponse(url: String, policyKey: String): HttpResponse? {
        return try {
            val request = HttpRequestBuilder().apply {
                url(url)
                header(BCOV_POLICY_KEY, policyKey)
                method = HttpMethod.Get
            }
            httpClient.request(request)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Returns null instead of throwing, so getVideo can move on to reading the body as an error
     * list.
     */
    private suspend fun getVideoSuccessResult(httpResponse: HttpResponse): BrightcoveResult.Success? {
        return try {
            BrightcoveResult.Success(httpResponse.body<BrightcoveVideoInfoResponse>())
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
    }

    private suspend fun getVideoErrorResult(httpResponse: HttpResponse): BrightcoveResult.Error {
        return try {
            val responses = httpResponse.body<ArrayList<BrightcoveErrorResponse>>()
            // Only the first error is reported; an empty list also gives GENERIC.
            val error = responses.firstOrNull()
            if (error != null) {
                BrightcoveResult.Error(BrightcoveError.fromResponse(error))
            } else {
                BrightcoveResult.Error(BrightcoveError.GENERIC)
            }
        } catch (e: Exception) {
            Timber.e(e)
            BrightcoveResult.Error(BrightcoveError.GENERIC)
        }
    }

    /**
     * Any failure, whether in the request or in decoding, gives Unknown rather than an exception.
     */
    suspend fun fetchPingState(videoId: String): VideoPingStateResponse {
        return try {
            // The constructor flag is the only thing that chooses the development service over the
            // production one.
            val baseUrl = if (isDeveloperModeEnabled) APP_SERVICE_DEV_BASE_URL else APP_SERVICE_BASE_URL
            val request = HttpRequestBuilder().apply {
                url("$baseUrl/live-streams/$videoId/status/")
                method = HttpMethod.Get
            }

            httpClient.request(request).body<VideoPingResponse>().state
        } catch (e: Exception) {
            Timber.e(e)
            VideoPingStateResponse.Unknown
        }
    }

    companion object {
        // The playback service's address is a setting (system property "brightcove.service.url", e.g.
        // a server on this machine); unset, Brightcove's own.
        private val BRIGHTCOVE_BASE_URL: String
            get() = System.getProperty("brightcove.service.url")?.trimEnd('/') ?: "https://edge.api.brightcove.com"
        private const val BCOV_POLICY_KEY = "BCOV-Policy"
        private const val APP_SERVICE_BASE_URL = "https://api.example"
        private const val APP_SERVICE_DEV_BASE_URL = "https://api.dev.example"
    }
}
