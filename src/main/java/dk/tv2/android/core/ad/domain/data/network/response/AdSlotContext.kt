/*
 * Pairs a zone string with an integer height for one ad slot.
 */
package dk.tv2.android.core.ad.domain.data.network.response

data class AdSlotContext(
    val zone: String,
    val height: Int,
)
