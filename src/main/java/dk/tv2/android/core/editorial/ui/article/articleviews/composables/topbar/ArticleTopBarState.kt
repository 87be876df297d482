/*
 * Holds the article top bar's visibility flags, bookmark status and action callbacks as one
 * immutable value.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables.topbar

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Defaults hide both actions, leave it unbookmarked and make every callback a no-op.
 */
data class ArticleTopBarState(
    val isBookmarkShown: Boolean = false,
    val isBookmarked: Boolean = false,
    val isShareShown: Boolean = false,
    val onBack: () -> Unit = {},
    val onBookmark: (Boolean) -> Unit = {},
    val onBookmarkIconGloballyPositioned: (LayoutCoordinates) -> Unit = { _ -> },
    val onShare: () -> Unit = {}
)
