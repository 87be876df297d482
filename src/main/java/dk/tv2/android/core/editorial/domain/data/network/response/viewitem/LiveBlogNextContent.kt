/*
 * Carries the id and page number of a live blog's next item, typed LiveblogNext by default.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

/**
 * Each instance built without a uuid gets its own random one, which equals compares.
 */
data class LiveBlogNextContent(
    override val viewType: EditorialViewItemType = EditorialViewItemType.LiveblogNext,
    val nextId: String,
    val page: Int,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem
