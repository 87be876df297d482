/*
 * Holds the teaser deck shown by the view; null until loaded.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.teaserdeck

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialTeaserDeck

data class TeaserDeckState(
    val teaserDeck: EditorialTeaserDeck? = null,
)
