// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdView of Google Mobile Ads (not
// served whole). An empty view: no ad service is reached, so every load is answered with no fill
// on the main thread. The requests are recorded so a test can read what the app asked for.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import java.util.ArrayList;
import java.util.List;

public class AdManagerAdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private AdSize[] adSizes = new AdSize[0];
    private boolean manualImpressionsEnabled;
    private boolean destroyed;
    /** The requests this view was asked to load. */
    public final List<AdManagerAdRequest> requests = new ArrayList<>();

    public AdManagerAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdSize[] getAdSizes() {
        return adSizes;
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public boolean isManualImpressionsEnabled() {
        return manualImpressionsEnabled;
    }

    public void setManualImpressionsEnabled(boolean enabled) {
        this.manualImpressionsEnabled = enabled;
    }

    public void loadAd(AdManagerAdRequest request) {
        if (destroyed) return;
        requests.add(request);
        final AdListener listener = adListener;
        if (listener != null) {
            post(() -> listener.onAdFailedToLoad(
                    LoadAdError.noFill()));
        }
    }

    /** Nothing was shown, so there is no impression to record. */
    public void recordManualImpression() {}

    /**
     * Both do nothing here, while the SDK's view pauses and resumes the extra work of its ad.
     */
    public void pause() {}

    public void resume() {}

    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
