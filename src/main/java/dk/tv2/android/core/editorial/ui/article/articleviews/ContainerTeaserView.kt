/*
 * Renders a server-described group of view items as a Compose column, drawing each item with the
 * view that matches its type. ContainerTeaserView reads the group's orientation, background name
 * and insets and hands them to GroupContainer. GroupContainer picks a coloured Column or Row, and
 * the items are walked in order inside it. A list header met during that walk sets the teaser type
 * stamped onto each later news teaser, so item order matters. Nested groups recurse with
 * isBackgroundSet true, which keeps their container transparent and stops their teasers from
 * painting their own background.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.ad.domain.entity.AdState
import dk.tv2.android.core.ad.domain.entity.viewitem.ViewItemAdContainer
import dk.tv2.android.core.ad.ui.AdContainerView
import dk.tv2.android.core.common.network.ViewItem
import dk.tv2.android.core.designsystem.custom.getColorIntFromName
import dk.tv2.android.core.designsystem.custom.getComposeColor
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialCountdownItem
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialListHeader
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialToolboxChromelessContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ElectionDataWidget
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GenericNewsTeaser
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ReelDeckContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ShortcutContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.TeaserType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.TeaserViewItemGroup
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.TeaserViewListTitle
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ViewItemBanner
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ViewItemImageHeader
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ViewItemInsets
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ViewItemOrientation
import dk.tv2.android.core.editorial.domain.entity.article.ShowArticleData
import dk.tv2.android.core.editorial.ui.article.articleviews.election.countdown.ElectionCountdownView
import dk.tv2.android.core.editorial.ui.article.articleviews.election.widget.ElectionWidgetView
import dk.tv2.android.core.editorial.ui.article.onAdobeWebEvent
import dk.tv2.android.core.player.entity.CoreVideo

/**
 * Click callbacks are passed unchanged into child views and into nested groups. The caller's
 * modifier is appended to the outer column and is also reused on chromeless embeds, image headers
 * and election views. Item types not matched in the when below produce no output.
 */
@Composable
fun ContainerTeaserView(
    content: TeaserViewItemGroup,
    page: String,
    adState: AdState,
    reelContext: String?,
    isTablet: Boolean,
    isAppInDarkTheme: Boolean,
    isFragmentAware: Boolean,
    teaserClickListener: (teaserData: ShowArticleData) -> Unit,
    deepLinkClickListener: (url: String) -> Unit,
    promoClickListener: (teaserData: ViewItemBanner) -> Unit,
    onReelClick: (video: CoreVideo, articleId: String) -> Unit,
    openInternalLink: (String) -> Unit,
    onElectionCountdownCTAButtonClick: (countdownData: EditorialCountdownItem) -> Unit,
    modifier: Modifier = Modifier,
    isBackgroundSet: Boolean = false, // we need this to determine if group background is set and the content should be translated. If so transparent color
) {
    // Plain local, not remembered state: it starts as null on every composition and changes only
    // when a header is reached. Teasers before the first header therefore get a null teaser type,
    // and each later header replaces it for the teasers that follow.
    var listHeader: TeaserType? = null
    return Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(modifier),
    ) {
        val orientation = content.orientation
        val background = content.background
        // toPaddingValues is an extension declared inside ViewItemInsets, so with brings it into
        // scope; the result is applied only by the row layout in GroupContainer.
        val paddingValues = with(ViewItemInsets) { content.insets.toPaddingValues() }

        GroupContainer(
            orientation = orientation,
            backgroundColor = background,
            paddingValues = paddingValues,
            isBackgroundSet = isBackgroundSet
        ) {
            content.items.forEachIndexed { index, viewItem ->
                when (viewItem) {
                    is EditorialListHeader -> {
                        // TeaserType.type maps the header title to a teaser type, and the header
                        // itself is still drawn.
                        listHeader = TeaserType.type(viewItem.title)
                        ListHeaderView(viewItem)
                    }

                    is GenericNewsTeaser -> {
                        // copy leaves the received item untouched and gives this teaser the type
                        // from the last header seen.
                        val viewItemWithType = viewItem.copy(teaserType = listHeader)
                        // Even indices get 12 dp start and 6 dp end, and odd ones the reverse. For
                        // teasers at index 0 and 1 in a row, the outer edges are 12 dp and the gap
                        // between them is 6 + 6 = 12 dp. The index counts every item in the group,
                        // so a header at index 0 shifts the pattern for the teasers after it.
                        // remember has no keys, so the value is fixed at the slot's first
                        // composition.
                        val leftPadding = remember { if (index % 2 != 0) 6.dp else 12.dp }
                        val rightPadding = remember { if (index % 2 != 0) 12.dp else 6.dp }
                        // In a row, each teaser box is weighted 1f and fills the height.
                        // Side-by-side teasers therefore share the width left by unweighted items
                        // evenly and stretch to the row's height.
                        if (content.orientation == ViewItemOrientation.Horizontal) {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .weight(1f)
                            ) {
                                // The teaser paints its own background only when isBreaking is
                                // exactly false, the group has no background name and it is not
                                // inside a background-set parent. A null isBreaking is not false,
                                // so it also gets no own background.
                                ShowViewItemTeaser(
                                    content = viewItemWithType,
                                    isFragmentAware = isFragmentAware,
                                    onTeaserClick = teaserClickListener,
                                    textPadding = 0.dp,
                                    imageStartPadding = leftPadding,
                                    imageEndPadding = rightPadding,
                                    addOwnBackgroundColor = viewItemWithType.isBreaking == false && content.background == null && !isBackgroundSet,
                                )
                            }
                        } else {
                            // Vertical groups give every teaser the same 12 dp on both sides
                            // instead of alternating.
                            Column(modifier = Modifier.fillMaxSize()) {
                                ShowViewItemTeaser(
                                    content = viewItemWithType,
                                    isFragmentAware = isFragmentAware,
                                    onTeaserClick = teaserClickListener,
                                    textPadding = 0.dp,
                                    imageStartPadding = 12.dp,
                                    imageEndPadding = 12.dp,
                                    addOwnBackgroundColor = viewItemWithType.isBreaking == false && content.background == null && !isBackgroundSet,
                                )
                            }
                        }
                    }

                    is ReelDeckContent -> {
                        ReelDeckView(
                            content = viewItem,
                            reelContext = reelContext,
                            onReelClick = onReelClick,
                        )
                    }

                    is ViewItemAdContainer -> {
                        // The ad's background follows the group's background name when
                        // getComposeColor resolves one, otherwise the theme's navigation
                        // background colour.
                        AdContainerView(
                            content = viewItem,
                            adState = adState,
                            backgroundColor = getComposeColor(content.background)
                                ?: MaterialTheme.TV2ColorScheme.baseNavigationBackground,
                            isFragmentAware = isFragmentAware,
                        )
                    }

                    is ShortcutContent -> {
                        ShortcutView(
                            content = viewItem,
                            onClick = deepLinkClickListener,
                        )
                    }

                    is TeaserViewListTitle -> {
                        TeaserViewListTitleView(viewItem)
                    }

                    is EditorialToolboxChromelessContent -> {
                        // Missing horizontal or bottom padding counts as 0, and horizontal padding
                        // goes on both start and end while top stays 0. For example,
                        // horizontalPadding 16 and bottomPadding null give 16, 0, 16, 0 dp.
                        val padding = Modifier.padding(
                            start = (viewItem.horizontalPadding ?: 0).dp,
                            top = 0.dp,
                            end = (viewItem.horizontalPadding ?: 0).dp,
                            bottom = (viewItem.bottomPadding ?: 0).dp,
                        )
                        // The padding comes before the caller's modifier in the chain, so it is
                        // applied outside whatever that modifier adds; web events go to the
                        // top-level onAdobeWebEvent function by reference.
                        ChromelessEmbedArticleView(
                            content = viewItem,
                            onHtmlLinkClick = openInternalLink,
                            onAdobeWebEvent = ::onAdobeWebEvent,
                            modifier = padding.then(modifier),
                        )
                    }

                    is ViewItemImageHeader -> {
                        ImageHeaderView(
                            content = viewItem,
                            isAppInDarkTheme = isAppInDarkTheme,
                            modifier = modifier
                        )
                    }

                    is TeaserViewItemGroup -> {
                        // modifier is not forwarded, so the nested group uses the default.
                        // isBackgroundSet true keeps the child group transparent and its teasers
                        // from painting their own background, letting this group's colour show
                        // through.
                        ContainerTeaserView(
                            content = viewItem,
                            page = page,
                            adState = adState,
                            isTablet = isTablet,
                            isAppInDarkTheme = isAppInDarkTheme,
                            reelContext = reelContext,
                            isFragmentAware = isFragmentAware,
                            teaserClickListener = teaserClickListener,
                            deepLinkClickListener = deepLinkClickListener,
                            promoClickListener = promoClickListener,
                            onReelClick = onReelClick,
                            openInternalLink = openInternalLink,
                            onElectionCountdownCTAButtonClick = onElectionCountdownCTAButtonClick,
                            isBackgroundSet = true,
                        )
                    }

                    is EditorialCountdownItem -> {
                        // The CTA lambda captures this item, so the callback receives the
                        // countdown that was clicked.
                        ElectionCountdownView(
                            viewItem = viewItem,
                            onCTAButtonClick = {
                                onElectionCountdownCTAButtonClick(viewItem)
                            },
                            modifier = modifier
                        )
                    }

                    is ElectionDataWidget -> {
                        // A null action makes the CTA click do nothing; otherwise the action
                        // string goes to the deep-link listener.
                        ElectionWidgetView(
                            content = viewItem,
                            isAppInDarkTheme = isAppInDarkTheme,
                            onCTAButtonClick = {
                                viewItem.action?.let { deepLinkClickListener(it) }
                            },
                            modifier = modifier
                        )
                    }
                }
            }
        }
    }
}

/**
 * Wraps the items in a vertical Column or a horizontal Row and paints the group's background
 * behind them. The content lambda is called once inside whichever layout is chosen, so the
 * callers' weight and fill modifiers act against that parent.
 */
@Composable
private fun GroupContainer(
    orientation: ViewItemOrientation,
    backgroundColor: String?,
    paddingValues: PaddingValues,
    isBackgroundSet: Boolean,
    content: @Composable () -> Unit
) {
    // Determine background color
    val colorInt = backgroundColor
    // A nested group (isBackgroundSet) is always transparent whatever its own colour name.
    // Otherwise the name is resolved with getColorIntFromName, and a null name also gives
    // transparent.
    val color =       if (!isBackgroundSet) {
        if (colorInt != null) {
            Color(getColorIntFromName(colorInt))
        } else {
            Color.Transparent
        }
    } else {
        Color.Transparent
    }
    // Only the background is applied in the column branch; the group insets and the extra bottom
    // spacing belong to the row branch.
    if (orientation == ViewItemOrientation.Vertical) {
        Column(
            modifier = Modifier
                .background(color)
        ) {
            content()
        }
    } else {
        // height(IntrinsicSize.Min) sizes the row to its tallest child's minimum intrinsic height,
        // which gives the fillMaxSize teaser boxes a bounded height to fill. The background comes
        // before both paddings, so the colour also covers the insets and the fixed 12 dp bottom
        // gap.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
                .background(color)
                .padding(paddingValues)
                .padding(bottom = 12.dp)
        ) {
            content()
        }
    }
}
