/*
 * Renders one article screen with Jetpack Compose. CoreArticleScreen gets a scoped view model
 * built from the article identifiers, collects its state, and merges that state with the caller's
 * flags and callbacks into one ArticleScreenState. ArticleContent shows a skeleton, an error view
 * or the content, and stacks the author sheet, the full-screen video player and the image gallery
 * on top. The content is either a special article drawn from a single chromeless embed item or a
 * lazy list of view items with a live blog new-post button. Lifecycle events go to the view model
 * and to the caller, and Adobe web events from the special view are posted to analytics.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package dk.tv2.android.core.editorial.ui.article

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.gson.Gson
import com.sebaslogen.resaca.hilt.hiltViewModelScoped
import dk.tv2.android.core.ad.domain.entity.viewitem.ViewItemAdContainer
import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.adobe.AdobeWebEvent
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.analytics.util.data.AnalyticsData
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.common.intent.sendEmailIntent
import dk.tv2.android.core.common.network.ViewItem
import dk.tv2.android.core.designsystem.custom.compose.ComposableLifecycle
import dk.tv2.android.core.designsystem.custom.error.NoContentView
import dk.tv2.android.core.designsystem.custom.gallery.FullScreenImageGalleryView
import dk.tv2.android.core.designsystem.custom.getComposeColor
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ContentType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialList
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialToolboxChromelessContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItem
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.entity.article.ArticleScreenState
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.editorial.ui.article.articleviews.SkeletonView
import dk.tv2.android.core.editorial.ui.article.articleviews.SpecialArticleView
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.ArticleAuthorBottomSheet
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.LiveBlogNewPostButton
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.topbar.ArticleTopBar
import dk.tv2.android.core.player.entity.CoreVideo
import dk.tv2.android.core.player.entity.PlayerConfiguration
import dk.tv2.android.core.player.ui.videoplayer.CoreVideoPlayer
import kotlinx.collections.immutable.ImmutableList

/**
 * The four identifiers reach the default view model only through the factory's create call inside
 * hiltViewModelScoped. Bookmarking, podcast and UUID callbacks go back to the caller, and every
 * other action goes to the view model.
 */
@Composable
fun CoreArticleScreen(
    // Data variables
    articleId: String,
    pinnedViewId: String,
    navigationSource: String,
    contentType: String,
    isDarkModeDisabled: Boolean,

    currentEpisode: PodcastEpisode,

    // State variables
    isBookmarkEnabled: Boolean,
    isShareEnabled: Boolean,
    isAppInDarkTheme: Boolean,

    // Actions
    onBack: () -> Unit,
    onPodcastEpisodePlayButtonClick: (PodcastEpisode) -> Unit,
    onPodcastEpisodeTitleClick: (PodcastEpisode) -> Unit,
    onBookmark: (Boolean, EditorialList) -> Unit,
    onBookmarkIconGloballyPositioned: (LayoutCoordinates) -> Unit,
    setCurrentArticleUuid: (String) -> Unit,

    articleViewModel: CoreArticleViewModel = hiltViewModelScoped(
        creationCallback = { factory: CoreArticleViewModel.Companion.CoreArticleViewModelFactory ->
            factory.create(articleId, pinnedViewId, navigationSource, contentType)
        }
    )
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // changes made in the background show up when the screen returns.
    val state: CoreArticleState by articleViewModel.state.collectAsStateWithLifecycle()

    // The activity is needed to send e-mails from the author bottom sheet
    val currentContext: Context = LocalContext.current
    // The activity is captured through a bound reference in articleState's onSendEmail, so the
    // reference is fixed when articleState is built.
    val activity = currentContext.findActivity()

    // In dark theme the navigation background is always used and the article's own color is
    // ignored. In light theme the context's backgroundColor is converted, and the fallback applies
    // when the context is null or the conversion yields null.
    val articleBackgroundColor: Color = if (isAppInDarkTheme) {
        MaterialTheme.TV2ColorScheme.baseNavigationBackground
    } else {
        getComposeColor(state.context?.backgroundColor)
            ?: MaterialTheme.TV2ColorScheme.baseNavigationBackground
    }

    // Special articles are rendered from their first chromeless embed item
    val specialViewItem = remember(state.items) {
        // The cached value is recomputed only when state.items changes, even though it also reads
        // state.context.
        if (state.context?.contentType == ContentType.SPECIAL) {
            // The first item whose viewType is ChromelessEmbedArticle must also be an
            // EditorialToolboxChromelessContent. If it is some other EditorialViewItem, the result
            // is null and the normal list is shown, even when a later item would match.
            state.items.firstOrNull { item ->
                (item as? EditorialViewItem)?.viewType == EditorialViewItemType.ChromelessEmbedArticle
            } as? EditorialToolboxChromelessContent
        } else {
            null
        }
    }

    // articleBackgroundColor is not a key, but it is derived only from state and isAppInDarkTheme,
    // which are keys. The method references are bound to the current view model instance when the
    // block runs.
    val articleState = remember(
        state,
        currentEpisode,
        isAppInDarkTheme,
        isDarkModeDisabled,
        pinnedViewId
    ) {
        ArticleScreenState(
            // Data variables
            adState = state.adState,
            authorDetailsState = state.authorDetailsState,
            backgroundColor = articleBackgroundColor,
            context = state.context,
            currentEpisode = currentEpisode,
            fullScreenVideo = state.fullscreenVideo,
            // Full Screen Image Gallery
            galleryImages = state.galleryImages,
            // State variables
            isAppInDarkTheme = isAppInDarkTheme,
            isDarkModeDisabled = isDarkModeDisabled,
            isError = state.isError,
            isFragmentAware = state.isFragmentAware,
            isFullScreenImageGalleryShown = state.isFullScreenImageGalleryShown,
            isLiveBlogWithNewItems = state.isLiveBlogWithNewItems,
            isLoading = state.isLoading,
            isLoadingPreviousLiveBlogItems = state.isLoadingPreviousLiveBlogItems,
            isNewsFeed = state.isNewsFeed,
            isScrolledPastFirstLiveBlogPost = state.isScrolledPastFirstLiveBlogPost,
            isTablet = state.isTablet,
            items = state.items,
            // Author Bottom sheet
            onCloseAuthorBottomSheet = articleViewModel::closeAuthorBottomSheet,
            // Full Screen Image Gallery
            onCloseFullScreenImageGallery = articleViewModel::onCloseFullScreenImageGallery,
            // Full Screen player
            onCloseFullScreenVideoPlayer = articleViewModel::onCloseFullscreen,
            // Actions
            onElectionCountdownCTAButtonClick = articleViewModel::onElectionCountdownCTAButtonClick,
            // Full Screen Image Gallery
            onGalleryImageSelected = articleViewModel::onGalleryImageSelected,
            onGallerySwipeLeft = articleViewModel::onGallerySwipeLeft,
            onGallerySwipeRight = articleViewModel::onGallerySwipeRight,
            onHTMLLinkClicked = articleViewModel::onHTMLLinkClicked,
            onLiveBlogUpdateWithNewItemsButtonClick = articleViewModel::onLiveBlogUpdateWithNewItemsButtonClick,
            onLoadPreviousLiveBlogItemsButtonClick = articleViewModel::onLoadNextLiveBlogItemsButtonClick,
            // Actions
            onAuthorLinkClick = articleViewModel::openAuthorBottomSheet,
            onOpenExternalLink = articleViewModel::onOpenExternalLink,
            onOpenFullScreenImageGallery = articleViewModel::onOpenFullScreenImageGallery,
            onPodcastEpisodePlayButtonClick = onPodcastEpisodePlayButtonClick,
            onPodcastEpisodeTitleClick = onPodcastEpisodeTitleClick,
            onPowerLinkClick = articleViewModel::onPowerLinkClick,
            onReelClick = articleViewModel::onReelClick,
            onReelEmbedClick = articleViewModel::onReelEmbedClick,
            onReloadClick = articleViewModel::onReloadClick,
            onSendEmail = activity::sendEmailIntent,
            onShortcutClick = articleViewModel::onOpenDeepLink,
            onTeaserClick = articleViewModel::onTeaserClick,
            onViewItemEventWidgetClick = articleViewModel::onViewItemEventWidgetClick,
            // Data variables
            pinnedViewId = pinnedViewId,
            // Full Screen Image Gallery
            selectedGalleryImageIndex = state.selectedGalleryImageIndex,
            specialViewItem = specialViewItem
        )
    }

    // Handle back navigation
    BackHandler(onBack = onBack)

    // With zero content window insets, paddingValues carry only the top bar's height. The bookmark
    // and share icons appear only when both the caller's flag and the view model's flag are true.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ArticleTopBar(
                // Bookmark
                isBookmarkShown = isBookmarkEnabled && state.isBookmarkShown,
                isBookmarked = state.isBookmarked,
                // Share
                isShareShown = isShareEnabled && state.isShareShown,
                // Actions
                onBack = onBack,
                onBookmark = { isBookmarked ->
                    onBookmark(
                        isBookmarked,
                        EditorialList(state.items, null, state.context)
                    )
                },
                onBookmarkIconGloballyPositioned = onBookmarkIconGloballyPositioned,
                onShare = articleViewModel::onShareClick
            )
        },
        contentWindowInsets = WindowInsets(0.dp)
    ) { paddingValues ->
        val background = MaterialTheme.TV2ColorScheme.background
        // Only start, top and end padding are applied, so the content runs to the bottom edge
        // under any system bar.
        Surface(
            modifier = Modifier
                .padding(
                    start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
                    top = paddingValues.calculateTopPadding(),
                    end = paddingValues.calculateEndPadding(LocalLayoutDirection.current)
                )
                .fillMaxSize(),
            color = background
        ) {
            ArticleContent(articleState)
        }
    }

    // ON_CREATE passes the uuid held in state at that moment. ON_PAUSE and ON_RESUME go to the
    // view model, and every other event is ignored.
    ComposableLifecycle(state.isFragmentAware) { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> setCurrentArticleUuid(state.uuid)
            Lifecycle.Event.ON_PAUSE -> articleViewModel.onPause()
            Lifecycle.Event.ON_RESUME -> articleViewModel.onResume()
            else -> Unit
        }
    }
}

/**
 * The modifier parameter is given to the child views, while the outer Box always starts from a
 * fresh Modifier.
 */
@Composable
private fun ArticleContent(
    state: ArticleScreenState,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        when {
            // Loading is checked first, so a state that is both loading and in error still shows
            // the skeleton.
            state.isLoading -> {
                SkeletonView(modifier = modifier)
            }
            // An empty item list with no error also shows the no-content view with a reload
            // action.
            state.isError || state.items.isEmpty() -> {
                NoContentView(
                    modifier = modifier,
                    onClick = state.onReloadClick
                )
            }
            else -> {
                ContentView(
                    modifier = modifier,
                    state = state
                )
            }
        }

        // The overlays are composed after the main content in the same Box, so they draw above it.
        // They are always composed, and each one decides from its own state whether it shows
        // anything.
        ArticleAuthorBottomSheet(
            state = state.authorDetailsState,
            onClose = state.onCloseAuthorBottomSheet,
            onTeaserClick = state.onTeaserClick,
            onSendEmail = { email ->
                state.onSendEmail.invoke(email)
            },
            onMoreArticlesClick = { url ->
                state.onOpenExternalLink.invoke(url)
            }
        )

        FullScreenArticleVideoPlayer(
            video = state.fullScreenVideo,
            onCloseFullscreen = state.onCloseFullScreenVideoPlayer
        )

        FullScreenImageGalleryView(
            isShown = state.isFullScreenImageGalleryShown,
            images = state.galleryImages,
            selectedImageIndex = state.selectedGalleryImageIndex,
            onGalleryImageSelected = state.onGalleryImageSelected,
            onGallerySwipeLeft = state.onGallerySwipeLeft,
            onGallerySwipeRight = state.onGallerySwipeRight,
            onDismissRequest = state.onCloseFullScreenImageGallery,
            modifier = modifier,
        )
    }
}

/**
 * Nothing is composed while video is null. Once the view model sets a video, it plays at once in
 * full screen, and closing it calls back so the view model can clear it.
 */
@Composable
private fun FullScreenArticleVideoPlayer(
    video: CoreVideo?,
    onCloseFullscreen: () -> Unit = {
        // Do nothing
    }
) {
    // The player receives the outer parameter rather than the let argument; both are the same
    // non-null value here.
    video?.let {
        CoreVideoPlayer(
            video = video,
            playerConfiguration = PlayerConfiguration(
                isAutoPlay = true,
                isFullScreen = true,
            ),
            onCloseFullScreen = onCloseFullscreen
        )
    }
}

/**
 * A special item takes priority over the list. The elvis branch runs only when specialViewItem is
 * null, because the let block returns Unit, which is never null.
 */
@Composable
private fun ContentView(
    state: ArticleScreenState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        state.specialViewItem?.let {
            SpecialArticleView(
                content = it,
                onHTMLLink = state.onHTMLLinkClicked,
                onAdobeWebEvent = ::onAdobeWebEvent
            )
        } ?: run {
            ContentArticleListView(state)
        }
    }
}

/**
 * The list scroll state lives in this composable, so the scroll position is kept across
 * recompositions while the list view stays in composition.
 */
@Composable
private fun ContentArticleListView(state: ArticleScreenState) {

    val listState = rememberLazyListState()
    // The remembered value is state.items itself, refreshed whenever the list instance changes.
    val items = remember(key1 = state.items) { state.items }
    Box(modifier = Modifier.fillMaxSize()) {
        // A zIndex of 3 keeps the new-post button above the list items. It sits 36 dp below the
        // top, centered horizontally.
        LiveBlogNewPostButton(
            isShown = state.isLiveBlogWithNewItems,
            onClick = state.onLiveBlogUpdateWithNewItemsButtonClick,
            modifier = Modifier
                .zIndex(3f)
                .padding(top = 36.dp)
                .align(Alignment.TopCenter)
        )

        ContentArticleListLazyColumnView(
            items = items,
            state = state,
            lazyListState = listState
        )
    }

    // The effect restarts each time the flag changes. It scrolls smoothly to the first item only
    // when the flag turns true, so a change back to false does nothing.
    LaunchedEffect(state.isLiveBlogWithNewItems) {
        if (state.isLiveBlogWithNewItems) {
            listState.animateScrollToItem(0)
        }
    }
}

@Composable
private fun ContentArticleListLazyColumnView(items: ImmutableList<ViewItem>, state: ArticleScreenState, lazyListState: LazyListState) {
    // The list shares lazyListState with the parent, which is how the parent's effect can scroll
    // it to the top.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
    ) {
        // Each item's uuid is its key, and LazyColumn requires keys to be unique, so two items
        // with the same uuid would fail at runtime. With stable keys, item state and scroll
        // position follow items when live blog posts are added above.
        itemsIndexed(
            items = items,
            key = { _, it -> it.uuid }
        ) { index, _ ->
            ItemContent(items, state)(this, index)
        }
    }
}

/**
 * True for every view item except ad containers.
 */
internal fun ViewItem.shouldApplyBackgroundColor(): Boolean = this !is ViewItemAdContainer

/**
 * A new Gson instance parses the JSON on each call, and the event's eventId is posted as the
 * analytics name under webAdobeEvent. Malformed JSON makes fromJson throw, and nothing here
 * catches it. When Analytics.shared is null, nothing is posted.
 */
fun onAdobeWebEvent(json: String) {
    val adobeEvent = Gson().fromJson(json, AdobeWebEvent::class.java)
    Analytics.shared?.post(
        Analytic.webAdobeEvent,
        AnalyticsData(name = adobeEvent.eventId)
    )
}
