/*
 * Builds Google Ad Manager requests with targeting and loads the native custom-format ad for a
 * page. buildAdState converts the screen width from pixels to dp and passes it to buildAdRequest.
 * It then asks AdRepository for the ad using the slot's definition and returns a copy of the given
 * state with the request and the ad set. buildAdRequest starts from getAdRequestBuilder's random
 * AB bucket and width breakpoint, then adds the repository's trace id, consent, app version,
 * optional audience segments and the caller's targeting.
 */
package dk.tv2.android.core.ad.domain.util

import android.content.res.Resources
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import dk.tv2.android.core.ad.domain.entity.AdPage
import dk.tv2.android.core.ad.domain.entity.AdState
import dk.tv2.android.core.ad.domain.entity.viewitem.ViewItemAdContainer
import dk.tv2.android.core.ad.domain.repository.AdRepository
import dk.tv2.android.core.ad.domain.util.AdTargeting.TARGETING_KEY_AB
import dk.tv2.android.core.ad.domain.util.AdTargeting.TARGETING_KEY_AB_BP
import dk.tv2.android.core.ad.domain.util.AdTargeting.TARGETING_KEY_APP_VERSION
import dk.tv2.android.core.ad.domain.util.AdTargeting.TARGETING_KEY_BREAKPOINT
import dk.tv2.android.core.ad.domain.util.AdTargeting.TARGETING_KEY_CONSENT
import dk.tv2.android.core.ad.domain.util.AdTargeting.TARGETING_KEY_SEGM_PARAMS
import dk.tv2.android.core.ad.domain.util.AdTargeting.TARGETING_KEY_TRACE_ID
import dk.tv2.android.core.common.util.AppIdentifier
import javax.inject.Inject
import kotlin.math.roundToInt

class AdHandler @Inject constructor(
    private val resources: Resources,
    private val adRepository: AdRepository
) {

    suspend fun buildAdState(
        adState: AdState,
        isCmpAccepted: Boolean,
        appIdentifier: AppIdentifier,
        appVersion: String,
        customTargeting: Map<String, String>,
        adPage: AdPage,
        adView: ViewItemAdContainer
    ): AdState {
        val screenWidth = resources.displayMetrics.widthPixels

        // For example, 1080 px at density 2.625 gives 411 dp, which getAdRequestBuilder maps to
        // the "base" breakpoint.
        val adDpWidth = (screenWidth / resources.displayMetrics.density).roundToInt()
        val adRequest = buildAdRequest(adDpWidth, isCmpAccepted, appIdentifier, appVersion, customTargeting)
        val adObject = adRepository.getNativeCustomFormatAd(adPage, adRequest, adView.definition)
        return adState.copy(request = adRequest, takeOverAd = adObject)
    }

    suspend fun buildAdRequest(
        screenWidth: Int,
        isCmpAccepted: Boolean,
        appIdentifier: AppIdentifier,
        appVersion: String,
        customTargeting: Map<String, String>
    ): AdManagerAdRequest {
        val traceId = adRepository.getTraceId()
        // The segment lookup needs the trace id fetched just before it, and a null result skips
        // the segment targeting.
        val audienceSupplierSegment = adRepository.getAudienceSupplierSegment(traceId)
        val adRequest = getAdRequestBuilder(screenWidth).apply {
            // The same trace id is used both as the publisher-provided id and as a targeting
            // value.
            setPublisherProvidedId(traceId)
            addCustomTargeting(TARGETING_KEY_TRACE_ID, traceId)
            addCustomTargeting(TARGETING_KEY_CONSENT, isCmpAccepted.parseAsConsent())
            addCustomTargeting(TARGETING_KEY_APP_VERSION, "${appIdentifier.name} $appVersion")

            audienceSupplierSegment?.let {
                addCustomTargeting(TARGETING_KEY_SEGM_PARAMS, it.segments)
            }
            // Caller targeting is added after all the fixed keys.
            customTargeting.forEach { (key, value) ->
                addCustomTargeting(key, value)
            }
        }.build()
        return adRequest
    }

    private fun getAdRequestBuilder(screenWidth: Int): AdManagerAdRequest.Builder {
        // Picks one of 20 buckets, from 0 to 19 inclusive, anew on every request.
        val abTest = (0..19).random().toString()
        // The width here is in dp, and any value from 1024 up, or any negative value, falls
        // through to "large".
        val breakpointKey = when (screenWidth) {
            in 0..479 -> "base"
            in 480..679 -> "small"
            in 680..1023 -> "medium"
            else -> "large"
        }
        // For example, bucket 7 on a 700 dp screen gives "7_medium".
        val abBPKey = "${abTest}_$breakpointKey"
        return AdManagerAdRequest.Builder()
            .addCustomTargeting(TARGETING_KEY_AB, abTest)
            .addCustomTargeting(TARGETING_KEY_BREAKPOINT, breakpointKey)
            .addCustomTargeting(TARGETING_KEY_AB_BP, abBPKey)
    }
}

// "0" when consent is given, "1" when it is not
internal fun Boolean.parseAsConsent(): String {
    return if (this) "0" else "1"
}
