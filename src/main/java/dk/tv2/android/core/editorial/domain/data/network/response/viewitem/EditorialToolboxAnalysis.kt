/*
 * An editorial view item for an embedded analysis, holding a title, an author, HTML content and an
 * optional wrapper background colour string that defaults to null.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

data class EditorialToolboxAnalysis(
    override val viewType: EditorialViewItemType = EditorialViewItemType.AnalysisEmbedArticle,
    val title: String,
    val author: ArticleAuthor,
    val contentHtml: String,
    val wrapperBackgroundColor: String? = null,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem
