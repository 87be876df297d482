/*
 * Suspend step that only runs the view model's article fetch.
 */
package dk.tv2.android.core.editorial.ui.article

internal suspend fun CoreArticleViewModel.fetchArticleStep() {
    this.fetchArticle()
}
