/*
 * Key names for ad request targeting. AdHandler uses every key except section and page_type. The
 * consent key carries "0" or "1" from parseAsConsent.
 */
package dk.tv2.android.core.ad.domain.util

object AdTargeting {
    const val TARGETING_KEY_SECTION = "section"
    const val TARGETING_KEY_PAGE = "page_type"
    const val TARGETING_KEY_CONSENT = "ltd"
    const val TARGETING_KEY_AB = "ab"
    const val TARGETING_KEY_BREAKPOINT = "breakpoint"
    const val TARGETING_KEY_AB_BP = "ab_bp"
    const val TARGETING_KEY_APP_VERSION = "app_version"
    const val TARGETING_KEY_TRACE_ID = "trace-id"
    const val TARGETING_KEY_SEGM_PARAMS = "segm_params"
}
