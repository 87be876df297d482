/*
 * A paragraph view item whose text may be null. Data-class equality includes the random default
 * uuid, so two otherwise identical paragraphs compare unequal.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

data class EditorialParagraphContent(
    override val viewType: EditorialViewItemType = EditorialViewItemType.ParagraphContentArticle,
    val paragraph: String?,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
): EditorialViewItem
