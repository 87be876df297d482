/*
 * The first visible call only clears isFirstAppearance; later visible calls fetch ads, and any
 * hidden call stops players except the minified one.
 */
package dk.tv2.android.core.editorial.ui.article

internal suspend fun CoreArticleViewModel.handleVisibilityChange(isVisible: Boolean) {
    if (isFirstAppearance && isVisible) {
        isFirstAppearance = false
    } else {
        if (isVisible) {
            fetchAds()
        } else {
            podcastBridge.stopAllPlayerInstancesExceptMinifiedPlayer()
        }
    }
}
