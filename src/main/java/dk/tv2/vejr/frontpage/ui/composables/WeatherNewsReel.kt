/*
 * Shows news teasers as a horizontally swipeable reel on a white background, with a row of page
 * dots centred below it. One pager state is shared by the pager and the indicator, so the dots
 * follow the user's swipes. Each page draws one teaser through HorizontalNewsItem, which is given
 * the same sections and click callback on every page. A preview renders the reel with five default
 * teasers.
 */
package dk.tv2.vejr.frontpage.ui.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPagerIndicator
import dk.tv2.android.core.domain.entity.article.GenericNewsTeaser
import dk.tv2.android.core.domain.entity.teaser.TeaserSection
import dk.tv2.android.core.ui.article.ShowArticleData
import dk.tv2.vejr.R
import dk.tv2.vejr.util.Constants
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WeatherNewsReel(
    teasersList: ImmutableList<GenericNewsTeaser>,
    onTeaserClick: (ShowArticleData) -> Unit,
    teaserSections: ImmutableList<TeaserSection> = persistentListOf()
) {
    // The page count is read through a lambda from teasersList.size, so a list of a different
    // length changes the number of pages. An empty list gives zero pages.
    val pagerState = rememberPagerState(pageCount = { teasersList.size })

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.neutral_white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The page index `it` always falls in 0 until teasersList.size, because the page count is
        // that size, so indexing the list stays in bounds.
        HorizontalPager(state = pagerState) {
            HorizontalNewsItem(
                item = teasersList[it],
                weatherTeaserSections = teaserSections,
                clickListener = onTeaserClick
            )
        }

        // The dot count is taken from pagerState.pageCount, so the dots always match the pages.
        // For example, five teasers give five dots, and the current one is drawn in the primary
        // colour.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            pageCount = pagerState.pageCount,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(16.dp),
            activeColor = colorResource(id = R.color.primary),
            inactiveColor = colorResource(id = R.color.neutral_scale_200)
        )
    }
}

@Composable
@Preview
fun WeatherNewsReelPreview() {
    // Five identical default teasers give five pages and five indicator dots in the preview.
    WeatherNewsReel(
        teasersList = List(5) { Constants.DEFAULT_TEASER }.toPersistentList(),
        onTeaserClick = {},
        teaserSections = persistentListOf()
    )
}
