/*
 * Editorial list header holding a title and text color; its uuid defaults to a fresh random value
 * when none is passed.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

data class EditorialListHeader(
    override val viewType: EditorialViewItemType,
    val title: String,
    val textColor: String,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : EditorialViewItem
