// Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served. No bid server is
// reached: demand requests are answered with no bids, and what the app sets is kept so a test can
// read it. Only what the code calls.
package org.prebid.mobile;

import org.prebid.mobile.api.data.BidInfo;
import org.prebid.mobile.api.original.OnFetchDemandResult;

public class InStreamVideoAdUnit {
    private final String configId;
    private final int width;
    private final int height;
    private VideoParameters videoParameters;

    public InStreamVideoAdUnit(String configId, int width, int height) {
        this.configId = configId;
        this.width = width;
        this.height = height;
    }

    public String getConfigId() { return configId; }

    public VideoParameters getVideoParameters() { return videoParameters; }

    public void setVideoParameters(VideoParameters parameters) { this.videoParameters = parameters; }

    /** No bid server: the answer has no bid and no targeting keywords. */
    public void fetchDemand(OnFetchDemandResult listener) {
        // The listener is called before fetchDemand returns, unlike the SDK, which answers after a
        // network request; width and height are never used.
        listener.onComplete(new BidInfo(ResultCode.NO_BIDS, null));
    }
}
