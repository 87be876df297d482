// Stand-in for com.google.android.gms.ads.AdLoader of Google Mobile Ads (not served whole). No ad
// service is reached: every load is answered with no fill on the main thread, as the SDK answers
// an unfilled request. The requests are recorded so a test can read what the app asked for.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdLoader {
    /** Every request loaded through an AdLoader, with the ad unit it was sent for. */
    public static final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    private final String adUnitId;
    private final AdListener adListener;
    private final List<String> customFormatIds;

    private AdLoader(String adUnitId, AdListener adListener, List<String> customFormatIds) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
        this.customFormatIds = customFormatIds;
    }

    public void loadAd(AdManagerAdRequest request) {
        requests.add(new Request(adUnitId, customFormatIds, request));
        if (adListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }

    /**
     * Always false here, while the SDK's loader reports true while a request is still waiting for
     * its answer.
     */
    public boolean isLoading() {
        return false;
    }

    public static final class Request {
        public final String adUnitId;
        public final List<String> customFormatIds;
        public final AdManagerAdRequest request;

        Request(String adUnitId, List<String> customFormatIds, AdManagerAdRequest request) {
            this.adUnitId = adUnitId;
            this.customFormatIds = customFormatIds;
            this.request = request;
        }
    }

    public static class Builder {
        private final String adUnitId;
        private AdListener adListener;
        private final List<String> customFormatIds = new ArrayList<>();

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * Both listeners are dropped, so no custom format ad reaches the app, while the SDK calls
         * the loaded listener when a request is filled.
         */
        public Builder forCustomFormatAd(
                String customFormatId,
                NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener,
                NativeCustomFormatAd.OnCustomClickListener clickListener) {
            customFormatIds.add(customFormatId);
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, adListener, new ArrayList<>(customFormatIds));
        }
    }
}
