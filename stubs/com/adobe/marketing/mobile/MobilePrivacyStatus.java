// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), not served by the
// package registries: only the members this program calls; it records what it is given.
package com.adobe.marketing.mobile;

public enum MobilePrivacyStatus { OPT_IN, OPT_OUT, UNKNOWN }
