/*
 * Holds the news tab's UI state and turns teaser clicks into NewsEvents for NewsScreen. State is a
 * StateFlow the screen collects. Clicks go through emit(), which launches in viewModelScope,
 * because emitting to the shared flow can suspend.
 */
package dk.tv2.vejr.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.android.core.analytics.AnalyticsUtil
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ViewItemBanner
import dk.tv2.android.core.editorial.domain.entity.article.ShowArticleData
import dk.tv2.android.core.player.entity.CoreVideo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The news tab: which section tab is shown, and the clicks on its teasers handed to the screen as
 * one-off [NewsEvent]s.
 */
@HiltViewModel
class NewsViewModel @Inject constructor(
    private val analyticsUtil: AnalyticsUtil,
) : ViewModel() {

    /**
     * Starts from NewsState.EMPTY. Tab changes and the refresh flag are applied with update, which
     * retries on concurrent changes.
     */
    private val _state = MutableStateFlow(NewsState.EMPTY)
    val state: StateFlow<NewsState> = _state.asStateFlow()

    /**
     * The flow has no replay. An event emitted while no collector is subscribed is lost, and a
     * later subscriber never sees it.
     */
    private val _event = MutableSharedFlow<NewsEvent>()
    val event: SharedFlow<NewsEvent> = _event.asSharedFlow()

    fun onTabSelected(index: Int) {
        // Remembers the tab being left. Moving from tab 0 to tab 2 gives previousTab 0 and
        // currentTab 2. Selecting the same tab again makes both equal.
        _state.update { it.copy(previousTab = it.currentTab, currentTab = index) }
    }

    fun onRefresh(isRefreshing: Boolean) {
        // Only the flag is stored. No reload is started here.
        _state.update { it.copy(isRefreshing = isRefreshing) }
    }

    fun trackNewsScreen() {
        analyticsUtil.post(Analytic.weatherNewsScreen)
    }

    fun onArticleClick(data: ShowArticleData) = emit(NewsEvent.Article(data))
    fun onExternalLinkClick(url: String) = emit(NewsEvent.ExternalArticle(url))
    fun onInternalLinkClick(url: String) = emit(NewsEvent.InternalArticle(url))
    fun onPromoClick(banner: ViewItemBanner) = emit(NewsEvent.Promo(banner))
    fun onVideoClick(video: CoreVideo) = emit(NewsEvent.ShowVideo(video))
    fun onDeeplinkClick(deeplink: String) = emit(NewsEvent.Deeplink(deeplink))

    private fun emit(event: NewsEvent) {
        // Each click gets its own coroutine, so callers from the UI don't suspend. If the view
        // model is cleared first, the coroutine is cancelled with viewModelScope.
        viewModelScope.launch { _event.emit(event) }
    }
}
