/*
 * Renders one entry of a structured teaser list by testing the item's runtime type in a fixed
 * order and handing it to the matching composable. Clicks are routed back through the shared
 * TeaserListViewClickData, and ads go through AdsComposableData. The current player id and unmute
 * callback are passed on to the teaser views that take them. A null item or a type matched by no
 * branch draws nothing.
 */
package dk.tv2.android.core.ui.composeview

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.article.GenericNewsTeaser
import dk.tv2.android.core.domain.entity.article.LiveDeckPromo
import dk.tv2.android.core.domain.entity.article.ShortcutContent
import dk.tv2.android.core.domain.entity.article.TeaserViewListTitle
import dk.tv2.android.core.domain.entity.promo.ViewItemBanner
import dk.tv2.android.core.domain.entity.teaser.TeaserViewItemGroup
import dk.tv2.android.core.domain.entity.teaser.ViewItemAdContainer
import dk.tv2.android.core.ui.article.AdsComposableData
import dk.tv2.android.core.ui.article.articleviews.ContainerTeaserView
import dk.tv2.android.core.ui.article.articleviews.ShowViewItemTeaser
import dk.tv2.android.core.ui.article.articleviews.LiveDeckPromoView
import dk.tv2.android.core.ui.article.articleviews.ShortcutView
import dk.tv2.android.core.ui.article.articleviews.TeaserViewListTitleView
import dk.tv2.android.core.ui.promo.GenericBannerView
import dk.tv2.android.core.ui.teaserlist.teaserlistview.TeaserListViewClickData

@Composable
fun StructuredContentTeaserListView(
    item: ViewItem?,
    teaserListViewClickData: TeaserListViewClickData,
    adsComposableData: AdsComposableData,
    currentPlayerId: String,
    onPlayerUnMute: (String) -> Unit
) {
    // Each is-check smart casts the item for its branch, and the first matching check wins, so
    // reordering the branches would change the output for any item that matches more than one
    // type.
    if (item is ViewItemBanner) {
        GenericBannerView(item, teaserListViewClickData.onPromoClick)
    } else if (item is LiveDeckPromo) {
        LiveDeckPromoView(
            content = item,
            onTeaserClick = { liveDeck ->
                teaserListViewClickData.onTeaserClick(liveDeck)
            })
    } else if (item is TeaserViewListTitle) {
        TeaserViewListTitleView(item)
    } else if (item is ShortcutContent) {
        // Shortcut taps pass their deep link straight to the shared click handler.
        ShortcutView(item) { deepLink ->
            teaserListViewClickData.onShortcutClick(deepLink)
        }
    } else if (item is ViewItemAdContainer) {
        // Ad slots are delegated so that the takeover-versus-banner choice is made in
        // AdContentView, which reads the same adsComposableData.
        AdContentView(content = item, adsComposableData = adsComposableData)
    } else if (item is TeaserViewItemGroup) {
        // Groups receive every click callback plus the ad data and player state, since they render
        // nested teasers; componentName is the fixed string "list" for this caller.
        ContainerTeaserView(
            contentItem = item as TeaserViewItemGroup,
            onTeaserClick = { teaser ->
                teaserListViewClickData.onTeaserClick(teaser)
            },
            onServiceMessageClick = { serviceMessageViewData ->
                teaserListViewClickData.onServiceMessageClick(
                    serviceMessageViewData
                )
            },
            onShortcutClick = { deepLink ->
                teaserListViewClickData.onShortcutClick(deepLink)
            },
            onCandidateButtonClick = { link ->
                teaserListViewClickData.onCandidateButtonClick(link)
            },
            onPromoClick = { promo ->
                teaserListViewClickData.onPromoClick(promo)
            },
            componentName = "list",
            adsComposableData = adsComposableData,
            currentPlayerId = currentPlayerId,
            onPlayerUnMute = onPlayerUnMute
        )
    } else if (item is GenericNewsTeaser) {
        // Single news teasers get zero horizontal padding with 12 dp above and below, and always
        // show the byline; the player id and unmute callback are passed through unchanged.
        ShowViewItemTeaser(
            viewItem = item,
            onTeaserClick = { teaser ->
                teaserListViewClickData.onTeaserClick(teaser)
            },
            paddingHorizontal = 0.dp,
            paddingTop = 12.dp,
            paddingBottom = 12.dp,
            currentPlayerId = currentPlayerId,
            showByline = true,
            onPlayerUnMute = onPlayerUnMute
        )
    }
}
