/*
 * Groups account and partner settings; only prebidEnabled and prebidHost are declared non-null.
 */
package dk.tv2.android.core.ad.domain.data.network.response

data class AdContext(
    val prebidAccountId: String?,
    val prebidEnabled: Boolean,
    val prebidHost: String,
    val appleId: String?,
    val omidPartnerName: String?,
    val omidPartnerVersion: String?,
)
