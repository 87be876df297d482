/*
 * Decides what a bookmark tap does and drives the shared bookmark bridge state. A logged-out user
 * gets the login sheet, which is handed the article so it can be bookmarked later. An already
 * bookmarked article is removed at once. Otherwise an add animation starts, and the repository
 * write waits for onAnimationFinished, which reads the article back from the bridge state. In the
 * NEWS app that call must come from outside once the animation ends; other apps make it
 * immediately.
 */
package dk.tv2.android.core.ui.bookmark.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dk.tv2.android.core.common.network.AppEnvironment
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialList
import dk.tv2.android.core.editorial.domain.repository.article.ArticleRepository
import dk.tv2.android.core.login.domain.usecase.LoginUseCase
import dk.tv2.android.core.ui.login.feature.LoginFeatureBottomSheetType
import dk.tv2.android.core.ui.login.feature.LoginFeatureBridge
import dk.tv2.android.core.ui.login.feature.LoginFeatureResources

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CoreBookmarkBridgeViewModel @Inject constructor(
    private val articleRepository: ArticleRepository,
    private val loginFeatureBridge: LoginFeatureBridge,
    private val loginFeatureResources: LoginFeatureResources,
    private val coreBookmarkBridge: CoreBookmarkBridge,
    private val appEnvironment: AppEnvironment,
    loginUseCase: LoginUseCase
) : ViewModel() {

    val state: StateFlow<CoreBookmarkBridgeState> = coreBookmarkBridge.state
    val isLoggedIn: StateFlow<Boolean> = loginUseCase.isLoggedIn

    /**
     * When not logged in nothing is written; the content, id and current flag go to the login
     * sheet instead.
     */
    fun onBookmark(content: EditorialList?, id: String, isBookmarked: Boolean) {
        if (!isLoggedIn.value) {
            loginFeatureBridge.onShow(
                type = LoginFeatureBottomSheetType.CONTINUE_READING,
                title = loginFeatureResources.getLoginFeatureTitleString(
                    type = LoginFeatureBottomSheetType.CONTINUE_READING
                ),
                bookmarkedArticleContent = content,
                bookmarkedArticleId = id,
                isArticleBookmarked = isBookmarked
            )
            return
        }
        // isBookmarked is the current state, so true means this tap removes the bookmark: the
        // bridge is told first, then the repository is written with false.
        if (isBookmarked) {
            viewModelScope.launch {
                coreBookmarkBridge.onRemoveArticleFromBookmarks()
                articleRepository.bookmarkArticle(
                    content = content,
                    id = id,
                    isBookmarked = false
                )
            }
            return
        }

        // Adding is split in two steps: the animation starts here, and the repository write
        // happens in onAnimationFinished.
        coreBookmarkBridge.onStartAddArticleToBookmarksAnimation(
            content = content,
            id = id
        )

        if (appEnvironment.appIdentifier == AppIdentifier.NEWS) {
            // Ignore. On news animation finished will be called later.
            return
        }

        onAnimationFinished()
    }

    /**
     * Takes no arguments; it bookmarks the bookmarkedArticleContent and bookmarkedArticleId that
     * the bridge state holds when the coroutine runs, after the bridge has finished the animation.
     */
    fun onAnimationFinished() {
        viewModelScope.launch {
            coreBookmarkBridge.onFinishAddArticleToBookmarksAnimation()
            articleRepository.bookmarkArticle(
                content = state.value.bookmarkedArticleContent,
                id = state.value.bookmarkedArticleId,
                isBookmarked = true
            )
        }
    }

    fun setTopBarIconOffset(offset: Pair<Float, Float>) {
        coreBookmarkBridge.onSetTopBarIconOffset(offset = offset)
    }

    fun setBottomBarIconOffset(offset: Pair<Float, Float>) {
        coreBookmarkBridge.onSetBottomBarIconOffset(offset = offset)
    }
}
