/*
 * Connects a video player to the Adobe Experience Platform Mobile SDK. onCreated configures
 * MobileCore with an app ID chosen from the package name and the debug flag, then registers the
 * extensions. startTracking creates a media tracker and opens a session, and the public track
 * methods then forward player events to that tracker as states, seeks, ad breaks, play, pause and
 * completion. The session's media object and metadata are kept so that a play after trackEnd can
 * reopen the session with the same data. Every tracker call goes through a null-safe reference, so
 * calls made before startTracking do nothing.
 */
package dk.tv2.android.core.domain.utils

import android.app.Application
import android.content.Context
import android.util.Log
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.adobe.marketing.mobile.MobileCore
import dk.tv2.android.core.domain.entity.video.PlayerConfiguration
import dk.tv2.android.core.domain.entity.video.Video
import javax.inject.Inject
import kotlin.math.abs

class AdobeHelper @Inject constructor(private val context: Context, private val debug:Boolean=false) {

    /**
     * Stays null until the first startTracking call, which replaces it each time without ending
     * the earlier tracker's session.
     */
    private var mediaTracker: MediaTracker? = null
    /**
     * Set by trackEnd and cleared by startTracking, so a trackPlay with no new session in between
     * reopens one instead of playing into a completed one.
     */
    private var isCompleted = false
    /**
     * Set by trackAdSkip and cleared by trackAdStart. While it is true, trackAdEnd sends neither
     * AdComplete nor AdBreakComplete.
     */
    private var wasAdSkipped = false
    /**
     * Filled asynchronously by the Identity callback in onCreated, so it is an empty string until
     * that callback runs.
     */
    private var mcVid = ""

    /**
     * Holds the values from the last startTracking, so restartSession reopens the session with the
     * same media object and metadata.
     */
    private var media = mapOf<String, Any>()
    private var metaData = mapOf<String, String>()

    fun onCreated() {
        MobileCore.setApplication(context.applicationContext as Application)
        MobileCore.configureWithAppID(getAdobeID());
        MobileCore.setLogLevel(LoggingMode.VERBOSE)
        // The callback only logs. Registration finishes asynchronously after this method returns.
        MobileCore.registerExtensions(listOf(Analytics.EXTENSION, Identity.EXTENSION, Media.EXTENSION, Lifecycle.EXTENSION)) {
            Log.d("AdobeHelper", "AEP Mobile SDK is initialized: $it")
        }
        Identity.getExperienceCloudId { mcVid = it }
    }

    fun startTracking(video: Video, playerConfiguration: PlayerConfiguration, duration: Double) {
        mediaTracker = Media.createTracker(
            mapOf(
                "config.channel" to "media.example",
                "config.playerName" to "Brightcove Player Android"
            )
        )

        val streamType = if (video.livestreamId.isNullOrEmpty()) "vod" else "live"
        val title = if (video.title.isNullOrEmpty()) "No title" else video.title
        // abs turns a negative duration such as -1.0 into 1.0. The elvis fallback only satisfies
        // the type, because a null or empty title was already replaced on the line above.
        media = Media.createMediaObject(title ?: "", video.videoId, abs(duration), streamType, Media.MediaType.Video)
        // This runs before isCompleted is cleared, so getInitiationType still sees the previous
        // session's completion. For example, a restart after trackEnd with isLoop true reports
        // "loop play".
        metaData = sessionMetadata(video, playerConfiguration)
        mediaTracker?.trackSessionStart(media, metaData)
        isCompleted = false
    }

    fun stopTracking() {
        mediaTracker?.trackSessionEnd()
    }

    fun trackMuted() {
        val data = Media.createStateObject("mute")
        trackEvent(Media.Event.StateStart, data)
    }

    fun trackUnMuted() {
        val data = Media.createStateObject("mute")
        trackEvent(Media.Event.StateEnd, data)
    }

    fun trackEnterFullscreen() {
        val data = Media.createStateObject("fullscreen")
        trackEvent(Media.Event.StateStart, data)
    }

    fun trackExitFullscreen() {
        val data = Media.createStateObject("fullscreen")
        mediaTracker?.trackEvent(Media.Event.StateEnd, data, emptyMap())
    }

    fun trackPause() {
        mediaTracker?.trackPause()
    }

    private fun restartSession() {
        mediaTracker?.trackSessionStart(media, metaData)
        isCompleted = false
    }

    fun trackScrubStart() {
        trackEvent(Media.Event.SeekStart)
    }

    fun trackScrubEnd() {
        trackEvent(Media.Event.SeekComplete)
    }

    private fun trackAdBreakStart() {
        // Every ad is reported as its own preroll break at position 1 with start time 0.0, because
        // trackAdStart opens a new break for each ad.
        val data = Media.createAdBreakObject("preroll", 1, 0.0)
        trackEvent(Media.Event.AdBreakStart, data)
    }

    fun trackAdStart(name: String, adId: String) {
        wasAdSkipped = false
        trackAdBreakStart()
        // Sends position 0 and length 0.0, since the caller supplies only a name and an id.
        val advert = Media.createAdObject(name, adId, 0, 0.0)
        trackEvent(Media.Event.AdStart, advert)
    }

    private fun trackAdSkip() {
        wasAdSkipped = true
        trackEvent(Media.Event.AdSkip)
    }

    fun trackAdEnd() {
        // After a skip, this returns without closing the ad or its break.
        if (wasAdSkipped) {
            return
        }
        trackEvent(Media.Event.AdComplete)
        trackAdBreakEnd()
    }

    private fun trackAdBreakEnd() {
        trackEvent(Media.Event.AdBreakComplete)
    }

    fun trackPlay() {
        // isCompleted is true only after trackEnd, so a replay of a finished video first reopens
        // the session and then plays into it.
        if (isCompleted) {
            restartSession()
        }
        mediaTracker?.trackPlay()
    }


    fun trackEnd() {
        isCompleted = true
        mediaTracker?.trackComplete()
    }

    fun updateCurrentPlayhead(playhead: Double) {
        mediaTracker?.updateCurrentPlayhead(playhead)
    }

    private fun trackAction(contentAction: String, location: Map<String, String>? = null) {
        MobileCore.trackAction(contentAction, location)
    }

    /**
     * info and metadata default to null, so plain events such as seeks send no extra data.
     */
    private fun trackEvent(
        mediaEvent: Media.Event,
        info: Map<String, Any>? = null,
        metadata: Map<String, String>? = null
    ) {
        mediaTracker?.trackEvent(mediaEvent, info, metadata)
    }

    private fun sessionMetadata(video: Video, playerConfiguration: PlayerConfiguration): Map<String, String> {
        val streamType = if (video.livestreamId.isNullOrBlank()) "vod" else "live"
        val initiationType = getInitiationType(playerConfiguration)//autoplay/loop play/manual
        val startedFrom = if (playerConfiguration.isReelVideo) "reels" else "main"
        return mapOf(
            "video.id" to video.videoId,
            "video.streamingtype" to streamType,
            "video.initiationType" to initiationType,
            "video.startedFrom" to startedFrom,
            "video.url" to playerConfiguration.articleUrl
        )
    }

    /**
     * The completed cases are checked first and override autoplay. For example, isCompleted true,
     * isLoop false and isAutoPlay true gives "manual".
     */
    private fun getInitiationType(playerConfiguration: PlayerConfiguration): String {
        return when {
            isCompleted && playerConfiguration.isLoop -> "loop play"
            isCompleted && !playerConfiguration.isLoop -> "manual"
            playerConfiguration.isAutoPlay -> "autoplay"
            else -> "manual"
        }
    }

    private fun getAdobeID(): String {
        // debug selects the stage IDs, otherwise the production IDs. An unrecognised package name
        // gets "unknown" in both branches.
        if(debug) {
            return when (context.packageName) {
                WEATHER_APP_ID -> ADOBE_APP_ID_WEATHER_STAGE
                SPORT_APP_ID -> ADOBE_APP_ID_SPORT_STAGE
                TVTID_APP_ID -> ADOBE_APP_ID_TVTID_STAGE
                NEWS_APP_ID -> ADOBE_APP_ID_NEWS_STAGE
                else -> ADOBE_APP_ID_UNKNOWN
            }
        }else {
            return when (context.packageName) {
                WEATHER_APP_ID -> ADOBE_APP_ID_WEATHER_PRODUCTION
                SPORT_APP_ID -> ADOBE_APP_ID_SPORT_PRODUCTION
                TVTID_APP_ID -> ADOBE_APP_ID_TVTID_PRODUCTION
                NEWS_APP_ID -> ADOBE_APP_ID_NEWS_PRODUCTION
                else -> ADOBE_APP_ID_UNKNOWN
            }
        }


    }


    companion object {
        private const val TAG = "AdobeHelper"

        private const val WEATHER_APP_ID = "dk.tv2.vejr"
        private const val SPORT_APP_ID = "dk.tv2.sport"
        private const val TVTID_APP_ID = "dk.tv2.tvtid"
        private const val NEWS_APP_ID = "dk.tv2.nyhedscenter"

        const val ADOBE_APP_ID_WEATHER_STAGE = "YOUR_ADOBE_WEATHER_STAGE_APP_ID"
        const val ADOBE_APP_ID_SPORT_STAGE = "YOUR_ADOBE_SPORT_STAGE_APP_ID"
        const val ADOBE_APP_ID_TVTID_STAGE = "YOUR_ADOBE_TVTID_STAGE_APP_ID"
        const val ADOBE_APP_ID_NEWS_STAGE = "YOUR_ADOBE_NEWS_STAGE_APP_ID"
        const val ADOBE_APP_ID_WEATHER_PRODUCTION = "YOUR_ADOBE_WEATHER_PRODUCTION_APP_ID"
        const val ADOBE_APP_ID_SPORT_PRODUCTION = "YOUR_ADOBE_SPORT_PRODUCTION_APP_ID"
        const val ADOBE_APP_ID_TVTID_PRODUCTION = "YOUR_ADOBE_TVTID_PRODUCTION_APP_ID"
        const val ADOBE_APP_ID_NEWS_PRODUCTION = "YOUR_ADOBE_NEWS_PRODUCTION_APP_ID"
        const val ADOBE_APP_ID_UNKNOWN = "unknown"
    }

}
