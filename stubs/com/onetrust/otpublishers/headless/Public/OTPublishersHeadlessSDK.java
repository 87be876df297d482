// Stand-in for the OneTrust consent SDK (com.onetrust.otpublishers.headless), not served by the package
// registries: only the members this program calls.
// The user's answer to the consent banner and the preference center is what a test or the start puts
// in consentAnswer (null: the user closes them without choosing); what the program gives the SDK is
// kept in startedWith for a test to read.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.content.Context;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;
import java.util.ArrayList;
import java.util.List;

public class OTPublishersHeadlessSDK {
    /** true: accept all, false: reject all, null: no choice. */
    public static Boolean consentAnswer = null;
    /** domainUrl, domainId and languageCode of each startSDK call. */
    public static final List<String> startedWith = new ArrayList<>();
    public static int logLevel = 0;
    /** The group ids the program asked the consent status of. */
    public static final List<String> consentAskedFor = new ArrayList<>();

    private final Context context;
    private final List<OTEventListener> listeners = new ArrayList<>();
    private boolean started = false;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context;
    }

    public static void enableOTSDKLog(int level) {
        logLevel = level;
    }

    public void addEventListener(OTEventListener listener) {
        listeners.add(listener);
    }

    /**
     * Unlike the OneTrust SDK, which downloads the domain's consent data before it answers, this
     * answers at once on the calling thread: failure for a null or empty url or id, else success.
     */
    public void startSDK(String domainUrl, String domainId, String languageCode, OTSdkParams params, OTCallback callback) {
        startedWith.add(domainUrl + " " + domainId + " " + languageCode);
        if (domainUrl == null || domainUrl.isEmpty() || domainId == null || domainId.isEmpty()) {
            callback.onFailure(new OTResponse("OT_ERROR", 400, "domain url and id are required", ""));
            return;
        }
        started = true;
        callback.onSuccess(new OTResponse("OT_SUCCESS", 200, "SDK started for " + domainId, ""));
    }

    /** Shows the consent banner and reports the user's answer to the listeners. */
    public void setupUI(Activity activity, int uiType) {
        if (!started) return;
        // No view is shown and the activity is ignored, where the SDK shows its banner in that
        // activity.
        for (OTEventListener listener : new ArrayList<>(listeners)) {
            listener.onShowBanner(new OTUIDisplayReason(uiType, "banner"));
            if (Boolean.TRUE.equals(consentAnswer)) listener.onBannerClickedAcceptAll();
            else if (Boolean.FALSE.equals(consentAnswer)) listener.onBannerClickedRejectAll();
            listener.onHideBanner();
            listener.allSDKViewsDismissed("banner");
        }
    }

    /** Shows the preference center and reports the user's answer to the listeners. */
    public void showPreferenceCenterUI(Activity activity) {
        for (OTEventListener listener : new ArrayList<>(listeners)) {
            listener.onShowPreferenceCenter(new OTUIDisplayReason(0, "preference center"));
            if (Boolean.TRUE.equals(consentAnswer)) listener.onPreferenceCenterAcceptAll();
            else if (Boolean.FALSE.equals(consentAnswer)) listener.onPreferenceCenterRejectAll();
            listener.onHidePreferenceCenter();
            listener.allSDKViewsDismissed("preference center");
        }
    }

    /** The user's consent for a purpose group: 1 given, 0 refused, -1 not yet asked (no choice). */
    public int getConsentStatusForGroupId(String groupId) {
        consentAskedFor.add(groupId);
        if (consentAnswer == null) return -1;
        return consentAnswer ? 1 : 0;
    }
}
