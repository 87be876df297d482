/*
 * Describes a titled deck of CoreVideo reels with a background colour and optional context; uuid
 * defaults to a new random value for each instance.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import dk.tv2.android.core.player.entity.CoreVideo
import java.util.UUID

data class ReelDeckContent(
    override val viewType: EditorialViewItemType,
    val title: String,
    val backgroundColor: String,
    val context : String?,
    val reels: List<CoreVideo>,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : EditorialViewItem
