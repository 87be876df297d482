/*
 * Response shape for ad context in which every field may be absent.
 */
package dk.tv2.android.core.domain.entity.ad

data class AdContextResponse(
    val prebidAccountId: String? = null,
    val prebidEnabled: Boolean? = null
)
