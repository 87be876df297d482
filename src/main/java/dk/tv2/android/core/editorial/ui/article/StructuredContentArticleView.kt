/*
 * Renders one article view item by picking the composable for its concrete type and handing it the
 * callbacks and flags held in ArticleScreenState. StructuredContentArticleView is the single entry
 * point. Container types such as live blog posts and toolbox embeds call back into it for each
 * child, so nested content goes through the same dispatch recursively, to any depth the data has.
 * ArticleScreenState is the shared input: every branch reads flags, colours and handlers from it,
 * and nothing here writes to it. Click and load events are forwarded to its handlers, so
 * navigation, loading and link handling happen outside these views. A null item, or one whose type
 * matches no branch, renders nothing.
 */
package dk.tv2.android.core.editorial.ui.article

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.ad.domain.entity.AdPage
import dk.tv2.android.core.ad.domain.entity.viewitem.ViewItemAdContainer
import dk.tv2.android.core.ad.ui.AdContainerView
import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.common.network.ViewItem
import dk.tv2.android.core.common.promo.getPromoIntent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.BeforeAfterEmbedArticleContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialAuthorArticleContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialAuthorContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialCountdownItem
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialFeatureTopContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialHTMLContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialImageEmbedContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialListHeader
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialLivePollContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialParagraphContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialPartnerContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialPowerlinkContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialQuoteContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialReelEmbedContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialSimpleParagraphContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialStandfirstContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialStaticImageContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialTeamStandingsContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialTimestampContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialToolboxAnalysis
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialToolboxChromelessContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialToolboxEmbedContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialTop
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialVideoContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ElectionDataWidget
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ErrorMessageContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GalleryImageEmbedContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GenericNewsTeaser
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.HeaderContentItem
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogAnswerContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogNextContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogPostContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogQuestionContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogStatusContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveDeckPromo
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.NewsFeedCaughtUpContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.NewsFeedTopViewContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.PodcastTeaserItem
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ReelDeckContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ShortcutContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.TeaserViewItemGroup
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.TeaserViewListContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ViewItemEventWidget
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ViewItemImageHeader
import dk.tv2.android.core.editorial.domain.entity.article.ArticleScreenState
import dk.tv2.android.core.editorial.ui.article.articleviews.AnalysisView
import dk.tv2.android.core.editorial.ui.article.articleviews.ArticleTimestampView
import dk.tv2.android.core.editorial.ui.article.articleviews.AuthorArticleContentView
import dk.tv2.android.core.editorial.ui.article.articleviews.AuthorContentView
import dk.tv2.android.core.editorial.ui.article.articleviews.BeforeAfterImageContentView
import dk.tv2.android.core.editorial.ui.article.articleviews.ChromelessEmbedArticleView
import dk.tv2.android.core.editorial.ui.article.articleviews.ContainerTeaserView
import dk.tv2.android.core.editorial.ui.article.articleviews.ErrorMessageView
import dk.tv2.android.core.editorial.ui.article.articleviews.EventWidgetView
import dk.tv2.android.core.editorial.ui.article.articleviews.FeatureTopView
import dk.tv2.android.core.editorial.ui.article.articleviews.GalleryImageEmbedContentView
import dk.tv2.android.core.editorial.ui.article.articleviews.HTMLView
import dk.tv2.android.core.editorial.ui.article.articleviews.HeaderContentView
import dk.tv2.android.core.editorial.ui.article.articleviews.ImageEmbedArticleContent
import dk.tv2.android.core.editorial.ui.article.articleviews.ImageHeaderView
import dk.tv2.android.core.editorial.ui.article.articleviews.ListHeaderView
import dk.tv2.android.core.editorial.ui.article.articleviews.ListItemContentView
import dk.tv2.android.core.editorial.ui.article.articleviews.LiveBlogAnswerView
import dk.tv2.android.core.editorial.ui.article.articleviews.LiveBlogNextView
import dk.tv2.android.core.editorial.ui.article.articleviews.LiveBlogPostView
import dk.tv2.android.core.editorial.ui.article.articleviews.LiveBlogQuestionView
import dk.tv2.android.core.editorial.ui.article.articleviews.LiveBlogStatusView
import dk.tv2.android.core.editorial.ui.article.articleviews.LiveDeckPromoView
import dk.tv2.android.core.editorial.ui.article.articleviews.NewsFeedCaughtUpView
import dk.tv2.android.core.editorial.ui.article.articleviews.NewsFeedTopView
import dk.tv2.android.core.editorial.ui.article.articleviews.ParagraphContentView
import dk.tv2.android.core.editorial.ui.article.articleviews.PartnerContentView
import dk.tv2.android.core.editorial.ui.article.articleviews.PodcastEpisodeTeaserView
import dk.tv2.android.core.editorial.ui.article.articleviews.PowerLinkContentView
import dk.tv2.android.core.editorial.ui.article.articleviews.QuoteContentView
import dk.tv2.android.core.editorial.ui.article.articleviews.ReelDeckView
import dk.tv2.android.core.editorial.ui.article.articleviews.ReelEmbedContentView
import dk.tv2.android.core.editorial.ui.article.articleviews.ShortcutView
import dk.tv2.android.core.editorial.ui.article.articleviews.ShowViewItemTeaser
import dk.tv2.android.core.editorial.ui.article.articleviews.SimpleParagraphContentView
import dk.tv2.android.core.editorial.ui.article.articleviews.StandFirstContentView
import dk.tv2.android.core.editorial.ui.article.articleviews.StaticImageContentView
import dk.tv2.android.core.editorial.ui.article.articleviews.TeamStandingsArticleView
import dk.tv2.android.core.editorial.ui.article.articleviews.ToolboxFactboxArticleView
import dk.tv2.android.core.editorial.ui.article.articleviews.TopArticleView
import dk.tv2.android.core.editorial.ui.article.articleviews.VideoArticleContentView
import dk.tv2.android.core.editorial.ui.article.articleviews.election.countdown.ElectionCountdownView
import dk.tv2.android.core.editorial.ui.article.articleviews.election.widget.ElectionWidgetView
import dk.tv2.android.core.editorial.ui.article.articleviews.livepoll.LivePollView
import dk.tv2.android.core.editorial.ui.article.util.fallback.shouldFallback

/**
 * Only the top-level call receives the caller's modifier. Every recursive call below (the fallback
 * embed, live blog children and toolbox children) passes no modifier, so nested items use the
 * default Modifier and their layout is set by the parent container view. The state object is
 * passed unchanged to every level, so all nested views share the same handlers and flags. Because
 * the function recurses through its own dispatch, a new container type only needs a branch that
 * calls back in for its children.
 */
@Composable
fun StructuredContentArticleView(item: ViewItem?, state: ArticleScreenState, modifier: Modifier = Modifier) {
    // The when tests its branches from top to bottom and the first matching is-check wins. If one
    // item class ever extends another, the branch listed first decides how it renders, so
    // reordering branches can change output. A null item fails every is-check and, like any
    // unlisted type, falls to else -> Unit and emits nothing. Several branches also absorb missing
    // data: tintColor falls back to "midnight" when state.context or its tintColor is null, isLive
    // counts as false when context is null, and the ElectionDataWidget CTA does nothing when
    // item.action is null.
    when (item) {
        is EditorialTimestampContent -> ArticleTimestampView(item, modifier)
        is NewsFeedCaughtUpContent -> NewsFeedCaughtUpView(
            item = item,
            modifier = modifier
        )
        is NewsFeedTopViewContent -> NewsFeedTopView(
            item = item,
            modifier = modifier
        )
        is LiveBlogAnswerContent -> LiveBlogAnswerView(
            item = item,
            modifier = modifier
        )
        is LiveBlogNextContent -> LiveBlogNextView(
            content = item,
            isLoading = state.isLoadingPreviousLiveBlogItems,
            onLoadPreviousItemsButtonClick = state.onLoadPreviousLiveBlogItemsButtonClick,
            modifier = modifier
        )
        is LiveBlogPostContent -> {
            // The trailing lambda is the post's body slot. LiveBlogPostView draws the surrounding
            // frame (author, news-feed styling, tint), and the lambda decides how the post's child
            // items fill it. onAuthorClick is passed as the state's function reference itself, not
            // wrapped, so the view calls the state's handler directly.
            LiveBlogPostView(
                item = item,
                isNewsFeed = state.isNewsFeed,
                tintColor = state.context?.tintColor ?: "midnight",
                onAuthorClick = state.onAuthorLinkClick,
                modifier = modifier,
            ) {
                // Render the whole post as a chromeless embed if any child can't be shown natively
                if (item.items.any { it.shouldFallback() }) {
                    // Builds a new chromeless item from the post's chromelessURL and sends it back
                    // through this dispatcher. It then matches the
                    // EditorialToolboxChromelessContent branch and is drawn by
                    // ChromelessEmbedArticleView. The choice applies to the whole post: with three
                    // children where only one needs a fallback, none of the three render natively
                    // and the post becomes a single embed. An empty items list makes any() return
                    // false, so the else branch runs and the body stays empty.
                    StructuredContentArticleView(
                        item = EditorialToolboxChromelessContent(
                            EditorialViewItemType.ChromelessEmbedArticle,
                            item.chromelessURL
                        ),
                        state = state
                    )
                } else {
                    // Each child is dispatched with the same state, so a child can itself be any
                    // supported type, including another container. The lambda parameter named item
                    // shadows the outer post item inside this loop, so here item refers to the
                    // child and not to the post.
                    item.items.forEach { item ->
                        StructuredContentArticleView(item, state)
                    }
                }
            }
        }
        is LiveBlogQuestionContent -> LiveBlogQuestionView(
            item = item,
            modifier = modifier
        )
        is LiveBlogStatusContent -> LiveBlogStatusView(
            item = item,
            tintColor = state.context?.tintColor ?: "midnight",
            modifier = modifier
        )
        is ViewItemAdContainer -> AdContainerView(
            content = item,
            adState = state.adState,
            backgroundColor = state.backgroundColor,
            isFragmentAware = state.isFragmentAware,
            modifier = modifier,
            isNewsFeed = state.isNewsFeed,
        )
        is EditorialTop -> TopArticleView(item, state.context?.isLive == true, modifier)
        is EditorialImageEmbedContent -> ImageEmbedArticleContent(
            item,
            Color.Transparent,
            state.onOpenFullScreenImageGallery,
            modifier
        )
        is GalleryImageEmbedContent -> GalleryImageEmbedContentView(
            item = item,
            onOpenFullScreenImageGallery = state.onOpenFullScreenImageGallery,
            modifier = modifier
        )
        is EditorialAuthorContent -> AuthorContentView(item, { state.onAuthorLinkClick(it) }, modifier)
        is EditorialAuthorArticleContent -> AuthorArticleContentView(
            content = item,
            onClick = { link -> state.onAuthorLinkClick(link) },
            modifier = modifier
        )
        is EditorialStandfirstContent -> StandFirstContentView(item, modifier)
        is EditorialStaticImageContent -> StaticImageContentView(
            content = item, onOpenFullScreenImageGallery = state.onOpenFullScreenImageGallery, modifier = modifier
        )
        is EditorialSimpleParagraphContent -> SimpleParagraphContentView(item, modifier)
        is EditorialParagraphContent -> ParagraphContentView(item, { link -> state.onHTMLLinkClicked(link) }, modifier)
        is EditorialPowerlinkContent -> PowerLinkContentView(item, { state.onPowerLinkClick(it) }, modifier)
        is EditorialPartnerContent -> PartnerContentView(item, modifier, state.onHTMLLinkClicked)
        is EditorialQuoteContent -> QuoteContentView(item, modifier)
        is EditorialListHeader -> ListHeaderView(item, modifier)
        is EditorialFeatureTopContent -> FeatureTopView(
            content = item,
            isFragmentAware = state.isFragmentAware,
            modifier = modifier
        )
        is EditorialToolboxChromelessContent -> ChromelessEmbedArticleView(
            item,
            state.onHTMLLinkClicked,
            { string -> onAdobeWebEvent(string) },
            modifier
        )
        is EditorialHTMLContent -> HTMLView(
            content = item,
            modifier = modifier,
            isDarkModeDisabled = state.isDarkModeDisabled,
            onHTMLLinkClick = state.onHTMLLinkClicked
        )
        is EditorialVideoContent -> VideoArticleContentView(item, modifier)
        is EditorialReelEmbedContent -> ReelEmbedContentView(
            item = item,
            onReelEmbedClick = state.onReelEmbedClick,
            modifier = modifier
        )
        is EditorialTeamStandingsContent -> TeamStandingsArticleView(
            content = item,
            modifier = modifier
        )
        is GenericNewsTeaser -> ShowViewItemTeaser(
            content = item,
            isFragmentAware = state.isFragmentAware,
            onTeaserClick = state.onTeaserClick,
            textPadding = 12.dp,
            imageStartPadding = 0.dp,
            imageEndPadding = 0.dp,
            modifier = modifier,
            addOwnBackgroundColor = false
        )
        is LiveDeckPromo -> LiveDeckPromoView(
            content = item,
            clickListener = { teaser -> state.onTeaserClick(teaser) },
            modifier = modifier
        )
        is ShortcutContent -> ShortcutView(
            content = item,
            onClick = { url -> state.onShortcutClick(url) },
            modifier = modifier,
        )
        is TeaserViewListContent -> ListItemContentView(
            content = item,
            urlClicked = { link -> state.onHTMLLinkClicked(link) },
            modifier = modifier
        )
        is TeaserViewItemGroup -> {
            // LocalContext.current can only be read during composition, but promoClickListener
            // runs later, on a click. Resolving the activity here and capturing it in the closure
            // gives the listener an Activity to build the intent and start it with. The lookup
            // runs on every recomposition of this branch.
            val activity = LocalContext.current.findActivity()
            // The ad page is fixed to the article page value no matter which screen hosts this
            // article. reelContext is null whenever state.context is null. The teaser, deep-link,
            // reel, internal-link and election CTA handlers all route to the same state handlers
            // used by the single-item branches, so a teaser clicked inside a group behaves like
            // one rendered on its own.
            ContainerTeaserView(
                content = item,
                page = AdPage.Article.value,
                adState = state.adState,
                reelContext = state.context?.reelContext,
                isTablet = state.isTablet,
                isAppInDarkTheme = state.isAppInDarkTheme,
                isFragmentAware = state.isFragmentAware,
                teaserClickListener = { teaser -> state.onTeaserClick(teaser) },
                deepLinkClickListener = { shortcut -> state.onShortcutClick(shortcut) },
                promoClickListener = {
                    val intent = it.action.getPromoIntent(activity)
                    if (intent != null) {
                        // The promo's action is turned into an intent for this activity. Only a
                        // non-null intent starts an activity. When getPromoIntent returns null,
                        // the click does nothing: nothing opens and no analytics event is posted.
                        activity.startActivity(intent)
                        // The tappedPromo event is posted only after startActivity returns, with
                        // the promo headline as its value. Analytics.shared is nullable, and the
                        // ?. call skips posting when no shared instance is set, so the tap is
                        // still handled but goes unrecorded.
                        Analytics.shared?.post(
                            event = Analytic.tappedPromo,
                            value = it.headline
                        )
                    }
                },
                onReelClick = state.onReelClick,
                openInternalLink = state.onHTMLLinkClicked,
                onElectionCountdownCTAButtonClick = state.onElectionCountdownCTAButtonClick,
                modifier = modifier
            )
        }
        is PodcastTeaserItem -> PodcastEpisodeTeaserView(
            content = with(PodcastTeaserItem) { item.toPodcastEpisode() },
            currentEpisode = state.currentEpisode,
            onTitleClick = state.onPodcastEpisodeTitleClick,
            onPlayButtonClick = state.onPodcastEpisodePlayButtonClick,
            modifier = modifier
        )
        is BeforeAfterEmbedArticleContent -> BeforeAfterImageContentView(
            content = item,
            modifier = modifier
        )
        is HeaderContentItem -> HeaderContentView(
            content = item,
            modifier = modifier
        )
        is EditorialToolboxAnalysis -> AnalysisView(
            content = item,
            onAuthorClick = state.onAuthorLinkClick,
            onUrlClick = { link -> state.onHTMLLinkClicked(link) },
            modifier = modifier
        )
        is ReelDeckContent -> ReelDeckView(
            content = item,
            reelContext = state.context?.reelContext,
            onReelClick = state.onReelClick,
            modifier = modifier
        )
        is ErrorMessageContent -> ErrorMessageView(
            content = item,
            modifier = modifier
        )
        is EditorialToolboxEmbedContent -> ToolboxFactboxArticleView(
            item = item,
            backgroundColor = state.backgroundColor,
            modifier = modifier,
        ) {
            // The toolbox embed's children are rendered in list order inside
            // ToolboxFactboxArticleView's content slot, using the same state. Unlike the live blog
            // branch, no fallback check runs here. Each child is dispatched as it is, and a child
            // whose type has no branch renders nothing, leaving a gap instead of switching the
            // whole box to an embed. An empty items list yields an empty box with only the
            // container chrome.
            item.items.forEach { contentItem ->
                StructuredContentArticleView(item = contentItem, state = state)
            }
        }
        is EditorialLivePollContent -> LivePollView(
            content = item,
            modifier = modifier,
        )
        is ViewItemEventWidget -> EventWidgetView(
            widget = item,
            onClick = { state.onViewItemEventWidgetClick(item) },
            modifier = modifier
        )
        is EditorialCountdownItem -> {
            // The CTA click hands the whole countdown item to
            // state.onElectionCountdownCTAButtonClick. That is the same handler
            // ContainerTeaserView receives, so a countdown shown on its own and one shown inside a
            // teaser group trigger the same action. The lambda captures this item, so each
            // countdown reports itself.
            ElectionCountdownView(viewItem = item,
                    onCTAButtonClick = { state.onElectionCountdownCTAButtonClick(item) },
                modifier = modifier)
        }
        is ViewItemImageHeader -> ImageHeaderView(
            content = item,
            isAppInDarkTheme = state.isAppInDarkTheme,
            modifier = modifier
        )
        is ElectionDataWidget -> ElectionWidgetView(
            content = item,
            isAppInDarkTheme = state.isAppInDarkTheme,
            onCTAButtonClick = {
                item.action?.let { state.onShortcutClick(it) }
            },
            modifier = modifier,
        )
        else -> Unit
    }
}
