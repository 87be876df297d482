/*
 * Stores the article's bookmark record in view-model state, then recomputes the bookmark state.
 */
package dk.tv2.android.core.editorial.ui.article

import dk.tv2.android.core.editorial.domain.data.database.article.ArticleEntity
import kotlinx.coroutines.flow.update

internal suspend fun CoreArticleViewModel.applyBookmarkedArticle(bookmarkedArticle: ArticleEntity?) {
    // A missing database entry means the article isn't bookmarked
    val safeBookmark = bookmarkedArticle ?: ArticleEntity.empty()
    // The state update comes first, so updateBookmarkState runs after the new record is in place.
    _state.update { state ->
        state.copy(
            bookmarkedArticle = safeBookmark,
        )
    }
    updateBookmarkState()
}
