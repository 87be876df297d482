/*
 * Immutable view item with a headline, optional style and size, a label, nullable created and
 * updated Long values, and breaking and live flags; its view type defaults to TopArticle.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import dk.tv2.android.core.designsystem.custom.label.ArticleLabel
import java.util.UUID

/**
 * Unless a uuid is passed, each instance gets a new random one, so two instances built from the
 * same other arguments are not equal under data-class equality.
 */
data class EditorialTop(
    override val viewType: EditorialViewItemType = EditorialViewItemType.TopArticle,
    val headline: String,
    val headlineStyle: String?,
    val headlineSize: String?,
    val label: ArticleLabel,
    val created: Long?,
    val updated: Long?,
    val isBreaking: Boolean?,
    val isLive: Boolean?,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem
