/*
 * Suspend step that only starts the view model's live blog monitoring.
 */
package dk.tv2.android.core.editorial.ui.article

internal suspend fun CoreArticleViewModel.monitorLiveBlogUpdatesStep() {
    this.monitorLiveBlogUpdates()
}
