/*
 * Turns OneTrust consent callbacks into one tracking-consent flag stored through StatisticsHelper.
 * Only the five banner and preference-center accept-all, reject-all and confirm-choices callbacks
 * change it, and every other callback does nothing.
 */
package dk.tv2.vejr.util.onetrust

import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

import dk.tv2.statisticutil.StatisticsHelper

class OneTrustEventListener(
    private val statisticHelper: StatisticsHelper
) : OTEventListener() {

    override fun onBannerClickedAcceptAll() = setConsent(true)

    override fun onBannerClickedRejectAll() = setConsent(false)

    override fun onPreferenceCenterAcceptAll() = setConsent(true)

    override fun onPreferenceCenterRejectAll() = setConsent(false)

    /**
     * Confirming choices stores false, whatever the individual purpose toggles were set to.
     */
    override fun onPreferenceCenterConfirmChoices() = setConsent(false)

    /**
     * The five consent callbacks all end here, so the stored flag reflects whichever of them fired
     * last.
     */
    private fun setConsent(consentGiven: Boolean) {
        statisticHelper.saveConsentForTracking(consentGiven)
    }

    override fun onHidePreferenceCenter() {}

    override fun onHideVendorList() {}

    /**
     * Per-purpose and per-vendor toggles are ignored, and only the whole-set callbacks above
     * change the stored consent.
     */
    override fun onPreferenceCenterPurposeConsentChanged(consentId: String?, status: Int) {}

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(rightId: String?, status: Int) {}

    override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) {}

    override fun onShowVendorList() {}

    override fun onVendorConfirmChoices() {}

    override fun onVendorListVendorConsentChanged(vendorId: String?, status: Int) {}

    override fun onVendorListVendorLegitimateInterestChanged(vendorId: String?, status: Int) {}

    override fun allSDKViewsDismissed(viewType: String?) {}

    override fun onHideBanner() {}

    override fun onShowBanner(reason: OTUIDisplayReason?) {}
}
