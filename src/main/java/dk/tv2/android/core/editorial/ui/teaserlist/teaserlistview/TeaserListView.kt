/*
 * Shows an editorial teaser list in Compose, driven by TeaserListViewModel. The args overload
 * wraps its arguments in a SectionPageContentItem in the Loading state and hands it to the main
 * overload. The main overload reads content, ad state and environment from the view model, and
 * reads the theme settings from a UiModeViewModel scoped to the hosting activity. Lifecycle events
 * drive loading: create registers the section and click callbacks, resume fetches, and stop clears
 * ads. TeaserListViewContent then maps the content state to a skeleton, a retry view or a
 * LazyColumn of items drawn by StructuredContentTeaserListView.
 */
package dk.tv2.android.core.editorial.ui.teaserlist.teaserlistview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sebaslogen.resaca.hilt.hiltViewModelScoped
import dk.tv2.android.core.ad.domain.entity.AdState
import dk.tv2.android.core.ad.domain.entity.viewitem.ViewItemAdContainer
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.common.network.AppEnvironment
import dk.tv2.android.core.common.network.ViewItem
import dk.tv2.android.core.common.resolver.ViewResolverService
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.compose.ComposableLifecycle
import dk.tv2.android.core.designsystem.custom.compose.conditional
import dk.tv2.android.core.designsystem.custom.error.NoContentView
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.designsystem.custom.resources.uimode.isAppInDarkTheme
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.Content
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.DataContext
import dk.tv2.android.core.editorial.domain.entity.article.EditorialContentState
import dk.tv2.android.core.editorial.domain.entity.section.SectionPageContentItem
import dk.tv2.android.core.editorial.ui.article.articleviews.SkeletonView
import dk.tv2.android.core.editorial.ui.teaserlist.ContentState
import dk.tv2.android.core.editorial.ui.teaserlist.TeaserListViewClickData
import dk.tv2.android.core.editorial.ui.teaserlist.TeaserListViewModel
import dk.tv2.android.core.login.ui.UiModeViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Entry point for callers holding only navigation args; the item always starts as
 * EditorialContentState.Loading, so what is shown comes from the view model's own contentState.
 */
@Composable
fun TeaserListView(teaserListViewArgs: TeaserListViewArgs) {
    TeaserListView(
        sectionPageContentItem = SectionPageContentItem(
            title = teaserListViewArgs.title,
            type = teaserListViewArgs.type,
            content = EditorialContentState.Loading,
            id = teaserListViewArgs.id,
            deepLink = teaserListViewArgs.deepLink
        ),
        teaserListViewClickData = teaserListViewArgs.teaserListViewClickData
    )
}

/**
 * The UiModeViewModel is taken from the activity's store, so every list in that activity shares
 * one theme state, while the teaser view model is scoped by the section title.
 */
@Composable
fun TeaserListView(
    sectionPageContentItem: SectionPageContentItem,
    teaserListViewClickData: TeaserListViewClickData,
    modifier: Modifier = Modifier,
    viewModel: TeaserListViewModel = hiltViewModelScoped(key = sectionPageContentItem.title),
    uiModeViewModel: UiModeViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner)
) {
    val uiMode by uiModeViewModel.uiMode.collectAsStateWithLifecycle()
    val isLoggedIn by uiModeViewModel.isLoggedIn.collectAsStateWithLifecycle()
    // A null uiMode, such as before the first value arrives, is treated as FOLLOW_SYSTEM; the
    // login flag is passed too because isAppInDarkTheme takes it into account.
    val isInDarkMode = isAppInDarkTheme(uiMode ?: UiMode.FOLLOW_SYSTEM, isLoggedIn)

    val contentState = viewModel.contentState
    val adState = viewModel.adState
    val appEnvironment = viewModel.appEnvironment
    val viewResolverService = viewModel.viewResolverService
    // Remembered per view model so the same function instance is passed on each recomposition
    // instead of a new bound reference.
    val onFetchContent = remember(viewModel) { viewModel::fetchContent }
    TeaserListViewContent(
        modifier = modifier,
        contentState = contentState,
        data = teaserListViewClickData,
        adState = adState,
        environment = appEnvironment,
        viewResolverService = viewResolverService,
        isAppInDarkTheme = isInDarkMode,
        onFetchContent = onFetchContent
    )

    // False only for the WEATHER app identifier; it is handed to ComposableLifecycle together with
    // the observer below.
    val shouldFetchOnResume = viewModel.appEnvironment.appIdentifier != AppIdentifier.WEATHER
    // Lifecycle events only trigger the view model; the view model does the actual data loading
    val onLifecycleEvent = remember(viewModel, sectionPageContentItem, teaserListViewClickData) {
        { _: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                // Lifecycle order puts ON_CREATE before ON_RESUME, so the view model receives the
                // section and its click callbacks before the first fetchContent call.
                Lifecycle.Event.ON_CREATE -> viewModel.onViewReady(
                    sectionPageContentItem,
                    teaserListViewClickData.onTeaserClick,
                    teaserListViewClickData.showVideoScreen,
                    teaserListViewClickData.onDeeplinkClick,
                    teaserListViewClickData.openInternalLink,
                    teaserListViewClickData.openExternalLink
                )

                Lifecycle.Event.ON_RESUME -> viewModel.fetchContent()
                // Ads are cleared when the screen is no longer visible; resuming triggers a new
                // fetch.
                Lifecycle.Event.ON_STOP -> viewModel.clearAds()
                else -> Unit
            }
        }
    }
    ComposableLifecycle(shouldFetchOnResume, onLifecycleEvent)
}

/**
 * Chooses the UI from the sealed ContentState; the Success branch reads views and dataContext from
 * the Content held in its data value.
 */
@Composable
private fun TeaserListViewContent(
    contentState: ContentState,
    data: TeaserListViewClickData,
    adState: AdState,
    environment: AppEnvironment,
    viewResolverService: ViewResolverService,
    isAppInDarkTheme: Boolean,
    onFetchContent: () -> Unit,
    modifier: Modifier = Modifier
) {
    when (contentState) {
        is ContentState.Success -> {
            val content = contentState.data.value as Content
            // A null views list becomes empty through orEmpty, and is copied into an ImmutableList
            // so ContentView receives a stable parameter type.
            val views = content.views.orEmpty().toImmutableList()
            val dataContext = content.dataContext
            if (views.isEmpty()) {
                ErrorView(onFetchContent, modifier)
            }
            ContentView(
                list = views,
                environment = environment,
                dataContext = dataContext,
                data = data,
                adState = adState,
                viewResolverService = viewResolverService,
                isAppInDarkTheme = isAppInDarkTheme,
                modifier = modifier
            )
        }

        is ContentState.Error -> {
            // Both a failed load and an empty result offer onFetchContent as the retry action.
            ErrorView(onFetchContent, modifier)
        }

        is ContentState.Loading -> {
            SkeletonView(modifier)
        }
    }
}

/**
 * Thin wrapper so the error and empty cases share the same NoContentView with a retry callback.
 */
@Composable
private fun ErrorView(
    onFetchContent: () -> Unit,
    modifier: Modifier
) {
    NoContentView(modifier, onFetchContent)
}

/**
 * Renders the views in order in one scrolling column; dataContext may be null and is passed
 * unchanged to every item.
 */
@Composable
private fun ContentView(
    list: ImmutableList<ViewItem>,
    environment: AppEnvironment,
    dataContext: DataContext?,
    data: TeaserListViewClickData,
    adState: AdState,
    viewResolverService: ViewResolverService,
    isAppInDarkTheme: Boolean,
    modifier: Modifier = Modifier
) {
    val listState = rememberLazyListState()
    // Read once here in composable scope, because the background modifier lambda inside the item
    // block cannot read the theme itself.
    val baseColor = MaterialTheme.TV2ColorScheme.baseNavigationBackground

    // fillMaxSize comes first, so size constraints in the caller's modifier are chained after it.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        state = listState
    ) {
        // Items are keyed by uuid, so Compose keeps each item's state when the list changes; two
        // items with the same uuid would make LazyColumn throw.
        items(
            items = list,
            key = { it.uuid }
        ) { viewItem ->
            Box(
                modifier = Modifier.conditional(shouldApplyBackgroundColor(viewItem)) {
                    background(baseColor)
                }
            ) {
                StructuredContentTeaserListView(
                    item = viewItem,
                    dataContext = dataContext,
                    teaserListViewClickData = data,
                    adState = adState,
                    viewResolverService = viewResolverService,
                    isTablet = environment.isTablet,
                    isAppInDarkTheme = isAppInDarkTheme,
                    // This list is composed directly, not inside a fragment.
                    isFragmentAware = false
                )
            }
        }
    }
}

/**
 * Ad containers get no base background so the ad draws its own; for example a ViewItemAdContainer
 * returns false, while any other ViewItem returns true and is painted with
 * baseNavigationBackground.
 */
private fun shouldApplyBackgroundColor(viewItem: ViewItem): Boolean {
    return when (viewItem) {
        is ViewItemAdContainer -> false
        else -> true
    }
}
