/*
 * Describes a promotional list entry with colours, texts, images and a target url with an Android
 * fallback, plus flags for closing it and for tying it to whether an app is installed.
 */
package dk.tv2.android.core.domain.entity.teaser

data class PromoTeaser(
    override val provider: String,
    override val referenceType: String?,
    override val referenceId: String,
    override val cellType: TeaserCellTypeHint,
    val backgroundColor: String? = "",
    val textColor: String = "",
    val closeable: Boolean = true,
    val title: String = "",
    val subtitle: String? = "",
    val backgroundImage: String?,
    val url: String = "",
    val onlyShowIfAppNotInstalled: Boolean = false,
    val onlyShowIfAppInstalled: Boolean = false,
    val androidFallbackUrl: String = "",
    val tintColor: String = "",
    val logoImage: String?,
) : ListItem {
    /**
     * The title defaults to empty, so an untitled promo yields an empty comparison key.
     */
    override val compareTo: String
        get() = title
}
