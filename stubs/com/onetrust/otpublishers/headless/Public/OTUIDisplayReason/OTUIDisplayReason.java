// Stand-in for the OneTrust consent SDK (com.onetrust.otpublishers.headless), not served by the package
// registries: only the members this program calls.
package com.onetrust.otpublishers.headless.Public.OTUIDisplayReason;

/** Why the SDK shows a view. */
public class OTUIDisplayReason {
    private final int responseCode;
    private final String description;

    public OTUIDisplayReason(int responseCode, String description) {
        this.responseCode = responseCode;
        this.description = description;
    }

    public int getResponseCode() { return responseCode; }
    public String getDescription() { return description; }
}
