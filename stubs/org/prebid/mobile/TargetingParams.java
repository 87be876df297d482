// Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served. No bid server is
// reached: demand requests are answered with no bids, and what the app sets is kept so a test can
// read it. Only what the code calls.
package org.prebid.mobile;

public final class TargetingParams {
    private static String omidPartnerName;
    private static String omidPartnerVersion;
    /**
     * Held only in static fields; the SDK keeps GDPR values in SharedPreferences, where a consent
     * tool may also have written them.
     */
    private static Boolean subjectToGDPR;
    private static String gdprConsentString;

    private TargetingParams() {}

    public static void setOmidPartnerName(String name) { omidPartnerName = name; }

    public static String getOmidPartnerName() { return omidPartnerName; }

    public static void setOmidPartnerVersion(String version) { omidPartnerVersion = version; }

    public static String getOmidPartnerVersion() { return omidPartnerVersion; }

    public static void setSubjectToGDPR(Boolean subject) { subjectToGDPR = subject; }

    public static Boolean isSubjectToGDPR() { return subjectToGDPR; }

    public static void setGDPRConsentString(String consent) { gdprConsentString = consent; }

    public static String getGDPRConsentString() { return gdprConsentString; }
}
