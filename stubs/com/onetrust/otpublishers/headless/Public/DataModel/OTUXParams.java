// Stand-in for the OneTrust consent SDK (com.onetrust.otpublishers.headless), not served by the package
// registries: only the members this program calls.
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTUXParams {
    private final String otSdkTheme;

    private OTUXParams(String otSdkTheme) { this.otSdkTheme = otSdkTheme; }

    public String getOTSDKTheme() { return otSdkTheme; }

    public static class OTUXParamsBuilder {
        private String otSdkTheme;

        public static OTUXParamsBuilder newInstance() { return new OTUXParamsBuilder(); }

        public OTUXParamsBuilder setOTSDKTheme(String theme) { otSdkTheme = theme; return this; }

        public OTUXParams build() { return new OTUXParams(otSdkTheme); }
    }
}
