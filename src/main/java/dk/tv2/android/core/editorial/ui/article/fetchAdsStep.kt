/*
 * Suspend step that only runs the view model's ad fetch.
 */
package dk.tv2.android.core.editorial.ui.article

internal suspend fun CoreArticleViewModel.fetchAdsStep() {
    this.fetchAds()
}
