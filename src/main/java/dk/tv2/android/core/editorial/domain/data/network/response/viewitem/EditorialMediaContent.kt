package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

/**
 *  A Content view item just contains the content state.
 */

data class EditorialMediaContent (
    override val viewType: EditorialViewItemType,
    val headline: String,
    val description: String?,
    val duration: String,
    val videoId: String,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),

) : EditorialViewItem
