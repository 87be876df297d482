/*
 * Supplies an AdConfig where every id and config string is empty, every ratio and position is zero
 * and every size list is empty, giving callers a value that carries no ad settings.
 */
package dk.tv2.android.core.ad.domain.entity.config

class EmptyAdConfig : AdConfig {
    override val listTakeOverAdId: String = ""
    override val listTakeOverAdConfig: String = ""
    /**
     * Declared var with a private setter, yet nothing in this class assigns it, so callers always
     * read 0.0; the same holds for the other two ratios and both positions.
     */
    override var takeOverAdOffsetRatio: Double = 0.0
        private set
    override var takeOverAdTeaserHeightRatio: Double = 0.0
        private set
    override var takeOverAdMainHeightRatio: Double = 0.0
        private set

    override val takeOverAdDrawableId: String = ""
    override val takeOverAdDrawableUrlId: String = ""

    override var firstAdPosition: Int = 0
        private set
    override var secondAdPosition: Int = 0
        private set

    override val listFirstFallBackAdId: String = ""
    override val listSecondFallBackAdId: String = ""

    override val articleTakeOverAdConfig: String = ""
    override val articleTakeOverAdId: String = ""
    override val articleFirstFallBackAdId: String = ""
    override val articleSecondFallBackAdId: String = ""

    override val listFirstAdSizes: List<Pair<Int, Int>> = emptyList()
    override val listSecondAdSizes: List<Pair<Int, Int>> = emptyList()
    override val articleFirstAdSizes: List<Pair<Int, Int>> = emptyList()
    override val articleSecondAdSizes: List<Pair<Int, Int>> = emptyList()
}
