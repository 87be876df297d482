/*
 * Models one live blog post whose view type must be given. Authors, date, label and share URL may
 * be null, and its nested items are ViewItem entries.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import dk.tv2.android.core.common.network.ViewItem
import dk.tv2.android.core.designsystem.custom.label.ArticleLabel
import java.util.UUID

/**
 * isTopPost and isFirstItemWithVerticalPadding default to false. An omitted uuid is random and
 * counts in equals, while copy() keeps the existing one.
 */
data class LiveBlogPostContent(
    override val viewType: EditorialViewItemType,
    val authors: List<ArticleAuthor>?,
    val backgroundColor: String,
    val chromelessURL: String,
    val date: Long?,
    val isFirstItemWithVerticalPadding: Boolean = false,
    val isKeyEvent: Boolean,
    val isTopPost: Boolean = false,
    val items: List<ViewItem>,
    val label: ArticleLabel?,
    val postId: String,
    val shareURL: String?,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem
