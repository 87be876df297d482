// Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served. No bid server is
// reached: demand requests are answered with no bids, and what the app sets is kept so a test can
// read it. Only what the code calls.
package org.prebid.mobile;

import android.content.Context;
import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

public final class PrebidMobile {
    public enum LogLevel { NONE, DEBUG, WARN, ERROR }

    private static LogLevel logLevel = LogLevel.NONE;
    private static String prebidServerAccountId = "";
    private static String prebidServerHost;

    private PrebidMobile() {}

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static LogLevel getLogLevel() {
        return logLevel;
    }

    public static void setPrebidServerAccountId(String accountId) {
        prebidServerAccountId = accountId;
    }

    public static String getPrebidServerAccountId() {
        return prebidServerAccountId;
    }

    public static String getPrebidServerHost() {
        return prebidServerHost;
    }

    /** The server status can't be checked without a bid server, so initialization reports FAILED. */
    public static void initializeSdk(Context context, String host, SdkInitializationListener listener) {
        // Only the host is kept; the listener hears FAILED at once, on the calling thread, while
        // the SDK answers after an asynchronous server status check.
        prebidServerHost = host;
        if (listener != null) {
            listener.onInitializationComplete(InitializationStatus.FAILED);
        }
    }
}
