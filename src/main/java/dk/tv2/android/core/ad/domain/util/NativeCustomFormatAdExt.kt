/*
 * Formats selected custom-targeting values of an Ad Manager request as a multi-line string, one
 * key per line, for logging.
 */
package dk.tv2.android.core.ad.domain.util

import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * A key missing from the targeting bundle reads back as null and prints as "null".
 */
fun AdManagerAdRequest.debugString() = """
        breakpoint: ${getCustomTargeting().getString("breakpoint")}
        ab: ${getCustomTargeting().getString("ab")}
        section: ${getCustomTargeting().getString("section")}
        app_version: ${getCustomTargeting().getString("app_version")}
        trace-id: ${getCustomTargeting().getString("trace-id")}
        ltd: ${getCustomTargeting().getString("ltd")}
        segm_params: ${getCustomTargeting().getString("segm_params")}
    """.trimIndent()
