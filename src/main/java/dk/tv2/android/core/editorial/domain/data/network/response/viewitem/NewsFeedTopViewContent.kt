/*
 * Newsfeed top-article view item with a headline, a live flag and a status held as plain text; it
 * defaults to the NewsfeedTopArticle view type.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

data class NewsFeedTopViewContent(
    override val viewType: EditorialViewItemType = EditorialViewItemType.NewsfeedTopArticle,
    val headline: String,
    val isLive: Boolean,
    val status: String,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : EditorialViewItem
