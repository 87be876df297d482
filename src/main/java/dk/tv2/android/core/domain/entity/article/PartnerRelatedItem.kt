/*
 * Holds one titled link listed under a Partner's related items; both fields default when omitted.
 */
package dk.tv2.android.core.domain.entity.article

data class PartnerRelatedItem(
    val title: String = "",
    val url: String = ""
)
