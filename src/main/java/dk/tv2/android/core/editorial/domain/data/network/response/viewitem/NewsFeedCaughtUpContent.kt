/*
 * Newsfeed view item showing a title and subtitle; ignorable stays null and uuid is random unless
 * passed.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

data class NewsFeedCaughtUpContent(
    override val viewType: EditorialViewItemType = EditorialViewItemType.NewsfeedCaughtUp,
    val title: String,
    val subtitle: String,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : EditorialViewItem
