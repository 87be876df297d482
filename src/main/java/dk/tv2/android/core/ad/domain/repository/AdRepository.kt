/*
 * Loads ads and ad-related data: a takeover native custom-format ad through an ad loader, a
 * pre-roll video ad URL rewritten with the trace id, audience segments and Prebid targeting
 * keywords, plus the app ad definition and the stored trace id. For video, getPreRollVideoAdUrl
 * first fetches Prebid demand and then rebuilds every query parameter of the template URL,
 * rewriting only "ppid" and "cust_params". Both rewrites read the trace id from the data store.
 * Callback-based SDK calls are bridged to coroutines that suspend until a listener resumes them.
 * Most failures are logged and turned into null or the unmodified template.
 */
package dk.tv2.android.core.ad.domain.repository

import android.net.Uri
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import dk.tv2.android.core.ad.domain.data.datastore.AdDataStore
import dk.tv2.android.core.ad.domain.data.network.api.AdApiEditorial
import dk.tv2.android.core.ad.domain.data.network.api.AudienceSupplierApi
import dk.tv2.android.core.ad.domain.data.network.response.AdAppDefinition
import dk.tv2.android.core.ad.domain.data.network.response.AdDefinition
import dk.tv2.android.core.ad.domain.data.network.response.AdType
import dk.tv2.android.core.ad.domain.entity.AdPage
import dk.tv2.android.core.ad.domain.entity.audiencesupplier.AudienceSupplierSegment
import dk.tv2.android.core.ad.domain.entity.video.CoreVideoAd
import dk.tv2.android.core.domain.utils.ad.AdLoaderFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.prebid.mobile.InStreamVideoAdUnit
import org.prebid.mobile.Signals
import org.prebid.mobile.VideoParameters
import org.prebid.mobile.api.data.BidInfo
import org.prebid.mobile.api.original.OnFetchDemandResult
import timber.log.Timber
import javax.inject.Inject

class AdRepository @Inject constructor(
    private val adLoaderFactory: AdLoaderFactory,
    private val adApiEditorial: AdApiEditorial,
    private val adDataStore: AdDataStore,
    private val audienceSupplierApi: AudienceSupplierApi
) {
    /**
     * Any exception from the segment call or from toEntity is logged and becomes null.
     */
    suspend fun getAudienceSupplierSegment(traceId: String): AudienceSupplierSegment? {
        return try {
            audienceSupplierApi.getSegment(traceId).toEntity()
        } catch (cause: Exception) {
            Timber.e(cause)
            null
        }
    }

    suspend fun getTraceId(): String {
        return adDataStore.getTraceId()
    }

    suspend fun setTraceId(traceId: String) {
        adDataStore.setTraceId(traceId)
    }

    suspend fun getAdAppDefinition(): AdAppDefinition? {
        return try {
            adApiEditorial.getAdAppDefinition()
        } catch (cause: Exception) {
            Timber.e(cause)
            // Return null to gracefully handle the error
            null
        }
    }

    /**
     * Returns null without loading anything when the definition is missing or is not a takeover
     * for this page.
     */
    suspend fun getNativeCustomFormatAd(
        page: AdPage,
        request: AdManagerAdRequest,
        definition: AdDefinition?
    ): NativeCustomFormatAd? {
            if (definition == null) return null
        return try {
            // The definition is kept only if its page equals page.value and its type is takeover;
            // otherwise the return exits the whole function with null, even from inside the try.
            val takeoverDefinition = definition.takeIf {
                it.page == page.value && it.type == AdType.takeover
            } ?: return null

            val zone = takeoverDefinition.takeoverContext.zone

            // Only one custom format is registered, so only that format's callback can deliver an
            // ad.
            val customFormatIdList = listOf(TAKEOVER_CUSTOM_FORMAT_ID)

            // Suspends until loadAd's listener resumes with an ad or with null.
            loadAd(zone, customFormatIdList, request)

        } catch (cause: Exception) {
            Timber.e(cause)
            // Log the error and return null to gracefully handle it
            null
        }
    }

    /**
     * Returns null only for a null videoAd; if targeting or rewriting throws, the raw template is
     * parsed and returned instead.
     */
    suspend fun getPreRollVideoAdUrl(
        videoAd: CoreVideoAd?,
        mimes: List<String>,
        isAutoPlay: Boolean
    ): Uri? {
        if (videoAd == null) return null

        try {
            // A video ad without a Prebid config id yields null keywords, which become an empty
            // map, so only the trace id and segments are added.
            val targetingKeywords = getPreRollVideoAdTargetingKeywords(videoAd, mimes, isAutoPlay) ?: emptyMap()
            val preparedUrl = getPreparedPreRollVideoAdUrl(videoAd.template, targetingKeywords)

            return Uri.parse(preparedUrl)
        } catch (cause: Exception) {
            Timber.e(cause)
        }

        return Uri.parse(videoAd.template)
    }

    /**
     * suspendCoroutine is not cancellable, so the caller waits until Prebid calls onComplete.
     */
    private suspend fun getPreRollVideoAdTargetingKeywords(ad: CoreVideoAd, mimes: List<String>, isAutoPlay: Boolean): Map<String, String>? {
        return suspendCoroutine { continuation ->
            if (ad.prebidConfigId == null) {
                continuation.resume(null)
            } else {
                val inStreamVideoAdUnit = InStreamVideoAdUnit(
                    ad.prebidConfigId,
                    ad.width,
                    ad.height
                ).also {
                    it.videoParameters = getPreRollAdVideoParameters(mimes, isAutoPlay)
                }

                inStreamVideoAdUnit.fetchDemand(object : OnFetchDemandResult {
                    override fun onComplete(bidInfo: BidInfo) {
                        continuation.resume(bidInfo.targetingKeywords)
                    }
                })
            }
        }
    }

    private suspend fun getPreparedPreRollVideoAdUrl(
        url: String,
        prebidTargetingKeywords: Map<String, String>?
    ) = Uri.parse(url)
        .queryParameterNames
        .associateWith { key -> Uri.parse(url).getQueryParameter(key) }
        .mapValues { (key, value) ->
            getPreparedPreRollVideoAdUrlQueryParameterValue(key, value.orEmpty(), prebidTargetingKeywords)
        }.let { parameters ->
            Uri.parse(url)
                .buildUpon()
                .clearQuery()
                .apply {
                    parameters.forEach { (key, value) ->
                        appendQueryParameter(key, value)
                    }
                }
                .build()
        }.toString()

    private suspend fun getPreparedPreRollVideoAdUrlQueryParameterValue(
        key: String,
        value: String,
        prebidTargetingKeywords: Map<String, String>?
    ): String {
        // Keys other than "ppid" and "cust_params" pass through unchanged.
        return when (key) {
            "ppid" -> {
                // A blank stored trace id keeps the template's own ppid value.
                getTraceId().takeUnless { it.isBlank() } ?: value
            }
            "cust_params" -> {
                // The nested value is decoded, parsed as a query behind a dummy host so Uri can
                // split its pairs, edited as a map, then joined back with "&" and "=". Example:
                // "a=1&b=2" plus trace id "abc" gives "a=1&b=2&trace-id=abc". Prebid keywords are
                // put last, so they overwrite any key of the same name.
                value
                    .let { encodedCustomParameters ->
                        val decodedCustomParameters = Uri.decode(encodedCustomParameters)
                        Uri.parse("https://placeholder.com?$decodedCustomParameters")
                            .queryParameterNames
                            .associateWith { parameter ->
                                Uri.parse("https://placeholder.com?$decodedCustomParameters")
                                    .getQueryParameter(parameter)
                            }.toMutableMap()
                            .apply {
                                // Entries whose key is literally one of these placeholder names
                                // are dropped; trace-id and segm_params are added in their place
                                // when values exist.
                                remove("{TRACEID_KEY}")
                                remove("{SEGMENTS_KEY}")

                                val traceId = getTraceId()

                                if (traceId.isNotBlank()) {
                                    put("trace-id", traceId)
                                }

                                // This call is not wrapped here: an exception propagates, and
                                // getPreRollVideoAdUrl then falls back to the raw template. It
                                // runs even when the trace id is blank.
                                val response = audienceSupplierApi.getSegment(traceId)
                                val segmentString = response.segments?.joinToString(",")
                                // Segments are comma-joined, so ["s1","s2"] becomes "s1,s2"; a
                                // null or blank result adds nothing.
                                if (!segmentString.isNullOrBlank()) {
                                    put("segm_params", segmentString)
                                }
                                // If segments are null or the string is blank, we just don't add the parameter.

                                prebidTargetingKeywords
                                    .takeUnless { it.isNullOrEmpty() }
                                    ?.let { notEmptyKeywords ->
                                        putAll(notEmptyKeywords)
                                    }
                            }
                    }.entries.joinToString("&") { (key, value) ->
                        "$key=${value ?: ""}"
                    }
            }
            else -> {
                value
            }
        }
    }

    /**
     * Describes an in-stream, linear pre-roll slot to Prebid, using the caller's accepted MIME
     * types.
     */
    private fun getPreRollAdVideoParameters(mimes: List<String>, isAutoPlay: Boolean) = VideoParameters(mimes).also {
        it.placement = Signals.Placement.InStream
        it.plcmt = Signals.Plcmt.InStream
        it.linearity = 1
        it.api = listOf(
            Signals.Api.MRAID_3,
            Signals.Api.OMID_1,
            Signals.Api.MRAID_1,
            Signals.Api.MRAID_2
        )
        it.protocols = listOf(
            Signals.Protocols.VAST_1_0,
            Signals.Protocols.VAST_2_0,
            Signals.Protocols.VAST_3_0,
            Signals.Protocols.VAST_1_0_Wrapper,
            Signals.Protocols.VAST_2_0_Wrapper,
            Signals.Protocols.VAST_3_0_Wrapper,
            Signals.Protocols.VAST_4_0,
            Signals.Protocols.VAST_4_0_Wrapper,
            Signals.Protocols.DAAST_1_0,
            Signals.Protocols.DAAST_1_0_WRAPPER
        )
        // Only one playback method is sent: sound-off auto-play when isAutoPlay is true, otherwise
        // click-to-play.
        it.playbackMethod = listOf(
            if (isAutoPlay) {
                Signals.PlaybackMethod.AutoPlaySoundOff
            } else {
                Signals.PlaybackMethod.ClickToPlay
            }
        )
        it.startDelay = Signals.StartDelay.PreRoll
    }

    /**
     * Resumes with the ad from the custom-format callback, or with null from onAdFailedToLoad;
     * onAdLoaded only logs.
     */
    private suspend fun loadAd(
        zone: String,
        customFormatIdList: List<String>,
        adManagerAdRequest: AdManagerAdRequest
    ): NativeCustomFormatAd? = suspendCancellableCoroutine { continuation ->
        var adLoaderBuilder = adLoaderFactory.getLoader(zone)
            .withAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    Timber.tag("Ads").i("ad loaded for zone: $zone")
                    super.onAdLoaded()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Timber.tag("Ads")
                        .w("ad failed to load for zone: $zone - ${loadAdError.message} (${loadAdError.code})")

                    continuation.resume(null)
                }
            })

        customFormatIdList.forEach { customFormatId ->
            Timber.d("prepare format: $customFormatId")
            // The builder is reassigned because forCustomFormatAd returns the builder to use next;
            // the null argument registers no custom click listener.
            adLoaderBuilder = adLoaderBuilder.forCustomFormatAd(
                customFormatId,
                { ad: NativeCustomFormatAd ->
                    if (!continuation.isActive) {
                        // Skips resuming when the coroutine was cancelled or already resumed.
                        return@forCustomFormatAd
                    }

                    continuation.resume(ad)
                },
                null
            )
        }

        // The load starts only after every format is registered, because build() fixes the
        // loader's configuration.
        adLoaderBuilder.build()
            .loadAd(adManagerAdRequest)

        // Cancellation only logs; nothing here stops the load that is already running.
        continuation.invokeOnCancellation {
            Timber.tag("Ads").d("Coroutine for ad load (zone: $zone) was cancelled.")
        }
    }

    companion object {
        /**
         * The sole custom format id requested by getNativeCustomFormatAd.
         */
        private const val TAKEOVER_CUSTOM_FORMAT_ID = "10094322"
    }
}
