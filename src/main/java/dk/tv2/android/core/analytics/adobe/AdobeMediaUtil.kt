/*
 * Forwards player lifecycle, state, seek and ad callbacks to one Adobe Media tracker built with
 * the instance. onSessionStart builds the media object and metadata, starts a session and keeps
 * both; after onMediaComplete, the next onMediaPlay starts a fresh session from those stored
 * values before tracking play. Ad callbacks share a skip flag, so a skipped ad reports a skip but
 * no completion.
 */
package dk.tv2.android.core.analytics.adobe

import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import javax.inject.Inject
import kotlin.math.abs

/**
 * This class takes care of some of the internal tracking of media events
 **/
class AdobeMediaUtil @Inject constructor() {
    /**
     * True between completion and the next play or session start.
     */
    private var isCompleted: Boolean = false
    /**
     * Set by onAdSkip and cleared by onAdStart; while set, onAdComplete tracks nothing.
     */
    private var wasAdSkipped: Boolean = false

    /**
     * Created once per instance, so every call on this object reports to the same tracker.
     */
    private val mediaTracker: MediaTracker = Media.createTracker(
        mapOf(
            "config.channel" to "Broadcaster.example",
            "config.playerName" to "Brightcove Player Android"
        )
    )
    /**
     * Last media object and metadata from onSessionStart, reused by onMediaPlay to restart after
     * completion; empty until a session starts.
     */
    private var media: Map<String, Any> = mapOf()
    private var metaData: Map<String, String> = mapOf()

    fun onSessionStart(
        videoId: String,
        length: Double,
        name: String? = null,
        livestreamId: String? = null,
        url: String? = null,
        isMutedOnStart: Boolean = false,
        isLoop: Boolean = false,
        isCompleted: Boolean = false,
        isAutoPlay: Boolean = false,
        isReel: Boolean = false,
    ) {
        val mediaStreamingType = if (livestreamId.isNullOrEmpty()) "vod" else "live"
        val mediaTitle = if (name.isNullOrEmpty()) "No title" else name
        // Autoplay counts only on a first start: isCompleted true with isLoop false falls through
        // to manual, as does isCompleted false with isAutoPlay false.
        val mediaInitiationType = if (isCompleted && isLoop) {
            "loop play"
        } else if (!isCompleted && isAutoPlay) {
            "autoplay"
        } else {
            "manual"
        }
        val mediaStartedFrom = if (isReel) "reels" else "main"

        // abs turns a negative length positive, e.g. -120.0 is passed as 120.0.
        media = Media.createMediaObject(
            mediaTitle,
            videoId,
            abs(length),
            mediaStreamingType,
            Media.MediaType.Video
        )
        metaData = mapOf(
            "video.id" to videoId,
            "video.streamingtype" to mediaStreamingType,
            "video.initiationType" to mediaInitiationType,
            "video.startedFrom" to mediaStartedFrom,
            "video.url" to (url ?: "")
        )

        mediaTracker.trackSessionStart(media, metaData)
        // The parameter isCompleted shadows the field, so this. is needed to clear the field; the
        // parameter only picks the initiation type.
        this.isCompleted = false

        // Sent after trackSessionStart so the mute state belongs to the new session.
        if (isMutedOnStart) onMuteStart()
    }

    fun onSessionEnd() {
        mediaTracker.trackSessionEnd()
    }

    fun onMediaPlay() {
        if (isCompleted) {
            mediaTracker.trackSessionStart(media, metaData)
            isCompleted = false
        }
        mediaTracker.trackPlay()
    }

    fun onMediaPause() {
        mediaTracker.trackPause()
    }

    fun onMediaComplete() {
        isCompleted = true
        mediaTracker.trackComplete()
    }

    fun onMediaPlayheadUpdate(playhead: Double) {
        mediaTracker.updateCurrentPlayhead(playhead)
    }

    fun onMuteStart() {
        trackEvent(Media.Event.StateStart, Media.createStateObject("mute"))
    }

    fun onMuteEnd() {
        trackEvent(Media.Event.StateEnd, Media.createStateObject("mute"))
    }

    fun onFullscreenStart() {
        trackEvent(Media.Event.StateStart, Media.createStateObject("fullscreen"))
    }

    fun onFullscreenEnd() {
        mediaTracker.trackEvent(Media.Event.StateEnd, Media.createStateObject("fullscreen"), mapOf())
    }

    fun onSeekStart() {
        trackEvent(Media.Event.SeekStart)
    }

    fun onSeekComplete() {
        trackEvent(Media.Event.SeekComplete)
    }

    fun onAdStart(name: String, adId: String) {
        // Cleared per ad so a skip of an earlier ad does not hide this ad's completion.
        wasAdSkipped = false

        val ad = Media.createAdObject(
            name,
            adId,
            0L,
            0.0
        )

        trackEvent(Media.Event.AdStart, ad)
    }

    fun onAdComplete() {
        // If the ad was completed because of a skip, then don't track completion
        if (wasAdSkipped) return

        trackEvent(Media.Event.AdComplete)
    }

    fun onAdBreakStart() {
        val adBreak = Media.createAdBreakObject(
            "preroll",
            1L,
            0.0
        )

        trackEvent(Media.Event.AdBreakStart, adBreak)
    }

    fun onAdSkip() {
        wasAdSkipped = true
        trackEvent(Media.Event.AdSkip)
    }

    fun onAdBreakComplete() {
        trackEvent(Media.Event.AdBreakComplete)
    }

    /**
     * info and metadata default to null, so events such as seeks go out without either.
     */
    private fun trackEvent(event: Media.Event, info: Map<String, Any>? = null, metadata: Map<String, String>? = null) {
        mediaTracker.trackEvent(event, info, metadata)
    }
}
