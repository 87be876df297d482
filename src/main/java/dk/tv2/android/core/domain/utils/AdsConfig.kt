/*
 * Declares the ad layout settings that an implementation must supply for list pages and article
 * pages: ad slot positions, allowed sizes, fallback ad ids and takeover ad configuration.
 */
package dk.tv2.android.core.domain.utils

import kotlin.Pair

interface AdsConfig {
    val firstAdPosition: Int
    val secondAdPosition: Int
    /**
     * Each size is a Pair of two Ints, and the interface itself does not fix which value comes
     * first.
     */
    val listFirstAdSizes: List<Pair<Int, Int>>
    val listSecondAdSizes: List<Pair<Int, Int>>
    val articleFirstAdSizes: List<Pair<Int, Int>>
    val articleSecondAdSizes: List<Pair<Int, Int>>
    val listFirstFallBackAdId: String
    val listSecondFallBackAdId: String
    val articleFirstFallBackAdId: String
    val articleSecondFallBackAdId: String
    val listTakeOverAdId: String
    val articleTakeOverAdId: String
    val listTakeOverAdConfig: String
    val articleTakeOverAdConfig: String
    val takeOverAdDrawableId:String
    val takeOverAdMainHeightRatio:Double
    val takeOverAdTeaserHeightRatio:Double
    val takeOverAdOffsetRatio:Double
    val takeOverAdDrawableUrlId:String
}
