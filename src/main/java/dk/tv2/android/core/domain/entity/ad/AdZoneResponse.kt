/*
 * Holds one ad zone's ad items and context, both null when absent.
 */
package dk.tv2.android.core.domain.entity.ad

data class AdZoneResponse(
    val ads: List<AdItemResponse>? = null,
    val context: AdContextResponse? = null,
)
