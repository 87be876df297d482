/*
 * Shows a swipeable deck of news teasers for one urn. TeaserDeckView gets a view model keyed by
 * that urn, collects its state and passes the deck's items to TeaserDeckViewContent. That
 * composable stacks a horizontal pager over a page indicator, and both share one pager state whose
 * page count is the item count. Only GenericNewsTeaser items are drawn, and a tap reaches the
 * caller as a HandleTeaserClick action wrapping the tapped item. A preview renders two copies of a
 * sample teaser.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.teaserdeck

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.accompanist.pager.HorizontalPagerIndicator
import com.sebaslogen.resaca.hilt.hiltViewModelScoped

import dk.tv2.android.core.common.network.ViewItem
import dk.tv2.android.core.common.resolver.ResolverAction
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.label.ArticleLabel
import dk.tv2.android.core.designsystem.primary
import dk.tv2.android.core.designsystem.tV2ColorScheme
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ContentType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.FontSize
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.FontStyle
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GenericNewsTeaser
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LabelDisplayMode
import dk.tv2.android.core.editorial.ui.article.articleviews.ShowViewItemTeaser

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The view model is scoped by urn, so each urn gets its own instance. labelDisplayMode and
 * maxCount (default 5) are only handed to the factory and are not read again by this composable.
 */
@Composable
fun TeaserDeckView(
    urn: String,
    isFragmentAware: Boolean,
    onTeaserClick: (ResolverAction) -> Unit,
    modifier: Modifier = Modifier,
    labelDisplayMode: LabelDisplayMode = LabelDisplayMode.AUTOMATIC,
    maxCount: Int = 5,
    viewModel: TeaserDeckViewModel = hiltViewModelScoped(key = urn) { factory: TeaserDeckViewModel.Companion.TeaserDeckViewModelFactory ->
        factory.create(urn = urn, labelDisplayMode = labelDisplayMode, maxCount = maxCount)
    },
) {
    // Collection follows the lifecycle, so state updates are not received while the screen is
    // stopped. Until the state holds a teaserDeck, items is empty and the pager has zero pages.
    val state by viewModel.state.collectAsStateWithLifecycle()

    TeaserDeckViewContent(
        items = state.teaserDeck?.items.orEmpty().toImmutableList(),
        isFragmentAware = isFragmentAware,
        onTeaserClick = onTeaserClick,
        modifier = modifier
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun TeaserDeckViewContent(
    items: ImmutableList<ViewItem>,
    isFragmentAware: Boolean,
    onTeaserClick: (ResolverAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // pageCount is a lambda, so the pager reads the current item count. With two items the pages
    // are 0 and 1.
    val pagerState = rememberPagerState(pageCount = { items.size })
    // fillMaxWidth is applied first and the caller's modifier is chained after it, so the caller
    // adds to the full-width layout.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        // A page whose item is not a GenericNewsTeaser still counts as a page and still gets an
        // indicator dot, but its content is empty.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier,
        ) { page ->
            when (items[page]) {
                is GenericNewsTeaser -> {
                    // The cast only repeats the type check above. It holds because items is
                    // immutable, so items[page] cannot change between the check and the cast.
                    val item = items[page] as GenericNewsTeaser
                    // The click lambda captures this page's item, so the caller can tell which
                    // teaser was tapped. Text and image get 12dp start padding, the image gets
                    // none at its end, and there is 12dp below each teaser.
                    ShowViewItemTeaser(
                        content = item,
                        isFragmentAware = isFragmentAware,
                        onTeaserClick = { onTeaserClick(ResolverAction.HandleTeaserClick(item)) },
                        textPadding = 12.dp,
                        imageStartPadding = 12.dp,
                        imageEndPadding = 0.dp,
                        modifier = Modifier.padding(bottom = 12.dp),
                    )
                }
                // Other view item types are not shown in the deck
                else -> {}
            }
        }
        // The indicator reads the same pagerState as the pager, so its active dot follows swipes
        // and its dot count matches the pages.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            pageCount = pagerState.pageCount,
            activeColor = MaterialTheme.primary,
            inactiveColor = MaterialTheme.tV2ColorScheme.neutral200,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(16.dp)
        )
    }
}

@UiModeNoSystemPreviews
@Composable
private fun Preview() {
    // The theme supplies the MaterialTheme colours that the indicator reads.
    TV2NewsTheme {
        // Two identical items give two pages, so the preview shows swiping and two indicator dots.
        TeaserDeckViewContent(
            items = listOf(
                teaser,
                teaser
            ).toImmutableList(),
            isFragmentAware = false,
            onTeaserClick = {},
        )
    }
}
/**
 * This sample teaser is internal, so other code in the module can reuse it. Its time is in epoch
 * milliseconds, and its colours are hex strings.
 */
internal val teaser = GenericNewsTeaser(
    contentType = ContentType.ARTICLE,
    viewType = EditorialViewItemType.ImageLeftNewsTeaser,
    renderStyle = null,
    label = ArticleLabel(
        name = "Herlufsholms hemmeligheder",
        backgroundColor = "#000000",
        textColor = "#d21e1e",
    ),
    fontSize = FontSize.MEDIUM,
    fontStyle = FontStyle.BOLD,
    headlineColor = "#323232",
    image = "https://cdn.example/images/preview-teaser.jpg?width=160&height=160&accessToken=ACCESS_TOKEN_PLACEHOLDER",
    headline = "Minister bekymret over trivslen på Herlufsholm: - Ekstremt alvorligt",
    tagLine = "This is a tagline for testing",
    tagLineColor = null,
    time = 1651751445000L,
    referenceId = "a2931230b1fd78b449eaf88ac563b83aeb6cb41f",
)
