// Stand-in for the OneTrust consent SDK (com.onetrust.otpublishers.headless), not served by the package
// registries: only the members this program calls.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

/** Told what the consent banner and preference center show and what the user chooses there. */
public abstract class OTEventListener {
    public abstract void onShowBanner(OTUIDisplayReason reason);
    public abstract void onHideBanner();
    public abstract void onBannerClickedAcceptAll();
    public abstract void onBannerClickedRejectAll();
    public abstract void onShowPreferenceCenter(OTUIDisplayReason reason);
    public abstract void onHidePreferenceCenter();
    public abstract void onPreferenceCenterAcceptAll();
    public abstract void onPreferenceCenterRejectAll();
    public abstract void onPreferenceCenterConfirmChoices();
    public abstract void onPreferenceCenterPurposeConsentChanged(String purposeId, int consent);
    public abstract void onPreferenceCenterPurposeLegitimateInterestChanged(String purposeId, int legitimateInterest);
    public abstract void onShowVendorList();
    public abstract void onHideVendorList();
    public abstract void onVendorConfirmChoices();
    public abstract void onVendorListVendorConsentChanged(String vendorId, int consent);
    public abstract void onVendorListVendorLegitimateInterestChanged(String vendorId, int legitimateInterest);
    public abstract void allSDKViewsDismissed(String interactionType);
}
