/*
 * Describes a before/after image comparison embed in an article, with credits, orientation, offset
 * and size.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

/**
 * Each instance gets a random uuid unless one is passed in.
 */
data class BeforeAfterEmbedArticleContent(
    override val viewType: EditorialViewItemType,
    val beforeURL: String,
    val beforeCredit: String,
    val afterURL: String,
    val afterCredit: String,
    val orientation: String,
    val offset: Int,
    val width: Int,
    val height: Int,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : EditorialViewItem
