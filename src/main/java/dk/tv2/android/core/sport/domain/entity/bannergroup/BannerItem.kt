/*
 * One banner: its id, deeplink, app store string and image resources.
 */
package dk.tv2.android.core.sport.domain.entity.bannergroup

data class BannerItem(
    val id: String,
    val deeplink: String,
    val resources: List<BannerItemResource>,
    val appstore: String
)
