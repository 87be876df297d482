/*
 * Holds partner link data with an image and related items; every field has a default.
 */
package dk.tv2.android.core.domain.entity.article

data class Partner(
    val linkTitle: String = "",
    val related: List<PartnerRelatedItem> = mutableListOf(),
    val imageUrl: String = "",
    val linkUrl: String = ""
)
