/*
 * A click handler for a news teaser: it runs the close callback, then builds ShowArticleData from
 * the teaser and passes it on.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GenericNewsTeaser
import dk.tv2.android.core.editorial.domain.entity.article.ShowArticleData

internal class TeaserClickAction(
    private val onClose: () -> Unit,
    private val onTeaserClick: (ShowArticleData) -> Unit,
    private val content: GenericNewsTeaser,
) : () -> Unit {

    override fun invoke() {
        // Close runs before the article callback is invoked.
        onClose()
        onTeaserClick(
            ShowArticleData(
                identifier = content.referenceId,
                position = -1,
                parentDeck = content.parentDeck ?: "",
                additionalIdentifiers = emptyList(),
                externalURL = content.externalURL,
                contentType = content.contentType,
                video = content.video,
                teaserType = content.teaserType,
            ),
        )
    }
}
