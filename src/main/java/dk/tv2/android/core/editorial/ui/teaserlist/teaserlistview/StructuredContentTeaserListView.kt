/*
 * Turns one item of a structured teaser list into its on-screen composable, choosing the view by
 * the item's runtime type. Each view's clicks and navigation go to the matching handler in the
 * click-data holder, so the caller decides what a tap does. The ad state, the data context's reel
 * context and background color, and the tablet, dark-theme and fragment-awareness flags go only to
 * the views that take them. Two item types, SWAT embeds and editorial carrousels, are not drawn
 * here; they go to resolvers that look up a view by a type key and an identifier.
 */
package dk.tv2.android.core.editorial.ui.teaserlist.teaserlistview

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.ad.domain.entity.AdPage
import dk.tv2.android.core.ad.domain.entity.AdState
import dk.tv2.android.core.ad.domain.entity.viewitem.ViewItemAdContainer
import dk.tv2.android.core.ad.ui.AdContainerView
import dk.tv2.android.core.common.network.ViewItem
import dk.tv2.android.core.common.resolver.ViewResolverService
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.getComposeColor
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.DataContext
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialCountdownItem
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialToolboxChromelessContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ElectionDataWidget
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ErrorMessageContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GenericNewsTeaser
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveDeckPromo
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ReelDeckContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.SWATEmbedContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ShortcutContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.TeaserViewItemGroup
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.TeaserViewListTitle
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ViewItemBanner
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ViewItemEventWidget
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ViewItemImageHeader
import dk.tv2.android.core.editorial.ui.article.onAdobeWebEvent
import dk.tv2.android.core.editorial.ui.article.articleviews.ChromelessEmbedArticleView
import dk.tv2.android.core.editorial.ui.article.articleviews.ContainerTeaserView
import dk.tv2.android.core.editorial.ui.article.articleviews.ErrorMessageView
import dk.tv2.android.core.editorial.ui.article.articleviews.EventWidgetView
import dk.tv2.android.core.editorial.ui.article.articleviews.GenericBannerView
import dk.tv2.android.core.editorial.ui.article.articleviews.ShowViewItemTeaser
import dk.tv2.android.core.editorial.ui.article.articleviews.ImageHeaderView
import dk.tv2.android.core.editorial.ui.article.articleviews.LiveDeckPromoView
import dk.tv2.android.core.editorial.ui.article.articleviews.ReelDeckView
import dk.tv2.android.core.editorial.ui.article.articleviews.ShortcutView
import dk.tv2.android.core.editorial.ui.article.articleviews.TeaserViewListTitleView
import dk.tv2.android.core.editorial.ui.article.articleviews.election.countdown.ElectionCountdownView
import dk.tv2.android.core.editorial.ui.article.articleviews.election.widget.ElectionWidgetView
import dk.tv2.android.core.editorial.ui.resolver.EditorialResolvableType
import dk.tv2.android.core.editorial.ui.resolver.EditorialViewResolver
import dk.tv2.android.core.editorial.ui.teaserlist.TeaserListViewClickData
import dk.tv2.android.core.sport.domain.entity.editorial.EditorialCarrousel

/**
 * The when is used as a statement with no else branch, so a null item, or an item of a type not
 * listed, emits nothing. Most branches pass the caller's modifier through unchanged. The
 * chromeless embed puts its own padding in front of the caller's modifier. The two resolver
 * branches pass null instead, so the caller's modifier does not reach them. A SWAT item with a
 * null urn is resolved with an empty identifier.
 */
@Composable
internal fun StructuredContentTeaserListView(
    item: ViewItem?,
    dataContext: DataContext?,
    teaserListViewClickData: TeaserListViewClickData,
    adState: AdState,
    viewResolverService: ViewResolverService,
    isTablet: Boolean,
    isAppInDarkTheme: Boolean,
    isFragmentAware: Boolean,
    modifier: Modifier = Modifier
) {
    // The first branch whose type check matches wins. dataContext may be null, and every branch
    // that reads it uses a safe call: the reel views then get a null reel context, and the ad
    // container falls back to the theme color. For the chromeless embed, a horizontalPadding of 16
    // gives 16.dp at start and end and 0.dp at the top, and any null padding becomes 0.dp.
    when (item) {
        is ViewItemBanner -> GenericBannerView(item, teaserListViewClickData.onPromoClick, modifier)
        is ViewItemEventWidget -> EventWidgetView(item, {
            // The view's callback takes no argument, so this lambda supplies the widget matched by
            // the when. The handler therefore always receives the item being drawn. The election
            // data widget branch further down works the same way, but it calls the deeplink
            // handler only when the item's action is non-null, so a tap on a widget without an
            // action does nothing.
            teaserListViewClickData.onViewItemEventWidgetClick(item)
        }, modifier)

        is LiveDeckPromo -> LiveDeckPromoView(
            item,
            { liveDeck -> teaserListViewClickData.onTeaserClick(liveDeck) },
            modifier
        )
        is EditorialToolboxChromelessContent ->
            ChromelessEmbedArticleView(
                content = item,
                onHtmlLinkClick = { url -> teaserListViewClickData.openInternalLink(url) },
                onAdobeWebEvent = ::onAdobeWebEvent,
                modifier = Modifier
                    .padding(
                        start = item.horizontalPadding?.dp ?: 0.dp,
                        top = 0.dp,
                        end = item.horizontalPadding?.dp ?: 0.dp,
                        bottom = item.bottomPadding?.dp ?: 0.dp
                    ).then(modifier)
            )
        is ReelDeckContent ->
            ReelDeckView(
                content = item,
                reelContext = dataContext?.reelContext,
                onReelClick = teaserListViewClickData.onReelClick,
                modifier = modifier
            )
        is TeaserViewListTitle -> TeaserViewListTitleView(item, modifier)
        is ShortcutContent -> ShortcutView(
            item,
            { deepLink -> teaserListViewClickData.onDeeplinkClick(deepLink) },
            modifier
        )

        is ViewItemAdContainer -> {
            // Falls back to the theme's navigation background when the context has no usable color
            val baseNavigationBackground = getComposeColor(dataContext?.backgroundColor) ?: MaterialTheme.TV2ColorScheme.baseNavigationBackground

            // The background is recomputed on every recomposition from the current data context
            // and is passed together with the shared ad state. No ad page is given here, while the
            // item-group branch below passes AdPage.TeaserList.value to ContainerTeaserView
            // together with the same ad state and flags.
            AdContainerView(
                item,
                adState,
                baseNavigationBackground,
                isFragmentAware,
                modifier,
            )
        }

        is TeaserViewItemGroup ->
            ContainerTeaserView(
                item,
                AdPage.TeaserList.value,
                adState,
                dataContext?.reelContext,
                isTablet,
                isAppInDarkTheme,
                isFragmentAware,
                { teaser -> teaserListViewClickData.onTeaserClick(teaser) },
                { deepLink -> teaserListViewClickData.onDeeplinkClick(deepLink) },
                { promo -> teaserListViewClickData.onPromoClick(promo) },
                teaserListViewClickData.onReelClick,
                teaserListViewClickData.openInternalLink,
                teaserListViewClickData.onElectionCountdownCTAButtonClick,
                modifier,
                false
            )
        is GenericNewsTeaser -> ShowViewItemTeaser(
            item,
            isFragmentAware,
            { teaser -> teaserListViewClickData.onTeaserClick(teaser) },
            0.dp,
            12.dp,
            12.dp,
            modifier,
            true
        )

        is SWATEmbedContent -> viewResolverService.Resolve(
            item.insertionType,
            item.urn ?: "",
            teaserListViewClickData.onResolvedItemClick,
            /* modifier = */ null
        )

        is ErrorMessageContent -> ErrorMessageView(item, modifier)
        is ViewItemImageHeader -> ImageHeaderView(item, isAppInDarkTheme, modifier)
        is EditorialCarrousel -> EditorialViewResolver(isFragmentAware).ResolveView(
            EditorialResolvableType.SectionPreview.type,
            item.sectionId,
            teaserListViewClickData.onResolvedItemClick,
            /* modifier = */ null
        )
        is EditorialCountdownItem -> ElectionCountdownView(item, {
            // Like the event widget branch, this lambda ignores anything the view could supply and
            // passes the matched countdown item to the CTA handler. The same handler is also given
            // directly to ContainerTeaserView, so countdowns inside item groups reach the same
            // handler.
            teaserListViewClickData.onElectionCountdownCTAButtonClick(item)
        }, modifier)
        is ElectionDataWidget -> ElectionWidgetView(
            item,
            isAppInDarkTheme,
            { item.action?.let { teaserListViewClickData.onDeeplinkClick(it) } },
            modifier
        )
    }
}
