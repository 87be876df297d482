/*
 * Fixed AdConfig values for the news section. List ids point at the front page inline slots and
 * article ids at the article inline slots, with suffix 0 for the take-over slot and 1 and 2 for
 * the two fallbacks. Both take-over configs share one template id string, and each size list grows
 * from the first slot to the second.
 */
package dk.tv2.android.core.ad.domain.entity.config

class NewsAdConfig : AdConfig {
    override val listTakeOverAdId: String = "/AD_NETWORK_CODE/example-app/Nyheder/Nyheder_Forside/Nyheder_Forside_Inline_0"
    override val listTakeOverAdConfig: String = "AD_TEMPLATE_ID"

    override val listFirstFallBackAdId: String = "/AD_NETWORK_CODE/example-app/Nyheder/Nyheder_Forside/Nyheder_Forside_Inline_1"
    override val listSecondFallBackAdId: String = "/AD_NETWORK_CODE/example-app/Nyheder/Nyheder_Forside/Nyheder_Forside_Inline_2"

    override val articleTakeOverAdConfig: String = "AD_TEMPLATE_ID"
    override val articleTakeOverAdId: String = "/AD_NETWORK_CODE/example-app/Nyheder/Nyheder_Artikel/Nyheder_Artikel_Inline_0"
    override val articleFirstFallBackAdId: String = "/AD_NETWORK_CODE/example-app/Nyheder/Nyheder_Artikel/Nyheder_Artikel_Inline_1"
    override val articleSecondFallBackAdId: String = "/AD_NETWORK_CODE/example-app/Nyheder/Nyheder_Artikel/Nyheder_Artikel_Inline_2"


    /**
     * The three ratios are 0.15 for the offset, 0.22 for the teaser height and 0.6 for the main
     * height, the same values the sport config uses.
     */
    override val takeOverAdOffsetRatio: Double = 0.15
    override val takeOverAdTeaserHeightRatio: Double = 0.22
    override val takeOverAdMainHeightRatio: Double = 0.6

    override val takeOverAdDrawableId: String = "Image"
    override val takeOverAdDrawableUrlId: String = "ImageURL"

    /**
     * Positions 1 and 5 are the same as in the sport config.
     */
    override val firstAdPosition: Int = 1
    override val secondAdPosition: Int = 5

    override val listFirstAdSizes: List<Pair<Int, Int>> =
        listOf(
            Pair(320, 80),
            Pair(320, 100),
            Pair(320, 120),
            Pair(320, 160),
            Pair(728, 90),
        )
    override val listSecondAdSizes: List<Pair<Int, Int>> =
        listOf(
            Pair(320, 80),
            Pair(320, 100),
            Pair(320, 120),
            Pair(320, 160),
            Pair(320, 320),
            Pair(300, 250),
            Pair(728, 90),
        )

    /**
     * Only one size, (728, 90), is offered for the first article slot, against four for the
     * second.
     */
    override val articleFirstAdSizes: List<Pair<Int, Int>> =
        listOf(
            Pair(728, 90),
        )
    override val articleSecondAdSizes: List<Pair<Int, Int>> =
        listOf(
            Pair(320, 160),
            Pair(320, 320),
            Pair(300, 250),
            Pair(728, 90),
        )
}
