// Stand-in for com.google.android.gms.ads.nativead.NativeCustomFormatAd of Google Mobile Ads (not
// served whole). The stand-in AdLoader fills no ad, so no instance is made by the SDK stand-in.
package com.google.android.gms.ads.nativead;

public interface NativeCustomFormatAd {
    CharSequence getText(String assetName);

    NativeAd.Image getImage(String assetName);

    String getCustomFormatId();

    void performClick(String assetName);

    void recordImpression();

    void destroy();

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
