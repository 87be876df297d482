/*
 * Contract for ad placement settings in list and article variants: a take-over slot with its id,
 * template config and ratio values, two fallback ad ids each, two shared positions, and the
 * accepted sizes per slot as integer pairs.
 */
package dk.tv2.android.core.ad.domain.entity.config

interface AdConfig {
    val listTakeOverAdId: String
    val listTakeOverAdConfig: String
    val takeOverAdOffsetRatio: Double
    val takeOverAdTeaserHeightRatio: Double
    val takeOverAdMainHeightRatio: Double

    val takeOverAdDrawableId: String
    val takeOverAdDrawableUrlId: String

    val firstAdPosition: Int
    val secondAdPosition: Int

    val listFirstFallBackAdId: String
    val listSecondFallBackAdId: String

    val articleTakeOverAdConfig: String
    val articleTakeOverAdId: String
    val articleFirstFallBackAdId: String
    val articleSecondFallBackAdId: String

    val listFirstAdSizes: List<Pair<Int, Int>>
    val listSecondAdSizes: List<Pair<Int, Int>>

    val articleFirstAdSizes: List<Pair<Int, Int>>
    val articleSecondAdSizes: List<Pair<Int, Int>>
}
