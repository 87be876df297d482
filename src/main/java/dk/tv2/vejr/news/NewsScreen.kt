/*
 * Composes the news tab: section tabs of teasers, driven by NewsViewModel's state. Each teaser
 * click goes into the view model, which emits a one-off NewsEvent. The screen observes those
 * events and turns each one into navigation, a browser link or a deeplink handed to the
 * activity-wide MainViewModel.
 */
package dk.tv2.vejr.news

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dk.tv2.android.core.analytics.util.NavigationSource
import dk.tv2.android.core.common.flow.observeWithLifecycle
import dk.tv2.android.core.designsystem.custom.tabs.TabsView
import dk.tv2.android.core.editorial.ui.teaserlist.TeaserListViewClickData
import dk.tv2.vejr.destinations.ArticleScreenDestination
import dk.tv2.vejr.destinations.FullscreenVideoDialogDestination
import dk.tv2.vejr.destinations.InternalWebArticleScreenDestination
import dk.tv2.vejr.main.MainViewModel
import dk.tv2.vejr.util.extension.activityViewModel
import dk.tv2.vejr.util.extension.findActivity
import dk.tv2.android.core.common.web.safeOpenLinkInBrowser

/**
 * The news tab: the weather news sections as tabs of teasers; a teaser opens its article, video
 * or link.
 */
@Composable
fun NewsScreen(
    navigator: DestinationsNavigator,
    viewModel: NewsViewModel = hiltViewModel(),
    mainViewModel: MainViewModel = activityViewModel(),
) {
    val state by viewModel.state.collectAsState()
    // The activity is needed to open external links and promo actions in a browser.
    val activity = LocalContext.current.findActivity()

    LaunchedEffect(Unit) { viewModel.trackNewsScreen() }

    viewModel.event.observeWithLifecycle { event ->
        when (event) {
            is NewsEvent.Article -> navigator.navigate(
                ArticleScreenDestination(
                    articleId = event.data.identifier,
                    navigationSource = NavigationSource.Section("Vejrnyheder").name,
                    contentType = event.data.contentType.value,
                )
            )
            is NewsEvent.ExternalArticle -> activity.safeOpenLinkInBrowser(event.data)
            is NewsEvent.InternalArticle -> navigator.navigate(InternalWebArticleScreenDestination(url = event.data))
            is NewsEvent.Promo -> activity.safeOpenLinkInBrowser(event.data.action)
            is NewsEvent.ShowVideo -> navigator.navigate(FullscreenVideoDialogDestination(video = event.data))
            is NewsEvent.Deeplink -> mainViewModel.onHandleDeeplink(event.data)
        }
    }

    // Remembered per view model, so the tabs get the same callback object on every recomposition.
    // The empty lambdas ignore click kinds this tab doesn't handle.
    val clickData = remember(viewModel) {
        TeaserListViewClickData(
            onCandidateButtonClick = viewModel::onInternalLinkClick,
            onDeeplinkClick = viewModel::onDeeplinkClick,
            onPromoClick = viewModel::onPromoClick,
            onReelClick = { video, _ -> viewModel.onVideoClick(video) },
            onResolvedItemClick = { },
            onResultWidgetButtonClick = viewModel::onInternalLinkClick,
            onTeaserClick = viewModel::onArticleClick,
            onViewItemEventWidgetClick = { },
            openExternalLink = viewModel::onExternalLinkClick,
            openInternalLink = viewModel::onInternalLinkClick,
            showVideoScreen = viewModel::onVideoClick,
            onElectionCountdownCTAButtonClick = { },
        )
    }
    // The selected index comes from state. A tab tap only reports the index to the view model,
    // whose updated currentTab then flows back here. Each section becomes one tab built by
    // SectionTabProvider with the shared click callbacks.
    TabsView(
        selectedTabIndex = state.currentTab,
        onTabSelected = { index, _ -> viewModel.onTabSelected(index) },
        tabList = state.sectionTabItemList.map { section ->
            SectionTabProvider.getViewItemScreenRepeat(section, clickData)
        },
    )
}
