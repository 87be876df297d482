/*
 * Turns an editorial content state into a Compose screen: a loading skeleton, an error view with
 * reload, or the article body. Article passes the callbacks it receives into one ArticleClickData
 * and hands the loaded EditorialList to ContentView. ContentView decides which items to show and
 * falls back to the no-content view when there are none. ShowContentItems wraps the body in a
 * takeover ad container. It then shows either one special-page view or every item in order inside
 * a scrolling column.
 */
package dk.tv2.android.core.ui.article

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.domain.entity.AdobeWebEvent
import dk.tv2.android.core.domain.entity.UnSupported
import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.ContentType
import dk.tv2.android.core.domain.entity.article.EditorialList
import dk.tv2.android.core.domain.entity.article.EditorialMetaContent
import dk.tv2.android.core.domain.entity.article.EditorialToolboxChromelessContent
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.domain.entity.promo.ViewItemBanner
import dk.tv2.android.core.domain.entity.servicemessage.ServiceMessageViewData
import dk.tv2.android.core.domain.entity.teaser.ViewItemAdContainer
import dk.tv2.android.core.ui.article.articleviews.ShowNoContentView
import dk.tv2.android.core.ui.article.articleviews.SkeletonView
import dk.tv2.android.core.ui.article.articleviews.SpecialArticleView
import dk.tv2.android.core.ui.bannerview.TakeOverAdContainer
import dk.tv2.android.core.ui.composeview.StructuredContentArticleView
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.maxScrollFlingBehavior

/**
 * Entry point for an article screen: only the Loading, Error and Success states render anything.
 * The other callbacks are packed into one ArticleClickData so that the rest of the tree receives a
 * single object.
 */
@Composable
@Suppress("CyclomaticComplexMethod", "LongMethod", "LongParameterList")
fun Article(
    onShortcutClick: (String) -> Unit,
    onAuthorLinkClick: (String) -> Unit,
    onHTMLLinkClicked: (String) -> Unit,
    onPromoClick: (ViewItemBanner) -> Unit,
    onTeaserClick: (data: ShowArticleData) -> Unit,
    onServiceMessageClick: (ServiceMessageViewData) -> Unit,
    onReloadClick: () -> Unit,
    onShareClick: () -> Unit,
    adobeWebEventTrackingCallback: (AdobeWebEvent) -> Unit,
    widgetTrackingCallback: (String) -> Unit,
    currentArticle: EditorialContentState,
    adsData: AdsComposableData,
    currentPlayerId: String,
    onPlayerUnMute: (String) -> Unit,
    onPodcastTitleClick: (PodcastEpisode) -> Unit = {},
    onPodcastPlayButtonClick: (PodcastEpisode) -> Unit = {},
    currentEpisode: PodcastEpisode? = null,
) {
    // Any state other than the three handled below falls to the else branch and leaves the screen
    // empty.
    when (currentArticle) {
        is EditorialContentState.Loading -> SkeletonView()
        is EditorialContentState.Error -> ShowNoContentView(reloadButtonOnClick = onReloadClick)
        is EditorialContentState.Success -> Box {
            // The takeover scroll pair is read from adsData.scrollYValue.value here, so a change
            // to that value recomposes this content.
            ContentView(
                editorialList = currentArticle.data,
                articleClickData = ArticleClickData(
                    articleShortcutOnClick = onShortcutClick,
                    articleAuthorLinkOnClick = onAuthorLinkClick,
                    onHTMLLinkClicked = onHTMLLinkClicked,
                    promoOnClick = onPromoClick,
                    teaserClickListener = onTeaserClick,
                    serviceMessageOnClickListener = onServiceMessageClick,
                    onAdobeWebEvent = adobeWebEventTrackingCallback,
                    onReloadClick = onReloadClick,
                    widgetTrackingCallback = widgetTrackingCallback,
                    onShareClick = onShareClick,
                    onPodcastTitleClicked = onPodcastTitleClick,
                    onPodcastPlayButtonClicked = onPodcastPlayButtonClick,
                ),
                adsData = adsData,
                takeoverScrollValue = adsData.scrollYValue.value,
                currentPlayerId = currentPlayerId,
                onPlayerUnMute = onPlayerUnMute,
                currentEpisode = currentEpisode,
            )
        }

        else -> {}
    }
}

/**
 * Picks the items to show from the list and chooses between the empty view and the item list. The
 * list's dataContext and ppid are passed down alongside the items.
 */
@Composable
private fun ContentView(
    editorialList: EditorialList,
    articleClickData: ArticleClickData,
    adsData: AdsComposableData,
    takeoverScrollValue: Pair<Float, Float>,
    currentPlayerId: String,
    onPlayerUnMute: (String) -> Unit,
    currentEpisode: PodcastEpisode? = null,
) {
    val items = editorialList.getViewItems()
    // An empty result, including null items and null fallback items, shows the no-content view
    // with the same reload callback the Error state uses.
    if (items.isEmpty()) {
        ShowNoContentView(reloadButtonOnClick = articleClickData.onReloadClick)
    } else {
        ShowContentItems(
            items = items,
            articleClickData = articleClickData,
            adsData = adsData,
            currentPlayerId = currentPlayerId,
            metaData = editorialList.dataContext,
            takeoverScrollValue = takeoverScrollValue,
            onPlayerUnMute = onPlayerUnMute,
            currentEpisode = currentEpisode,
            ppid = editorialList.ppid,
        )
    }
}

/**
 * Lays out the chosen items inside the takeover ad container, giving each item the shared click
 * data, ads data, player and podcast state.
 */
@Suppress("CyclomaticComplexMethod")
@Composable
private fun ShowContentItems(
    items: List<ViewItem>,
    articleClickData: ArticleClickData,
    adsData: AdsComposableData,
    takeoverScrollValue: Pair<Float, Float>,
    currentPlayerId: String,
    metaData: EditorialMetaContent?,
    onPlayerUnMute: (String) -> Unit,
    currentEpisode: PodcastEpisode? = null,
    ppid: String? = null,
) {
    // Special pages get no vertical scroll here; every other page scrolls with its own remembered
    // state and the max-scroll fling behaviour.
    val modifierVerticalScroll = if (isSpecialPage(metaData)) {
        Modifier
    } else {
        Modifier.verticalScroll(
            state = rememberScrollState(),
            flingBehavior = maxScrollFlingBehavior(),
        )
    }
    // Only the first element of the ads pair reaches the container, and it is null while
    // adsData.adsData.value is null.
    TakeOverAdContainer(
        adsData = adsData.adsData.value?.first,
        scrollDetails = takeoverScrollValue,
    ) {
        Column(
            modifier = modifierVerticalScroll.background(MaterialTheme.coreCustomColorScheme.background),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            if (isSpecialPage(metaData)) {
                // A special page requires at least one item whose view type is
                // ChromelessEmbedArticle. That item must also be an
                // EditorialToolboxChromelessContent, otherwise first or the cast throws. Only that
                // item is shown and all other items are ignored.
                SpecialArticleView(
                    toolboxChromelessContent = items.first { it.viewType == ViewItemType.ChromelessEmbedArticle } as EditorialToolboxChromelessContent,
                    articleHTMLLinkOnClickListener = articleClickData.onHTMLLinkClicked,
                    onAdobeWebEvent = articleClickData.onAdobeWebEvent,
                )
            } else {
                // Each ad item named "bottom" gets the share button placed directly before it, so
                // two such ads would produce two buttons.
                items.forEach { viewData ->
                    if (viewData.viewType == ViewItemType.AdView &&
                        (viewData as? ViewItemAdContainer)?.name == "bottom"
                    ) {
                        ShareButton(articleClickData.onShareClick)
                    }

                    StructuredContentArticleView(
                        item = viewData,
                        metaData = metaData,
                        articleClickData = articleClickData,
                        adsData = adsData,
                        currentPlayerId = currentPlayerId,
                        onPlayerUnMute = onPlayerUnMute,
                        currentEpisode = currentEpisode,
                        ppid = ppid,
                    )
                }
            }
        }
    }
}

/**
 * One UnSupported item anywhere discards the whole list in favour of fallbackItems. For example,
 * items [A, UnSupported, B] yields fallbackItems, and null fallbackItems then gives an empty list.
 * With no unsupported item the items are returned as they are, and null becomes empty.
 */
private fun EditorialList.getViewItems(): List<ViewItem> =
    if (this.items?.any { it is UnSupported } == true) {
        this.fallbackItems ?: emptyList()
    } else {
        this.items ?: emptyList()
    }

/**
 * Null metadata counts as not special, so the page uses the normal scrolling item list.
 */
private fun isSpecialPage(metadata: EditorialMetaContent?) =
    metadata?.contentType == ContentType.SPECIAL
