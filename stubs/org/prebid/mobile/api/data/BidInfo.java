// Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served. No bid server is
// reached: demand requests are answered with no bids, and what the app sets is kept so a test can
// read it. Only what the code calls.
package org.prebid.mobile.api.data;

import java.util.Map;
import org.prebid.mobile.ResultCode;

public class BidInfo {
    private final ResultCode resultCode;
    private final Map<String, String> targetingKeywords;

    public BidInfo(ResultCode resultCode, Map<String, String> targetingKeywords) {
        this.resultCode = resultCode;
        this.targetingKeywords = targetingKeywords;
    }

    public ResultCode getResultCode() {
        return resultCode;
    }

    /** Null when there was no bid. */
    public Map<String, String> getTargetingKeywords() {
        return targetingKeywords;
    }
}
