/*
 * Renders one block of a structured article by checking the runtime type of a ViewItem and calling
 * the matching composable. The caller passes the item along with shared context: article metadata,
 * a bundle of click handlers, ad data, the id of the current player, an unmute callback, the
 * current podcast episode and a ppid. Each child view reports taps back through a handler in
 * ArticleClickData, so navigation and tracking stay with the caller. Views that can hold a player
 * all receive the same currentPlayerId and onPlayerUnMute, so the caller controls which player
 * counts as current. An item whose type is not listed draws nothing.
 */
package dk.tv2.android.core.ui.composeview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.domain.data.network.mapper.appservice.podcasts.toPodcastEpisode
import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.article.EditorialAuthorArticleContent
import dk.tv2.android.core.domain.entity.article.EditorialAuthorContent
import dk.tv2.android.core.domain.entity.article.EditorialFeatureTopContent
import dk.tv2.android.core.domain.entity.article.EditorialHTMLContent
import dk.tv2.android.core.domain.entity.article.EditorialHeaderContent
import dk.tv2.android.core.domain.entity.article.EditorialImageEmbedContent
import dk.tv2.android.core.domain.entity.article.EditorialListHeader
import dk.tv2.android.core.domain.entity.article.EditorialMetaContent
import dk.tv2.android.core.domain.entity.article.EditorialParagraphContent
import dk.tv2.android.core.domain.entity.article.EditorialPartnerContent
import dk.tv2.android.core.domain.entity.article.EditorialPowerlinkContent
import dk.tv2.android.core.domain.entity.article.EditorialQuoteContent
import dk.tv2.android.core.domain.entity.article.EditorialSimpleParagraphContent
import dk.tv2.android.core.domain.entity.article.EditorialStandfirstContent
import dk.tv2.android.core.domain.entity.article.EditorialStaticImageContent
import dk.tv2.android.core.domain.entity.article.EditorialTeamStandingsContent
import dk.tv2.android.core.domain.entity.article.EditorialToolboxChromelessContent
import dk.tv2.android.core.domain.entity.article.EditorialTop
import dk.tv2.android.core.domain.entity.article.EditorialVideoContent
import dk.tv2.android.core.domain.entity.article.GalleryImageEmbedContent
import dk.tv2.android.core.domain.entity.article.GalleryTop
import dk.tv2.android.core.domain.entity.article.GenericNewsTeaser
import dk.tv2.android.core.domain.entity.article.LiveDeckPromo
import dk.tv2.android.core.domain.entity.article.PodcastTeaserItem
import dk.tv2.android.core.domain.entity.article.ShortcutContent
import dk.tv2.android.core.domain.entity.article.TeaserViewListContent
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.domain.entity.teaser.ServiceMessageContent
import dk.tv2.android.core.domain.entity.teaser.TeaserViewItemGroup
import dk.tv2.android.core.domain.entity.teaser.ViewItemAdContainer
import dk.tv2.android.core.ui.article.AdsComposableData
import dk.tv2.android.core.ui.article.ArticleClickData
import dk.tv2.android.core.ui.article.HeaderContentView
import dk.tv2.android.core.ui.article.ListHeaderView
import dk.tv2.android.core.ui.article.PowerLinkContentView
import dk.tv2.android.core.ui.article.QuoteContentView
import dk.tv2.android.core.ui.article.articleviews.AuthorArticleContentView
import dk.tv2.android.core.ui.article.articleviews.AuthorContentView
import dk.tv2.android.core.ui.article.articleviews.ChromelessEmbedArticleView
import dk.tv2.android.core.ui.article.articleviews.ContainerTeaserView
import dk.tv2.android.core.ui.article.articleviews.FeatureTopView
import dk.tv2.android.core.ui.article.articleviews.GalleryImageEmbedContentView
import dk.tv2.android.core.ui.article.articleviews.GalleryTopView
import dk.tv2.android.core.ui.article.articleviews.HTMLView
import dk.tv2.android.core.ui.article.articleviews.ImageEmbedArticleContent
import dk.tv2.android.core.ui.article.articleviews.ListItemContentView
import dk.tv2.android.core.ui.article.articleviews.LiveDeckPromoView
import dk.tv2.android.core.ui.article.articleviews.ParagraphContentView
import dk.tv2.android.core.ui.article.articleviews.PartnerContentView
import dk.tv2.android.core.ui.article.articleviews.PodcastEpisodeTeaserView
import dk.tv2.android.core.ui.article.articleviews.ShortcutView
import dk.tv2.android.core.ui.article.articleviews.ShowViewItemTeaser
import dk.tv2.android.core.ui.article.articleviews.SimpleParagraphView
import dk.tv2.android.core.ui.article.articleviews.StandFirstContentView
import dk.tv2.android.core.ui.article.articleviews.StaticImageContentView
import dk.tv2.android.core.ui.article.articleviews.TeamStandingsArticleView
import dk.tv2.android.core.ui.article.articleviews.TopArticleView
import dk.tv2.android.core.ui.article.articleviews.VideoArticleContentView
import dk.tv2.android.core.ui.servicemessage.ServiceMessageView

/**
 * Each call emits at most one child composable, and each piece of context goes only to the
 * branches that use it. metaData reaches only the image embed and ppid only the video view.
 * currentEpisode reaches only the podcast teaser. adsData reaches only the ad container and the
 * teaser group, and the group is also given the fixed card layout "article". The podcast item is
 * turned into a PodcastEpisode by toPodcastEpisode on every recomposition of this branch.
 */
@Suppress("CyclomaticComplexMethod")
@Composable
fun StructuredContentArticleView(
    item: ViewItem,
    metaData: EditorialMetaContent,
    articleClickData: ArticleClickData,
    adsData: AdsComposableData,
    currentPlayerId: String,
    modifier: Modifier = Modifier,
    onPlayerUnMute: (String) -> Unit = {},
    currentEpisode: PodcastEpisode? = null,
    ppid: String? = null,
) {
    // The `is` checks run from top to bottom and the first match wins. If one of these types is a
    // subtype of another, moving a branch changes which view is shown. The final else branch means
    // a new ViewItem type renders as empty space until a branch is added for it.
    when (item) {
        is ViewItemAdContainer -> {
            // Ad containers are the only single items here that take adsData. The teaser group
            // further down also receives it, for ads placed inside the group.
            AdContentView(item, adsData)
        }
        is EditorialTop -> TopArticleView(item)
        is EditorialImageEmbedContent -> ImageEmbedArticleContent(item, metaData)
        is GalleryTop -> GalleryTopView(item) { url ->
            articleClickData.onAuthorLinkClick(url)
        }
        is GalleryImageEmbedContent -> GalleryImageEmbedContentView(item)
        is EditorialAuthorContent -> {
            // Author content, author article content, the gallery top and the feature top all send
            // their link taps to onAuthorLinkClick. This handler is kept apart from
            // onHTMLLinkClicked, which body text uses.
            AuthorContentView(
                content = item,
                onLinkClicked = { url ->
                    articleClickData.onAuthorLinkClick(url)
                }
            )
        }
        is EditorialAuthorArticleContent -> AuthorArticleContentView(item) { link ->
            articleClickData.onAuthorLinkClick(link)
        }
        is EditorialStandfirstContent -> StandFirstContentView(item)
        is EditorialStaticImageContent -> StaticImageContentView(item)
        is EditorialSimpleParagraphContent -> SimpleParagraphView(data = item)
        is EditorialParagraphContent -> ParagraphContentView(content = item) { link ->
            articleClickData.onHTMLLinkClicked(link)
        }
        is EditorialPowerlinkContent -> PowerLinkContentView(content = item) { teaser ->
            articleClickData.onTeaserClick(teaser)
        }
        is EditorialPartnerContent -> PartnerContentView(data = item)
        is EditorialQuoteContent -> QuoteContentView(item)
        is EditorialHeaderContent -> HeaderContentView(item)
        is EditorialListHeader -> ListHeaderView(item)
        is EditorialFeatureTopContent -> FeatureTopView(item) { link ->
            articleClickData.onAuthorLinkClick(link)
        }
        is EditorialToolboxChromelessContent -> ChromelessEmbedArticleView(item, {
            // Link taps inside the chromeless embed go to the same onHTMLLinkClicked handler as
            // paragraphs, HTML blocks and list items. onAdobeWebEvent is not wrapped in a lambda
            // but passed on as the handler value itself.
            articleClickData.onHTMLLinkClicked(it)
        }, onAdobeWebEvent = articleClickData.onAdobeWebEvent)
        is EditorialHTMLContent -> HTMLView(content = item) {
            // HTML blocks pass each tapped link straight to onHTMLLinkClicked, with no filtering
            // in this function.
            articleClickData.onHTMLLinkClicked(it)
        }
        is EditorialVideoContent -> VideoArticleContentView(item, currentPlayerId, onPlayerUnMute, ppid)
        is EditorialTeamStandingsContent -> TeamStandingsArticleView(item)
        is ServiceMessageContent -> ServiceMessageView(item) { serviceMessageViewData ->
            articleClickData.onServiceMessageClick(serviceMessageViewData)
        }
        is GenericNewsTeaser -> {
            // A generic news teaser is indented by 12 dp on the left and right sides.
            val horizontalPadding = 12.dp
            // One zero value is used for both topPadding and bottomPadding. The teaser therefore
            // adds no vertical gap of its own and sits directly against the blocks above and below
            // it.
            val verticalPadding = 0.dp
            // The bare `true` is a positional argument placed after six named ones. Kotlin accepts
            // this only because each named argument before it is in its declared slot, so `true`
            // fills the seventh parameter of ShowViewItemTeaser. If that function's parameters are
            // reordered, this value silently binds to a different parameter or the call stops
            // compiling.
            ShowViewItemTeaser(
                viewItem = item,
                onTeaserClick = { teaser ->
                    articleClickData.onTeaserClick(teaser)
                },
                horizontalPadding = horizontalPadding,
                topPadding = verticalPadding,
                bottomPadding = verticalPadding,
                currentPlayerId = currentPlayerId,
                true,
                onPlayerUnMute = onPlayerUnMute
            )
        }
        is LiveDeckPromo -> LiveDeckPromoView(item, onTeaserClick = { teaser ->
            articleClickData.onTeaserClick(teaser)
        })
        is ShortcutContent -> ShortcutView(item) { deepLink ->
            articleClickData.onShortcutClick(deepLink)
        }
        is TeaserViewListContent -> ListItemContentView(data = item) { link ->
            articleClickData.onHTMLLinkClicked(link)
        }
        is TeaserViewItemGroup -> ContainerTeaserView(
            group = item,
            onTeaserClick = { teaser ->
                articleClickData.onTeaserClick(
                    teaser = teaser
                )
            },
            onServiceMessageClick = { serviceMessageViewData ->
                articleClickData.onServiceMessageClick(serviceMessageViewData)
            },
            onShortcutClick = { deepLink ->
                articleClickData.onShortcutClick(deepLink)
            },
            onElectionWidgetClick = { link ->
                articleClickData.onElectionWidgetClick(link)
            },
            onPromoClick = { promo ->
                articleClickData.onPromoClick(promo)
            },
            cardLayout = "article",
            adsData = adsData,
            currentPlayerId = currentPlayerId,
            onPlayerUnMute = onPlayerUnMute
        )
        is PodcastTeaserItem -> PodcastEpisodeTeaserView(
            episode = item.toPodcastEpisode(),
            currentEpisode = currentEpisode,
            onPodcastTitleClick = articleClickData.onPodcastTitleClick,
            onPodcastPlayButtonClick = articleClickData.onPodcastPlayButtonClick
        )
        else -> {}
    }
}
