/*
 * Ad item as received, with every field nullable and defaulting to null.
 */
package dk.tv2.android.core.domain.entity.ad

data class AdItemResponse(
    val zone: String? = null,
    val prebidConfigId: String? = null,
    val page: String? = null,
    val type: String? = null,
    val target: String? = null,
    val sizes: List<Int>? = null
)
