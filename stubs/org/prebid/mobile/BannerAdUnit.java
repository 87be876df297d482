// Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served. No bid server is
// reached: demand requests are answered with no bids, and what the app sets is kept so a test can
// read it. Only what the code calls.
package org.prebid.mobile;

import java.util.LinkedHashSet;
import java.util.Set;

public class BannerAdUnit {
    private final String configId;
    private final Set<String> sizes = new LinkedHashSet<>();
    private BannerParameters bannerParameters;
    /** How many times demand was asked for. */
    public int fetchDemandCount;

    public BannerAdUnit(String configId, int width, int height) {
        this.configId = configId;
        sizes.add(width + "x" + height);
    }

    public String getConfigId() { return configId; }

    public void addAdditionalSize(int width, int height) {
        sizes.add(width + "x" + height);
    }

    public Set<String> getSizes() { return sizes; }

    public BannerParameters getBannerParameters() { return bannerParameters; }

    public void setBannerParameters(BannerParameters parameters) { this.bannerParameters = parameters; }

    /** No bid server: the request is left as it is and the listener hears NO_BIDS. */
    public void fetchDemand(Object adObject, OnCompleteListener listener) {
        fetchDemandCount++;
        // The listener is called synchronously, before fetchDemand returns, unlike the SDK, which
        // answers only after its network request.
        listener.onComplete(ResultCode.NO_BIDS);
    }
}
