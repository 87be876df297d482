/*
 * Turns OneTrust's UI event callbacks into one boolean consent callback. Accept-all from the
 * banner or the preference center reports true, while reject-all and confirming choices report
 * false. The remaining events have empty bodies, so they never reach the callback.
 */
package dk.tv2.android.core.login.ui.onetrust

import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

/**
 * onSetConsent gets one call for each handled button press and is the only way an outcome leaves
 * this listener.
 */
class OneTrustEventListener(
    private val onSetConsent: (consent: Boolean) -> Unit
) : OTEventListener() {

    override fun onBannerClickedAcceptAll() {
        onSetConsent(true)
    }

    override fun onBannerClickedRejectAll() {
        onSetConsent(false)
    }

    override fun onPreferenceCenterAcceptAll() {
        onSetConsent(true)
    }

    override fun onPreferenceCenterRejectAll() {
        onSetConsent(false)
    }

    override fun onPreferenceCenterConfirmChoices() {
        onSetConsent(false)
    }

    /**
     * Showing or hiding views and toggling single purposes or vendors do nothing here; consent is
     * reported only when the user presses one of the final buttons handled above.
     */
    override fun allSDKViewsDismissed(id: String?) {}

    override fun onHideBanner() {}

    override fun onHidePreferenceCenter() {}

    override fun onHideVendorList() {}

    override fun onPreferenceCenterPurposeConsentChanged(
        purposeId: String?,
        consent: Int,
    ) {}

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(
        purposeId: String?,
        legitimateInterest: Int,
    ) {}

    override fun onShowBanner(reason: OTUIDisplayReason) {}

    override fun onShowPreferenceCenter(reason: OTUIDisplayReason) {}

    override fun onShowVendorList() {}

    override fun onVendorConfirmChoices() {}

    override fun onVendorListVendorConsentChanged(
        vendorId: String,
        consent: Int,
    ) {}

    override fun onVendorListVendorLegitimateInterestChanged(
        vendorId: String?,
        legitimateInterest: Int,
    ) {}
}
