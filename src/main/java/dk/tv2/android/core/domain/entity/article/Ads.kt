package dk.tv2.android.core.domain.entity.article

/**
 * The ads of an article: its child ad slots and the zone of its take-over ad.
 */
data class Ads(
    val childAds: List<ChildAd>,
    val takeOverAdZone: String,
)
