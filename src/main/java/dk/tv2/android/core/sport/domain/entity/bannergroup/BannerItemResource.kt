/*
 * One image resource for a banner, given by URL, maximum width and aspect ratio.
 */
package dk.tv2.android.core.sport.domain.entity.bannergroup

data class BannerItemResource(
    val imageURL: String,
    val maxWidth: Int,
    val aspectRatio: Float
)
