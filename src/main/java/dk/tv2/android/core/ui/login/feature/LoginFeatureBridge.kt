/*
 * Holds the shared state of a login prompt bottom sheet and reports each step of the prompt to
 * analytics. onShow records which sheet type is shown, along with the content the gated action
 * needs, such as a podcast episode, a UI mode or article bookmark data. After onLoginSuccess, the
 * stored type picks an event to put into the state, and the type is then cleared. Observers of
 * state read that event and must call onEventHandled to clear it. Every analytics call goes
 * through Analytics.shared and posts nothing when that is null.
 */
package dk.tv2.android.core.ui.login.feature

import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialList
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Scoped as a singleton, so every injected user and every collector of state shares the same sheet
 * and the same event.
 */
@Singleton
class LoginFeatureBridge @Inject constructor() {

    private val _state = MutableStateFlow(LoginFeatureState())
    val state: StateFlow<LoginFeatureState> = _state.asStateFlow()

    fun onEventHandled() {
        _state.update { it.copy(event = null) }
    }

    /**
     * Any optional argument left out resets its field to the default, so content from an earlier
     * showing does not carry over; a pending event is kept as it is.
     */
    fun onShow(
        type: LoginFeatureBottomSheetType,
        title: String,
        uiMode: UiMode? = null,
        podcastEpisode: PodcastEpisode? = null,
        bookmarkedArticleContent: EditorialList? = null,
        bookmarkedArticleId: String = "",
        isArticleBookmarked: Boolean = false,
    ) {
        trackShow(title)
        _state.update {
            it.copy(
                bookmarkedArticleContent = bookmarkedArticleContent,
                bookmarkedArticleId = bookmarkedArticleId,
                isArticleBookmarked = isArticleBookmarked,
                podcastEpisode = podcastEpisode,
                type = type,
                uiMode = uiMode,
            )
        }
    }

    private fun trackShow(title: String) {
        Analytics.shared?.post(Analytic.featureLoginPromptScreen, title)
    }

    fun onHide() {
        _state.update { it.copy(type = null) }
    }

    fun onLoginStart(title: String) {
        Analytics.shared?.post(Analytic.featureLoginPromptLoginButton, title)
    }

    fun onLoginSuccess(title: String) {
        // With no sheet type recorded, for example after onHide, the login is neither tracked nor
        // turned into an event.
        val type = _state.value.type ?: return
        Analytics.shared?.post(Analytic.featureLoginPromptLoggedIn, title)
        handleEventAfterLoginSuccess(type)
    }

    private fun handleEventAfterLoginSuccess(type: LoginFeatureBottomSheetType) {
        when (type) {
            LoginFeatureBottomSheetType.PODCAST -> playPodcastEpisode()
            LoginFeatureBottomSheetType.DARK_MODE -> updateUiMode()
            LoginFeatureBottomSheetType.CONTINUE_READING -> bookmarkArticle()
            LoginFeatureBottomSheetType.READ_ALOUD -> { // Do nothing
            }
            LoginFeatureBottomSheetType.SPORT -> { // Do nothing
            }
            LoginFeatureBottomSheetType.PODCAST_SPORT -> {}
            LoginFeatureBottomSheetType.PODCAST_SPORT_TOUR_DE_FRANCE -> {}
        }
        // This runs after the event is set, so the state ends with type null and the event still
        // present until onEventHandled.
        onHide()
    }

    private fun bookmarkArticle() {
        _state.update {
            it.copy(
                event = LoginFeatureState.BookmarkArticle(
                    _state.value.bookmarkedArticleContent,
                    _state.value.bookmarkedArticleId,
                    _state.value.isArticleBookmarked,
                )
            )
        }
    }

    fun onLoginFailure(title: String) {
        Analytics.shared?.post(Analytic.featureLoginPromptFailedLoggedIn, title)
    }

    private fun updateUiMode() {
        // Without a stored mode, no SetUiMode event is sent, but the sheet is still hidden
        // afterwards.
        val uiMode = _state.value.uiMode ?: return
        _state.update { it.copy(event = LoginFeatureState.SetUiMode(uiMode)) }
    }

    private fun playPodcastEpisode() {
        val podcastEpisode = _state.value.podcastEpisode ?: return
        _state.update { it.copy(event = LoginFeatureState.PlayPodcastEpisode(podcastEpisode)) }
    }

    fun onClose(title: String) {
        Analytics.shared?.post(Analytic.featureLoginPromptClose, title)
    }

    fun onDecline(title: String) {
        Analytics.shared?.post(Analytic.featureLoginPromptSkipButton, title)
    }

    /**
     * Only posts the theme choice to analytics; the state is not changed.
     */
    fun onSetUiMode(uiMode: UiMode) {
        when (uiMode) {
            UiMode.LIGHT -> Analytics.shared?.post(Analytic.themeSelectLight)
            UiMode.DARK -> Analytics.shared?.post(Analytic.themeSelectDark)
            UiMode.FOLLOW_SYSTEM -> Analytics.shared?.post(Analytic.themeSelectSystem)
        }
    }
}
