// Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served. No bid server is
// reached: demand requests are answered with no bids, and what the app sets is kept so a test can
// read it. Only what the code calls.
package org.prebid.mobile;

import java.util.List;

public class VideoParameters {
    private final List<String> mimes;
    private Signals.Placement placement;
    private Signals.Plcmt plcmt;
    private Integer linearity;
    private List<Signals.Api> api;
    private List<Signals.Protocols> protocols;
    private List<Signals.PlaybackMethod> playbackMethod;
    private Signals.StartDelay startDelay;

    public VideoParameters(List<String> mimes) { this.mimes = mimes; }

    public List<String> getMimes() { return mimes; }

    public Signals.Placement getPlacement() { return placement; }

    public void setPlacement(Signals.Placement placement) { this.placement = placement; }

    public Signals.Plcmt getPlcmt() { return plcmt; }

    public void setPlcmt(Signals.Plcmt plcmt) { this.plcmt = plcmt; }

    public Integer getLinearity() { return linearity; }

    public void setLinearity(Integer linearity) { this.linearity = linearity; }

    public List<Signals.Api> getApi() { return api; }

    public void setApi(List<Signals.Api> api) { this.api = api; }

    public List<Signals.Protocols> getProtocols() { return protocols; }

    public void setProtocols(List<Signals.Protocols> protocols) { this.protocols = protocols; }

    public List<Signals.PlaybackMethod> getPlaybackMethod() { return playbackMethod; }

    public void setPlaybackMethod(List<Signals.PlaybackMethod> playbackMethod) { this.playbackMethod = playbackMethod; }

    public Signals.StartDelay getStartDelay() { return startDelay; }

    public void setStartDelay(Signals.StartDelay startDelay) { this.startDelay = startDelay; }
}
