/*
 * Immutable snapshot published by the bridge; offsets start at zero and no article is recorded
 * until an animation starts.
 */
package dk.tv2.android.core.ui.bookmark.common

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialList

data class CoreBookmarkBridgeState(
    val bottomBarIconOffset: Pair<Float, Float> = 0f to 0f,
    val topBarIconOffset: Pair<Float, Float> = 0f to 0f,
    val isAnimationShown: Boolean = false,
    val bookmarkedArticleContent: EditorialList? = null,
    val bookmarkedArticleId: String = "",
)
