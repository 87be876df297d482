// Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served. No bid server is
// reached: demand requests are answered with no bids, and what the app sets is kept so a test can
// read it. Only what the code calls.
package org.prebid.mobile;

/** OpenRTB signal values, each a named number as in the SDK. */
public class Signals {
    private static class SingleContainerInt {
        private final int value;

        SingleContainerInt(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    /**
     * Only MRAID_1 to MRAID_3 and OMID_1 are declared; the SDK also has VPAID and ORMMA values.
     */
    public static class Api extends SingleContainerInt {
        public static final Api MRAID_1 = new Api(3);
        public static final Api MRAID_2 = new Api(5);
        public static final Api MRAID_3 = new Api(6);
        public static final Api OMID_1 = new Api(7);

        Api(int value) { super(value); }
    }

    public static class Placement extends SingleContainerInt {
        public static final Placement InStream = new Placement(1);

        Placement(int value) { super(value); }
    }

    public static class Plcmt extends SingleContainerInt {
        public static final Plcmt InStream = new Plcmt(1);

        Plcmt(int value) { super(value); }
    }

    public static class Protocols extends SingleContainerInt {
        public static final Protocols VAST_1_0 = new Protocols(1);
        public static final Protocols VAST_2_0 = new Protocols(2);
        public static final Protocols VAST_3_0 = new Protocols(3);
        public static final Protocols VAST_1_0_Wrapper = new Protocols(4);
        public static final Protocols VAST_2_0_Wrapper = new Protocols(5);
        public static final Protocols VAST_3_0_Wrapper = new Protocols(6);
        public static final Protocols VAST_4_0 = new Protocols(7);
        public static final Protocols VAST_4_0_Wrapper = new Protocols(8);
        public static final Protocols DAAST_1_0 = new Protocols(9);
        public static final Protocols DAAST_1_0_WRAPPER = new Protocols(10);

        Protocols(int value) { super(value); }
    }

    /**
     * The SDK's other playback methods, such as AutoPlaySoundOn, are not declared here.
     */
    public static class PlaybackMethod extends SingleContainerInt {
        public static final PlaybackMethod AutoPlaySoundOff = new PlaybackMethod(2);
        public static final PlaybackMethod ClickToPlay = new PlaybackMethod(3);

        PlaybackMethod(int value) { super(value); }
    }

    /**
     * Only PreRoll exists here; the SDK also declares mid-roll and post-roll delays.
     */
    public static class StartDelay extends SingleContainerInt {
        public static final StartDelay PreRoll = new StartDelay(0);

        StartDelay(int value) { super(value); }
    }
}
