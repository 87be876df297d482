/*
 * Fixed AdConfig values for the sport section, built the same way as the news config: front page
 * and article inline slot ids ending in 0 for the take-over and in 1 and 2 for the fallbacks, one
 * shared template id string, and per-slot size lists. Ratios, drawable keys and positions match
 * the news values.
 */
package dk.tv2.android.core.ad.domain.entity.config

class SportAdConfig : AdConfig {
    override val listTakeOverAdId: String = "/AD_NETWORK_CODE/example-app/Sport/Sport_Forside/Sport_Forside_Inline_0"
    override val listTakeOverAdConfig: String = "AD_TEMPLATE_ID"

    override val takeOverAdOffsetRatio: Double = 0.15
    override val takeOverAdTeaserHeightRatio: Double = 0.22
    override val takeOverAdMainHeightRatio: Double = 0.6

    override val takeOverAdDrawableId: String = "Image"
    override val takeOverAdDrawableUrlId: String = "ImageURL"

    override val firstAdPosition: Int = 1
    override val secondAdPosition: Int = 5

    override val listFirstFallBackAdId: String = "/AD_NETWORK_CODE/example-app/Sport/Sport_Forside/Sport_Forside_Inline_1"
    override val listSecondFallBackAdId: String = "/AD_NETWORK_CODE/example-app/Sport/Sport_Forside/Sport_Forside_Inline_2"

    /**
     * Every size list here includes (930, 180), which no news list offers, and the first list slot
     * also takes (320, 320).
     */
    override val listFirstAdSizes: List<Pair<Int, Int>> =
        listOf(
            Pair(320, 80),
            Pair(320, 100),
            Pair(320, 120),
            Pair(320, 160),
            Pair(320, 320),
            Pair(728, 90),
            Pair(930, 180),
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
            Pair(930, 180),
        )

    /**
     * The first article slot accepts three sizes here, against one in the news config.
     */
    override val articleFirstAdSizes: List<Pair<Int, Int>> =
        listOf(
            Pair(320, 320),
            Pair(728, 90),
            Pair(930, 180),
        )
    /**
     * Article members are declared in a different order than in the news config; they override by
     * name, so the order does not matter.
     */
    override val articleFirstFallBackAdId: String = "/AD_NETWORK_CODE/example-app/Sport/Sport_Artikel/Sport_Artikel_Inline_1"
    override val articleSecondAdSizes: List<Pair<Int, Int>> =
        listOf(
            Pair(320, 160),
            Pair(320, 320),
            Pair(300, 250),
            Pair(728, 90),
            Pair(930, 180),
        )
    override val articleSecondFallBackAdId: String = "/AD_NETWORK_CODE/example-app/Sport/Sport_Artikel/Sport_Artikel_Inline_2"
    override val articleTakeOverAdConfig: String = "AD_TEMPLATE_ID"
    override val articleTakeOverAdId: String = "/AD_NETWORK_CODE/example-app/Sport/Sport_Artikel/Sport_Artikel_Inline_0"
}
