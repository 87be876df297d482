/*
 * Describes a promo by url and deeplink, with aspectRatio defaulting to 4f.
 */
package dk.tv2.android.core.sport.domain.entity.promo

data class PromoItem(
    val url: String,
    val aspectRatio: Float = 4f,
    val deeplink: String,
)
