/*
 * Renders a teaser group from the article feed as a column or a row, picking a composable for each
 * child item by its runtime type and recursing into nested groups. ContainerTeaserView walks the
 * group's items in order and wraps them in GroupContainer, which sets the layout direction and
 * background. A list header sets a local category type, and each news teaser composed after it in
 * the same group carries that type. Ad slots read the shared ad state in AdsComposableData to
 * choose between a takeover banner and a regular banner.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.ContentType
import dk.tv2.android.core.domain.entity.article.EditorialListHeader
import dk.tv2.android.core.domain.entity.article.FontSize
import dk.tv2.android.core.domain.entity.article.FontStyle
import dk.tv2.android.core.domain.entity.article.GenericNewsTeaser
import dk.tv2.android.core.domain.entity.article.ImageAspect
import dk.tv2.android.core.domain.entity.article.ShortcutContent
import dk.tv2.android.core.domain.entity.article.TeaserType
import dk.tv2.android.core.domain.entity.article.TeaserViewListTitle
import dk.tv2.android.core.domain.entity.promo.ViewItemBanner
import dk.tv2.android.core.domain.entity.servicemessage.ServiceMessageViewData
import dk.tv2.android.core.domain.entity.teaser.ServiceMessageContent
import dk.tv2.android.core.domain.entity.teaser.TeaserViewItemGroup
import dk.tv2.android.core.domain.entity.teaser.ViewItemAdContainer
import dk.tv2.android.core.domain.entity.teaser.ViewItemOrientation
import dk.tv2.android.core.domain.utils.ad.AdRequestUtils
import dk.tv2.android.core.ui.article.AdsComposableData
import dk.tv2.android.core.ui.article.ListHeaderView
import dk.tv2.android.core.ui.article.ShowArticleData
import dk.tv2.android.core.ui.bannerview.BannerView
import dk.tv2.android.core.ui.bannerview.TakeoverBannerView
import dk.tv2.android.core.ui.servicemessage.ServiceMessageView
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.extension.getColorIntFromName
import dk.tv2.android.core.ui.R

/**
 * Items are composed in list order, and that order matters because a header changes how the
 * teasers after it are tagged. Click listeners, page, ad data and player id are passed unchanged
 * into nested groups. widgetClickListener and promoClickListener are not used directly here; they
 * only reach nested groups.
 */
@Composable
fun ContainerTeaserView(
    content: TeaserViewItemGroup,
    teaserClickListener: (ShowArticleData) -> Unit,
    serviceMessageClickListener: (ServiceMessageViewData) -> Unit,
    deepLinkClickListener: (url: String) -> Unit,
    widgetClickListener: (widgetId: String) -> Unit,
    promoClickListener: (promo: ViewItemBanner) -> Unit,
    page: String,
    adsComposableData: AdsComposableData,
    currentPlayerId: String,
    onPlayerUnMute: (id: String) -> Unit
) {

    // A plain local variable, not Compose state, so it starts as null on every composition and in
    // every nested group, and it is assigned during composition. Only teasers that come after an
    // EditorialListHeader in the same group see a non-null value.
    var previousItemType: TeaserType? = null

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // content.background is passed separately so GroupContainer can fall back to the theme
        // background when it is null.
        GroupContainer(content, content.background) {
            content.items.forEachIndexed { index, teaserItem ->
                when (teaserItem) {
                    is GenericNewsTeaser -> {
                        // Copies the teaser with the category type of the most recent header in
                        // this group, or null if no header has appeared yet, leaving the item in
                        // the list untouched.
                        val genericTeaser = (teaserItem.copy(newsCategoryType = previousItemType))
                        // Odd and even items mirror their horizontal padding
                        val start = remember {
                            when {
                                index % 2 != 0 -> 6.dp
                                else -> 12.dp
                            }
                        }
                        // remember has no key, so the value is kept for this slot in the
                        // composition and is not recomputed on recomposition.
                        val end = remember {
                            when {
                                index % 2 != 0 -> 12.dp
                                else -> 6.dp
                            }
                        }

                        // Horizontal groups wrap each teaser in a Box that fills and takes weight
                        // 1f, and the teaser gets the alternating padding. Vertical groups use a
                        // fixed 12dp on both sides.
                        if (content.orientation == ViewItemOrientation.Horizontal) {
                            Box(
                                modifier = Modifier.fillMaxSize().weight(1f)
                            ) {
                                // The teaser draws its own separator only when isBreaking is
                                // exactly false and the group has no background. A null isBreaking
                                // counts as breaking, so no separator is drawn.
                                ShowViewItemTeaser(
                                    genericTeaser,
                                    teaserClickListener,
                                    0.dp,
                                    end = end,
                                    currentPlayerId = currentPlayerId,
                                    start = start,
                                    separated = genericTeaser.isBreaking == false && content.background == null,
                                    onPlayerUnMute = onPlayerUnMute
                                )
                            }
                        } else {
                            ShowViewItemTeaser(
                                genericTeaser,
                                teaserClickListener,
                                0.dp,
                                end = 12.dp,
                                currentPlayerId = currentPlayerId,
                                start = 12.dp,
                                separated = genericTeaser.isBreaking == false && content.background == null,
                                onPlayerUnMute = onPlayerUnMute
                            )
                        }
                    }
                    is TeaserViewItemGroup -> ContainerTeaserView(
                        teaserItem,
                        teaserClickListener = teaserClickListener,
                        serviceMessageClickListener,
                        deepLinkClickListener,
                        widgetClickListener, promoClickListener, page = page, adsComposableData = adsComposableData,
                        currentPlayerId = currentPlayerId, onPlayerUnMute = onPlayerUnMute
                    )
                    is EditorialListHeader -> {
                        // Records the category derived from the header title, then draws the
                        // header itself. Later teasers in this loop pick up the category at the
                        // copy above.
                        previousItemType = TeaserType.type(teaserItem.title)
                        ListHeaderView(teaserItem)
                    }
                    is ViewItemAdContainer -> {
                        // Reading adsData.value makes this slot recompose when the ad pair
                        // changes. A non-null first value wins over the second. If both are null,
                        // the slot renders nothing.
                        if (adsComposableData.adsData.value?.first != null) {
                            TakeoverBannerView(
                                teaserItem,
                                adsComposableData.adsData.value?.first,
                                adsComposableData.updateScrollYValue
                            )
                            // Called directly during composition, so it runs every time this
                            // branch recomposes, not only once per ad.
                            adsComposableData.adLoaded()
                        } else if (adsComposableData.adsData.value?.second != null) {
                            // BannerView gets the state holders themselves rather than their
                            // current values, along with the adLoaded callback.
                            BannerView(
                                teaserItem,
                                adsComposableData.adRequest,
                                adsComposableData.adsData,
                                adsComposableData.adLoaded,
                                page
                            )
                        }
                    }
                    is ServiceMessageContent -> ServiceMessageView(teaserItem, serviceMessageClickListener)
                    is ShortcutContent -> ShortcutView(teaserItem, deepLinkClickListener)
                    is TeaserViewListTitle -> TeaserViewListTitleView(teaserItem)
                    else -> {
                    }
                }
                // Only a group marked separated == true gets dividers; null is treated as false. A
                // divider follows every item, including the last and items of unknown types that
                // draw nothing.
                if (content.separated == true) {
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = colorResource(id = R.color.neutral_scale_100),
                        thickness = 0.5.dp
                    )
                }
            }
        }
    }
}

/**
 * Lays out the children vertically or horizontally based on the group's orientation and paints a
 * background parsed from a colour name. contentItem is read only for its orientation.
 */
@Composable
fun GroupContainer(
    contentItem: TeaserViewItemGroup,
    backgroundColor: String?,
    content: @Composable () -> Unit
) {
    // getColorIntFromName is called only when a name is present. A null name gives a null colour,
    // and the theme background is used instead.
    val color = backgroundColor?.let { Color(getColorIntFromName(it)) }
    val backgroundColorOrDefault = color ?: MaterialTheme.coreCustomColorScheme.background

    // Only the vertical branch uses the fallback colour computed above.
    if (contentItem.orientation == ViewItemOrientation.Vertical) {
        Column(
            modifier = Modifier.background(backgroundColorOrDefault),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    } else {
        // Setting the height to IntrinsicSize.Min fixes the row at one measured height, so
        // children that fill their size line up to it. The background here uses the raw
        // backgroundColor, not the fallback.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min).fillMaxWidth()
                .background(Color(getColorIntFromName(backgroundColor))),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            content()
        }
    }
}

/**
 * Preview with no ad loaded: adsData holds a pair of nulls, so any ad slot renders nothing. The
 * callbacks are empty lambdas.
 */
@Preview
@Composable
private fun ContainerTeaserViewPreview() {
    val adUnit = ""
    // Builds a real request with the generic builder. The request is only held in state for the
    // banner path, which this preview never reaches.
    val request: AdManagerAdRequest =
        AdRequestUtils.createGenericAdRequestBuilder("list", "traceId").build()
    val adRequest = remember {
        mutableStateOf(request)
    }

    val nativeCustomFormatAd: MutableState<NativeCustomFormatAd?> = remember {
        mutableStateOf(null)
    }
    val adsData = remember {
        mutableStateOf(Pair(null, null))
    }
    val scrollPosition = remember {
        mutableStateOf(Pair(0f, 0f))
    }
    // Arguments are positional, in the order the AdsComposableData constructor declares them. The
    // last two are the no-op callbacks.
    val data =
        AdsComposableData(
            adUnit,
            adRequest,
            nativeCustomFormatAd,
            adsData,
            scrollPosition,
            {},
            {}
        )

    val newsItemList = listOf(
        GenericNewsTeaser(
            contentType = ContentType.ARTICLE,
            type = ViewItemType.ImageNewsTeaser,
            om = null,
            titleHexColor = "323232",
            titleFontSize = FontSize.SMALL,
            titleFontStyle = FontStyle.BOLD,
            influencerTitleHexColor = "#ffffff",
            influencerTitle = "- Helvede venter de danske spillere",
            imageUrl = "https://images.example/editorial/teaser?w=1242&h=699",
            imageAspect = ImageAspect.LANDSCAPE,
            eventSlugHexColor = "#0268f7",
            categoryRibbon = "NATIONS LEAGUE",
            categoryRibbonHexColor = "#000000",
            previewId = "d76f80a97a6d2a070edf933220d0f5dfa2f0038f",
            airingDateTV2Logen = null,
            publicationDateHexColor = "#666666",
            publicationDateTitle = "tv2playlogo",
            publicationDate = 1663850914000
        ),
        GenericNewsTeaser(
            contentType = ContentType.ARTICLE,
            type = ViewItemType.ImageNewsTeaser,
            om = null,
            titleFontSize = FontSize.SMALL,
            titleFontStyle = FontStyle.BOLD,
            influencerTitleHexColor = "#323232",
            influencerTitle = "- Helvede venter de danske spillere, men hvis tiden går alt for hurtigt",
            imageUrl = "https://images.example/editorial/teaser?w=1242&h=699",
            imageAspect = ImageAspect.LANDSCAPE,
            eventSlugHexColor = "#0268f7",
            categoryRibbon = "NATIONS LEAGUE",
            categoryRibbonHexColor = "#000000",
            previewId = "d76f80a97a6d2a070edf933220d0f5dfa2f0038f",
            airingDateTV2Logen = null,
            publicationDateHexColor = "#666666",
            publicationDateTitle = "tv2playlogo",
            publicationDate = 1663850914000
        )
    )
    // The outer list puts a header before a horizontal nested group. The nested group keeps its
    // own previousItemType, so its two teasers get a null category type.
    val items = listOf<ViewItem>(
        EditorialListHeader(ViewItemType.ListHeader, "MEST SETE"),
        TeaserViewItemGroup(
            ViewItemType.ContainerNewsTeaser,
            background = "#00ffffff",
            null,
            orientation = ViewItemOrientation.Horizontal,
            items = newsItemList,
            separated = false
        )
    )
    // The outer group is vertical with a background colour and separated = false, so it draws no
    // dividers between its header and its nested row.
    ContainerTeaserView(
        content = TeaserViewItemGroup(
            ViewItemType.ContainerNewsTeaser,
            background = "#ffd001",
            null,
            items = items,
            orientation = ViewItemOrientation.Vertical,
            separated = false
        ),
        teaserClickListener = {},
        serviceMessageClickListener = {},
        deepLinkClickListener = {},
        widgetClickListener = {},
        promoClickListener = {},
        adsComposableData = data,
        currentPlayerId = "",
        page = "String",
        onPlayerUnMute = {}
    )
}
