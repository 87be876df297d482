// Stand-in for com.google.android.gms.ads.nativead.NativeAd of Google Mobile Ads (not served
// whole): only its Image type, which custom format ads hand out.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }
}
