/*
 * Carries the fields of one video item in an editorial view list and implements EditorialViewItem,
 * so classType can select it for several item kinds.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import dk.tv2.android.core.player.entity.CoreVideo
import java.util.UUID

data class EditorialVideoContent(
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
    override val viewType: EditorialViewItemType,
    val adUrl: String?,
    val autoplayDisabled: Boolean,
    val description: String?,
    val duration: String,
    val embedType: String?,
    val headline: String,
    val overlay: String?,
    val posterImageUrl: String?,
    val timestamp: Long?,
    val url: String?,
    val video: CoreVideo?,
    val videoId: String?,
    val videoType: String?
) : EditorialViewItem
