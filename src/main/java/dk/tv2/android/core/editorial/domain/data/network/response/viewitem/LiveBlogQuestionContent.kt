/*
 * Describes a liveblog question view item with its title, active flag and liveblog id; unless one
 * is passed in, each instance gets a new random uuid.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

data class LiveBlogQuestionContent(
    override val viewType: EditorialViewItemType = EditorialViewItemType.LiveblogQuestion,
    val title: String,
    val isActive: Boolean,
    val liveblogId: String,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : EditorialViewItem
