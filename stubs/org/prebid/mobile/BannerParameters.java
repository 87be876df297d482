// Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served. No bid server is
// reached: demand requests are answered with no bids, and what the app sets is kept so a test can
// read it. Only what the code calls.
package org.prebid.mobile;

import java.util.List;

public class BannerParameters {
    private List<Signals.Api> api;

    public List<Signals.Api> getApi() { return api; }

    public void setApi(List<Signals.Api> api) { this.api = api; }
}
