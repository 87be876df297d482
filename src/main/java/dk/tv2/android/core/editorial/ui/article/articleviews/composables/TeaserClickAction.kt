package dk.tv2.android.core.editorial.ui.article.articleviews.composables

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GenericNewsTeaser
import dk.tv2.android.core.editorial.domain.entity.article.ShowArticleData

internal class TeaserClickAction(
    private val onClose: () -> Unit,
    private val onTeaserClick: (ShowArticleData) -> Unit,
    private val content: GenericNewsTeaser,
) : () -> Unit {

    override fun invoke() {
        // Close runs before the teaser click, so the current view is dismissed before the new
        // article opens.
        onClose()
        onTeaserClick(
            ShowArticleData(
                uuid = content.referenceId,
                activeIndex = -1,
                deck = content.parentDeck ?: "",
                imageUrls = emptyList(),
                externalUrl = content.externalURL,
                contentType = content.contentType,
                hasVideo = content.video,
                teaserType = content.teaserType,
            ),
        )
    }
}
