// Stand-in for com.google.android.gms.ads.LoadAdError of Google Mobile Ads (not served whole).
package com.google.android.gms.ads;

/**
 * Unlike the SDK's class, this does not extend AdError and carries no response info.
 */
public class LoadAdError {
    /** The SDK's code for a request that was answered without an ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    /** The answer of this stand-in to every request: no ad service is reached, so no ad is filled. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
