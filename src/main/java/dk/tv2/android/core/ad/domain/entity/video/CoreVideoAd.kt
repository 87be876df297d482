/*
 * Serializable value holding a video ad's template, width, height and optional prebid config id.
 */
package dk.tv2.android.core.ad.domain.entity.video

import java.io.Serializable

data class CoreVideoAd(
    val template: String,
    val width: Int,
    val height: Int,
    val prebidConfigId: String? = null,
) : Serializable {
}
