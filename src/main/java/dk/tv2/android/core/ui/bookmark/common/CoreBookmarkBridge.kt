/*
 * Singleton holder of shared bookmark UI state, exposed read-only as a StateFlow. A start call
 * turns the add-to-bookmarks animation on and records the article, and the finish call posts the
 * analytic and turns it off. The bars report their icon offsets separately.
 */
package dk.tv2.android.core.ui.bookmark.common

import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialList
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@Singleton
class CoreBookmarkBridge @Inject constructor() {

    private val _state = MutableStateFlow(CoreBookmarkBridgeState())
    val state: StateFlow<CoreBookmarkBridgeState> = _state.asStateFlow()

    fun onStartAddArticleToBookmarksAnimation(content: EditorialList?, id: String) {
        // update retries the copy atomically, so concurrent calls that change other fields do not
        // overwrite each other.
        _state.update { state ->
            state.copy(
                isAnimationShown = true,
                bookmarkedArticleContent = content,
                bookmarkedArticleId = id,
            )
        }
    }

    fun onRemoveArticleFromBookmarks() {
        // Only posts analytics and leaves the state untouched.
        Analytics.shared?.post(Analytic.removeArticleFromBookmarksWithButton)
    }

    fun onFinishAddArticleToBookmarksAnimation() {
        Analytics.shared?.post(Analytic.addArticleToBookmarks)
        // Resets only the flag; the article content and id stay in the state until the next start
        // replaces them.
        _state.update { state -> state.copy(isAnimationShown = false) }
    }

    fun onSetTopBarIconOffset(offset: Pair<Float, Float>) {
        _state.update { state -> state.copy(topBarIconOffset = offset) }
    }

    fun onSetBottomBarIconOffset(offset: Pair<Float, Float>) {
        _state.update { state -> state.copy(bottomBarIconOffset = offset) }
    }
}
