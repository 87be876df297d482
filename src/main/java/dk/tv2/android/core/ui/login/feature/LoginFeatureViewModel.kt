/*
 * Drives a login prompt bottom sheet by forwarding show, accept, decline, close and hide actions
 * to LoginFeatureBridge, which owns the state exposed here. Login itself runs through
 * LoginUseCase, with start, success and failure reported back to the bridge. Each bridge callback
 * gets a title resolved from the current state's type. Coroutine work runs in viewModelScope, so
 * it is cancelled when the ViewModel is cleared.
 */
package dk.tv2.android.core.ui.login.feature

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialList
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.editorial.domain.repository.article.ArticleRepository
import dk.tv2.android.core.login.domain.data.datastore.UiModeDataStore
import dk.tv2.android.core.login.domain.usecase.LoginUseCase
import dk.tv2.android.core.ui.bookmark.common.CoreBookmarkBridge
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoginFeatureViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val loginFeatureBridge: LoginFeatureBridge,
    private val coreBookmarkBridge: CoreBookmarkBridge,
    private val resources: LoginFeatureResources,
    private val articleRepository: ArticleRepository,
    private val uiModeDataStore: UiModeDataStore
) : ViewModel() {

    val isLoggedIn: StateFlow<Boolean> = loginUseCase.isLoggedIn

    val state: StateFlow<LoginFeatureState> = loginFeatureBridge.state

    /**
     * The title defaults to the resource string for the given type; all arguments are passed
     * unchanged to the bridge.
     */
    fun onShow(
        type: LoginFeatureBottomSheetType,
        title: String = resources.getLoginFeatureTitleString(type),
        uiMode: UiMode? = null,
        podcastEpisode: PodcastEpisode? = null,
        bookmarkedArticleContent: EditorialList? = null,
        bookmarkedArticleId: String = "",
        isArticleBookmarked: Boolean = false,
    ) {
        loginFeatureBridge.onShow(
            type,
            title,
            uiMode,
            podcastEpisode,
            bookmarkedArticleContent,
            bookmarkedArticleId,
            isArticleBookmarked
        )
    }

    fun onEventHandled() {
        loginFeatureBridge.onEventHandled()
    }

    fun onAccept(activity: Activity) {
        // The title is read once, before launching, so start, success and failure all report the
        // same title even if the state changes during login.
        val title = resources.getLoginFeatureTitleString(state.value.type)
        viewModelScope.launch {
            loginFeatureBridge.onLoginStart(title)
            // The bridge hears about the start before safeLogin runs, then gets exactly the
            // callback that safeLogin invokes.
            loginUseCase.safeLogin(activity,
                { loginFeatureBridge.onLoginSuccess(title) },
                { loginFeatureBridge.onLoginFailure(title) })
        }
    }

    fun onClose() {
        // The title is taken from the state before onHide is called.
        loginFeatureBridge.onClose(
            title = resources.getLoginFeatureTitleString(
                state.value.type
            )
        )
        loginFeatureBridge.onHide()
    }

    fun onDecline() {
        loginFeatureBridge.onDecline(
            title = resources.getLoginFeatureTitleString(
                state.value.type
            )
        )
        loginFeatureBridge.onHide()
    }

    fun onSetUiMode(uiMode: UiMode) {
        viewModelScope.launch {
            // The bridge is updated first, then the mode is persisted.
            loginFeatureBridge.onSetUiMode(uiMode)
            uiModeDataStore.setUiMode(uiMode = uiMode)
        }
    }

    fun onBookmarkArticle(content: EditorialList?, id: String, isBookmarked: Boolean) {
        viewModelScope.launch {
            // isBookmarked is the current state, so true means removing it: the bridge is told and
            // the repository stores false. When false, only the add animation is started and the
            // repository is not called here.
            if (isBookmarked) {
                coreBookmarkBridge.onRemoveArticleFromBookmarks()
                articleRepository.bookmarkArticle(content = content, id = id, isBookmarked = false)
            } else {
                coreBookmarkBridge.onStartAddArticleToBookmarksAnimation(
                    content = content,
                    id = id
                )
            }
        }
    }
}
