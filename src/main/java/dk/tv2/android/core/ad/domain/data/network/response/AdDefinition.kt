/*
 * Describes one ad by reference id, type, page and target, with its own slot context for each of
 * four placements.
 */
package dk.tv2.android.core.ad.domain.data.network.response

data class AdDefinition(
    val referenceId: String,
    val bannerContext: AdSlotContext,
    val takeoverContext: AdSlotContext,
    val adnamiContext: AdSlotContext,
    val midscrollContext: AdSlotContext,
    val prebidConfigId: String?,
    val type: AdType,
    val sizes: List<Int>?,
    val page: String,
    val target: String,
)
