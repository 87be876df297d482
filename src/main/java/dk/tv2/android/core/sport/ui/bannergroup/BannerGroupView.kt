/*
 * Shows a horizontally paged group of banner images for one urn, with a spinner while loading and
 * a row of dots when there is more than one banner. BannerGroupView collects the view model's
 * banners, loading flag and auto-scroll flag as state, and passes them down to
 * BannerGroupViewContent. Whenever the auto-scroll flag becomes true, the pager animates one page
 * forward, wrapping to the first page, and then calls onAutoScrollEventHandled on the view model.
 * Each banner's image URL and aspect ratio come from the view model, chosen by screen width.
 * Tapping a banner sends an OpenBannerLink action to the caller.
 */
package dk.tv2.android.core.sport.ui.bannergroup

import android.annotation.SuppressLint
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.sebaslogen.resaca.hiltViewModelScoped
import dk.tv2.android.core.common.resolver.ResolverAction
import dk.tv2.android.core.designsystem.custom.spinner.CustomSpinner
import dk.tv2.android.core.designsystem.primary
import dk.tv2.android.core.designsystem.secondary
import dk.tv2.android.core.sport.domain.entity.bannergroup.BannerItem
import dk.tv2.android.core.sport.domain.entity.bannergroup.BannerItemResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

/**
 * The default view model is scoped with urn as its key and built by the factory for that urn, so a
 * different urn gets a view model created for that urn.
 */
@SuppressLint("ConfigurationScreenWidthHeight", "MagicNumber")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BannerGroupView(
    urn: String,
    onBannerClick: (ResolverAction) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: BannerGroupViewModel = hiltViewModelScoped(key = urn) { factory: BannerGroupViewModelFactory ->
        factory.create(urn)
    },
) {
    val banners by viewModel.banners.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val autoScrollEvent by viewModel.autoScrollEvent.collectAsState()

    // Page count is read through a lambda, so the pager follows the size of the latest banners
    // list, and has no pages while the list is empty.
    val pagerState = rememberPagerState(pageCount = { banners.size })
    val coroutineScope = rememberCoroutineScope()

    BannerGroupViewContent(
        isLoading = isLoading,
        pagerState = pagerState,
        banners = banners,
        onBannerClick = onBannerClick,
        modifier = modifier,
        getImageResource = viewModel::getImageResource,
    )

    // The effect restarts each time autoScrollEvent changes and acts only when it is true. The
    // scroll runs in rememberCoroutineScope rather than in the effect's own scope, so a restart of
    // the effect does not cancel a scroll that is still running.
    LaunchedEffect(autoScrollEvent) {
        if (autoScrollEvent) {
            coroutineScope.launch {
                pagerState.customScroll()
                viewModel.onAutoScrollEventHandled()
            }
        }
    }
}

@Composable
private fun BannerGroupViewContent(
    isLoading: Boolean,
    pagerState: PagerState,
    banners: ImmutableList<BannerItem>,
    modifier: Modifier = Modifier,
    onBannerClick: (ResolverAction) -> Unit = {},
    getImageResource: (screenWidth: Int, BannerItem) -> BannerItemResource = { _, _ ->
        BannerItemResource("", 0, 0f)
    },
) {
    // The caller's modifier is chained after the full width and 100dp minimum height, so those two
    // settings always apply first.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(
                minHeight = 100.dp,
            )
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The spinner and the pager are composed independently, so while loading with banners
        // already present, both appear stacked in the column.
        BannerLoadingView(isLoading)
        BannerHorizontalPager(pagerState, banners, onBannerClick, getImageResource)
        // pagerState.pageCount equals banners.size through the lambda in BannerGroupView, so dots
        // appear only when there are two or more pages.
        if (banners.size > 1) {
            BannerHorizontalPagerIndicatorRow(pagerState.pageCount, pagerState.currentPage)
        }
    }
}

@Composable
@OptIn(ExperimentalFoundationApi::class)
@SuppressLint("ConfigurationScreenWidthHeight")
private fun BannerHorizontalPager(
    pagerState: PagerState,
    banners: ImmutableList<BannerItem>,
    onBannerClick: (ResolverAction) -> Unit,
    getImageResource: (screenWidth: Int, BannerItem) -> BannerItemResource,
) {
    // screenWidthDp is the configuration width in dp, not the pager's measured width;
    // getImageResource uses it to pick the resource for each banner.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    if (banners.isNotEmpty()) {
        HorizontalPager(
            state = pagerState,
        ) { page ->
            val banner = banners[page]
            BannerItemView(
                banner = banner,
                resource = getImageResource(screenWidth, banner),
                onBannerClick = onBannerClick,
            )
        }
    }
}

@Composable
private fun BannerLoadingView(isLoading: Boolean) {
    if (isLoading) {
        CustomSpinner(
            size = 24,
        )
    }
}

@Composable
private fun BannerHorizontalPagerIndicatorRow(
    pageCount: Int,
    currentPage: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 12.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // There is one dot per page, and only the dot at currentPage is selected. For example,
        // with pageCount 3 and currentPage 1, the colours are secondary, primary, secondary.
        repeat(pageCount) { iteration ->
            val selected = currentPage == iteration
            BannerPageIndicatorDot(
                isSelected = selected,
            )
        }
    }
}

@Composable
private fun BannerPageIndicatorDot(
    isSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    val color = if (isSelected) {
        MaterialTheme.primary
    } else {
        MaterialTheme.secondary
    }
    // Padding comes before clip, so each 12dp circle has a 2dp transparent margin and takes 16dp
    // in the row.
    Box(
        Modifier
            .padding(2.dp)
            .clip(CircleShape)
            .background(color)
            .size(12.dp)
            .then(modifier),
    )
}

@SuppressLint("MagicNumber")
@Composable
private fun BannerItemView(
    banner: BannerItem,
    resource: BannerItemResource?,
    onBannerClick: (ResolverAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With a null resource nothing is composed, but the pager still keeps that page, so it shows
    // as empty.
    if (resource == null) return

    AsyncImage(
        model = resource.imageURL,
        contentDescription = null,
        modifier = Modifier
            .aspectRatio(resource.aspectRatio)
            .then(modifier)
            .clickable {
                onBannerClick(
                    ResolverAction.OpenBannerLink(
                        deeplink = banner.deeplink,
                        appStore = banner.appstore ?: "",
                    ),
                )
            },
        contentScale = ContentScale.FillWidth,
    )
}

// Advances to the next page, wrapping around to the first page after the last one.
@OptIn(ExperimentalFoundationApi::class)
private suspend fun PagerState.customScroll() {
    // With pageCount 3, page 0 goes to 1, page 1 goes to 2, and page 2 wraps to 0. With pageCount
    // 0 the check fails and it scrolls to page 0.
    if (currentPage < pageCount - 1) {
        animateScrollToPage(
            page = currentPage + 1,
            pageOffsetFraction = 0f,
            animationSpec = tween(durationMillis = 300),
        )
    } else {
        animateScrollToPage(
            page = 0,
            pageOffsetFraction = 0f,
            animationSpec = tween(durationMillis = 300),
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Preview
@Composable
private fun BannerGroupViewContentPreview() {
    // The pager state reports 3 pages but the banners list is empty, so the pager and the dots are
    // both skipped. Only the empty column with its minimum height renders.
    BannerGroupViewContent(
        isLoading = false,
        pagerState = rememberPagerState { 3 },
        banners = persistentListOf(),
    )
}
