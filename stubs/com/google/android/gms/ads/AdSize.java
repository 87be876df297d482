// Stand-in for com.google.android.gms.ads.AdSize of Google Mobile Ads (play-services-ads is not
// served whole: its ads-api part is missing). Only what the code calls.
package com.google.android.gms.ads;

public final class AdSize {
    /** A size that follows the width of its container; -3 x -4 as in the SDK. */
    public static final AdSize FLUID = new AdSize(-3, -4);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
